/*
 * Carries one string tag passed to the constructor, with a getter and a setter to read or replace
 * it.
 */
package com.torvelix.live.event;

public class OnOffLineEvent {
    private String onOffLineTag;

    public OnOffLineEvent(String onOffLineTag) {
        this.onOffLineTag = onOffLineTag;
    }

    public String getOnOffLineTag() {
        return onOffLineTag;
    }

    public void setOnOffLineTag(String onOffLineTag) {
        this.onOffLineTag = onOffLineTag;
    }
}
