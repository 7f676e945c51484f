/*
 * Mutable third-party account. The empty constructor plus the setters let a caller fill it step by
 * step, while the five-argument constructor sets everything at once; it is Serializable, so it can
 * be put into Intent or Bundle extras.
 */
package com.torvelix.live.model.entity.third;

import java.io.Serializable;

/**
 * Third-party sign-in account. authType: 3 QQ, 4 WeChat; sex "0"/"1".
 */
public class AuthUser implements Serializable {
    /**
     * This stays 0 when the empty constructor is used and it is never set, which matches neither 3
     * nor 4.
     */
    private int authType;
    private String uid;
    private String nickName;
    private String avatar;
    private String sex;

    public AuthUser() {
    }

    public AuthUser(int authType, String uid, String nickName, String avatar, String sex) {
        this.authType = authType;
        this.uid = uid;
        this.nickName = nickName;
        this.avatar = avatar;
        this.sex = sex;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
