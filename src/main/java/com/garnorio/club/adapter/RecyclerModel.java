package com.garnorio.club.adapter;

/**
 * A dashboard tile: its name and its picture.
 */
public class RecyclerModel {
    private String name;
    private int thumbnail;

    public RecyclerModel(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
