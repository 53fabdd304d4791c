/*
 * Holds the login id sent as a request body, set through its only setter.
 */
package com.garnorio.club.models;

/**
 * The body of the forgot-password and logout calls.
 */
public class Session {
    private String loginId;

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
