/*
 * Carries one string value, stored in the private yOn field and exposed through a getter and a
 * setter.
 */
package com.torvelix.live.event;

public class CardEvent {
    public CardEvent(String myOn) {
        this.yOn = myOn;
    }

    private String yOn;

    public String getyOn() {
        return yOn;
    }

    public void setyOn(String yOn) {
        this.yOn = yOn;
    }
}
