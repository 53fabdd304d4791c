/*
 * Read-only reply whose success and message are filled by Gson, defaulting to false and null.
 */
package com.garnorio.club.client;

/**
 * A server answer as Gson maps it for the Retrofit calls.
 */
public class ResponseData {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
