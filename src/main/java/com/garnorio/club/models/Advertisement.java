/*
 * Gson-read holder of one advertisement's image path, with no setter.
 */
package com.garnorio.club.models;

/**
 * An advertisement; its picture shows in the dashboard's popup.
 */
public class Advertisement {
    private String desktopImage;

    public String getDesktopImage() {
        return desktopImage;
    }
}
