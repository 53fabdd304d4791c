/*
 * Row data for a board whose title is its name and caption its description; neither has a setter.
 */
package com.garnorio.club.models;

/**
 * A board of the club.
 */
public class Board extends BaseBean {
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
