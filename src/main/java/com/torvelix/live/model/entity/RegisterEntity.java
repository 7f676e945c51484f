/*
 * Holds three strings, identify, usersig and nickname, each with a getter and setter; Gson matches
 * them by those exact names.
 */
package com.torvelix.live.model.entity;

public class RegisterEntity {
    private String identify;
    private String usersig;
    private String nickname;

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Formats the three fields as labelled pairs and prints null for any that is unset.
     */
    @Override
    public String toString() {
        return "identify: " + identify + ", usersig: " + usersig + ", nickname: " + nickname;
    }
}
