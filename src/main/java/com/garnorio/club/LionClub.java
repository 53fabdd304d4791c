/*
 * Keeps one session string for the whole process, in memory only, empty until set, so it is lost
 * whenever the process ends.
 */
package com.garnorio.club;

import android.app.Application;

/**
 * The application. Holds the session cookie that RestClient sends with every request.
 */
public class LionClub extends Application {
    private String jsessionId = "";

    public String getJsessionId() {
        return jsessionId;
    }

    public void setJsessionId(String jsessionId) {
        this.jsessionId = jsessionId;
    }
}
