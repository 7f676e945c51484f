package com.torvelix.live.model;

/**
 * One row of the personal pop-up window.
 */
public class WindowInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
