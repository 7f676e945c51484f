/*
 * Read-only profile of one blacklisted user: every field is a String exposed only through a
 * getter, with no setters or constructor.
 */
package com.torvelix.live.model.entity;

/**
 * A blacklisted user. birthday is "yyyy-MM-dd".
 */
public class BlackInfo {
    private String mid;
    private String nickname;
    private String city;
    private String birthday;
    private String userface;
    /**
     * sex is a String code, not a boolean or enum.
     */
    private String sex;

    public String getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserface() {
        return userface;
    }

    public String getSex() {
        return sex;
    }
}
