package com.torvelix.live.event;

import com.torvelix.live.model.entity.third.AuthUser;

/**
 * Login result asking for a password: type 1 opens the set-password page for phoneNum, with the
 * third-party account (or null) that signed in.
 */
public class SetPwdEvent {
    private int type;
    private String phoneNum;
    private AuthUser authUser;

    public SetPwdEvent(int type, String phoneNum, AuthUser authUser) {
        this.type = type;
        this.phoneNum = phoneNum;
        this.authUser = authUser;
    }

    public int getType() {
        return type;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public AuthUser getAuthUser() {
        return authUser;
    }
}
