/*
 * Row data for an event: name as title, description as caption, and the date formatted by DataUtil
 * as the time text.
 */
package com.garnorio.club.models;

import com.garnorio.club.utils.DataUtil;

/**
 * A club event: its name, its description and its date.
 */
public class Event extends BaseBean {
    private String name;
    private String description;
    private Long eventDate;

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getCaption() {
        return description;
    }

    @Override
    public String getCaptime() {
        return DataUtil.getDateLong(eventDate);
    }
}
