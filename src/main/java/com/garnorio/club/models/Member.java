/*
 * Row data for a club member: the title joins first and last name, the caption is the formatted
 * date of birth, and both the time text and the mobile number return the mobile.
 */
package com.garnorio.club.models;

import com.garnorio.club.utils.DataUtil;

/**
 * A club member: the name, the date of birth and the mobile.
 */
public class Member extends BaseBean {
    private String firstName;
    private String lastName;
    private String mobile;
    private String email;
    private Long dob;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    @Override
    public String getTitle() {
        // A missing name part shows as the text null, since string concatenation turns a null
        // reference into that word.
        return firstName + " " + lastName;
    }

    @Override
    public String getCaption() {
        return DataUtil.getDateLong(dob);
    }

    @Override
    public String getCaptime() {
        return mobile;
    }

    @Override
    public String getMobileNumber() {
        return mobile;
    }
}
