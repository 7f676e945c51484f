package com.torvelix.live.model.entity;

/**
 * Poster of an invite.
 */
public class UserInfo {
    private String userFace;

    public String getUserFace() {
        return userFace;
    }
}
