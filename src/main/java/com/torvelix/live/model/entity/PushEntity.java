package com.torvelix.live.model.entity;

/**
 * Content of a custom push notification.
 */
public class PushEntity {
    private String content;

    public String getContent() {
        return content;
    }
}
