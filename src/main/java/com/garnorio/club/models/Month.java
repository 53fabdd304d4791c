/*
 * Immutable id and label pair used as a picker choice; MovieAdapter shows the name and callers
 * read the id.
 */
package com.garnorio.club.models;

/**
 * An (id, name) choice of the month and blood group pickers.
 */
public class Month {
    private int id;
    private String name;

    public Month(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
