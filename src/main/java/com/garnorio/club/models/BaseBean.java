/*
 * Common base for list row data: subclasses supply the title and may override caption, time text
 * and mobile, which default to null here.
 */
package com.garnorio.club.models;

/**
 * What a row shows: a title, a caption, a time and a picture, and the id it opens.
 */
public abstract class BaseBean {
    protected int id;
    protected String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The member whose details the row opens.
     */
    public int getMemberId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public abstract String getTitle();

    public String getCaption() {
        return null;
    }

    public String getCaptime() {
        return null;
    }

    public String getMobileNumber() {
        return null;
    }
}
