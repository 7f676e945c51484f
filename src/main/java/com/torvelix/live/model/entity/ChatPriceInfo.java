package com.torvelix.live.model.entity;

/**
 * Result of setting the chat price: type "1" ok, "2" failed.
 */
public class ChatPriceInfo {
    private String type;

    public ChatPriceInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
