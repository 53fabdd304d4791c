/*
 * Member variant whose caption is the blood group string instead of the formatted date of birth,
 * and which also carries a blood donor value.
 */
package com.garnorio.club.models;

/**
 * A member or spouse in the blood group lists; the caption is the blood group.
 */
public class BloodGroup extends Member {
    private String bloodGroup;
    private String bloodDonor;

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getBloodDonor() {
        return bloodDonor;
    }

    public void setBloodDonor(String bloodDonor) {
        this.bloodDonor = bloodDonor;
    }

    @Override
    public String getCaption() {
        return bloodGroup;
    }
}
