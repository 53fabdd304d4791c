/*
 * Mutable holder for a server reply's success flag, its message and the raw body text, each set
 * and read through plain accessors with no checks; fields start false and null.
 */
package com.garnorio.club.client;

/**
 * A server answer: its success flag, its message and the whole body.
 */
public class NCSResponseData {
    private boolean success;
    private String message;
    private String responseString;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }
}
