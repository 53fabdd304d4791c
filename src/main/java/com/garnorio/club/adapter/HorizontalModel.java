/*
 * Gson-mapped record of one person's name, picture path and mobile, with plain getters and setters
 * and no checks.
 */
package com.garnorio.club.adapter;

import com.google.gson.annotations.SerializedName;

/**
 * Somebody whose birthday is today, in the dashboard's strip.
 */
public class HorizontalModel {
    /**
     * SerializedName maps the JSON key firstName to this field; without it Gson would look for a
     * key matching the field's own name.
     */
    @SerializedName("firstName")
    private String firsName;
    private String lastName;
    private String imagePath;
    private String mobile;

    public String getFirsName() {
        return firsName;
    }

    public void setFirsName(String firsName) {
        this.firsName = firsName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
