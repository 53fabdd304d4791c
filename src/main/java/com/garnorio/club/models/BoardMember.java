/*
 * Member row whose caption is the post and whose getMemberId returns memberId, not the row's own
 * id.
 */
package com.garnorio.club.models;

/**
 * A member's post on a board; the row opens the member's details.
 */
public class BoardMember extends Member {
    private int memberId;
    private String post;

    @Override
    public int getMemberId() {
        return memberId;
    }

    @Override
    public String getCaption() {
        return post;
    }
}
