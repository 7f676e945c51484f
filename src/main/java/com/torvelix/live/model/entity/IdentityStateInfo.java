package com.torvelix.live.model.entity;

/**
 * Certification state: 1/2/3 in review, 5 anchor.
 */
public class IdentityStateInfo {
    private int status;

    public int getStatus() {
        return status;
    }
}
