package com.garnorio.club.models;

/**
 * A member or spouse in the birthday lists; the caption is the date of birth.
 */
public class Birthday extends Member {
}
