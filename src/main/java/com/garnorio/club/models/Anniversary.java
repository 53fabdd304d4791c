/*
 * Member variant that adds an anniversary date and a string dob of its own beside Member's fields.
 */
package com.garnorio.club.models;

import com.garnorio.club.utils.DataUtil;

/**
 * A member in the anniversary list; the caption is the anniversary date.
 */
public class Anniversary extends Member {
    private String dob;
    private Long anniversaryDate;

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setAnniversaryDate(long anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    /**
     * Formatted through DataUtil; Member's getCaptime still returns the mobile.
     */
    @Override
    public String getCaption() {
        return DataUtil.getDateLong(anniversaryDate);
    }
}
