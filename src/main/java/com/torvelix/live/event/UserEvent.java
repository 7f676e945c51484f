package com.torvelix.live.event;

import com.torvelix.live.model.entity.UserEntity;

/**
 * User data results. code: 0 profile loaded, 200 refresh/upload done, 264 audio/video upload done,
 * 300 show the SMS dialog, 4353 reload system messages.
 */
public class UserEvent {
    private int code;
    private String msg;
    private UserEntity userInfo;

    public UserEvent(int code, String msg, UserEntity userInfo) {
        this.code = code;
        this.msg = msg;
        this.userInfo = userInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserEntity getUserInfo() {
        return userInfo;
    }
}
