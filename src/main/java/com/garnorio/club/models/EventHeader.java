/*
 * Holds an event heading's name, returned by getTitle.
 */
package com.garnorio.club.models;

/**
 * An event's heading in the events list.
 */
public class EventHeader {
    private String name;

    public String getTitle() {
        return name;
    }
}
