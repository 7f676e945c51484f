/*
 * Carries an AuthUser and a bind type; with no constructor, the user stays null until setAuthUser
 * is called.
 */
package com.torvelix.live.event;

import com.torvelix.live.model.entity.third.AuthUser;

public class BindEvent {
    private AuthUser authUser;

    public AuthUser getAuthUser() {
        return authUser;
    }

    public void setAuthUser(AuthUser authUser) {
        this.authUser = authUser;
    }

    public int bindType;


}
