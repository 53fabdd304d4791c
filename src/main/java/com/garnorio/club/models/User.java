package com.garnorio.club.models;

/**
 * The body of the sign-up and authentication calls.
 */
public class User {
}
