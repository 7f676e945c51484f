/*
 * Read-only user row. The two-argument constructor builds a local tile with only the avatar and
 * invite flag set, leaving mid at 0, the coordinates at 0.0 and the other fields null.
 */
package com.torvelix.live.model.entity;

/**
 * An online user near by. lastLoginTime in seconds; userAvatar "egPicture" marks the
 * placeholder tile.
 */
public class InviteOnlineBean {
    private int mid;
    private String nickname;
    private String userAvatar;
    private boolean isInvite;
    /**
     * distance is kept as ready text, separate from the raw longitude and latitude doubles below.
     */
    private String distance;
    private long lastLoginTime;
    private double longitude;
    private double latitude;

    public InviteOnlineBean(String userAvatar, boolean isInvite) {
        this.userAvatar = userAvatar;
        this.isInvite = isInvite;
    }

    public int getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public boolean getIsInvite() {
        return isInvite;
    }

    public String getDistance() {
        return distance;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
