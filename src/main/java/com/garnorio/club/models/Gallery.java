/*
 * Row data for an album or picture, titled by its name and captioned by its description.
 */
package com.garnorio.club.models;

/**
 * An album of the gallery, or one of its pictures.
 */
public class Gallery extends BaseBean {
    private String name;
    private String description;

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getCaption() {
        return description;
    }
}
