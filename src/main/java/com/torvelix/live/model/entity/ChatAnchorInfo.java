package com.torvelix.live.model.entity;

/**
 * An anchor row of the chat list.
 */
public class ChatAnchorInfo {
    private String nickname;
    private String city;
    private String price;

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getPrice() {
        return price;
    }
}
