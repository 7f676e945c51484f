/*
 * Carries a single string in succ, set by the constructor and exposed through a getter and a
 * setter.
 */
package com.torvelix.live.event;

public class PayEvent {
    private String succ;

    public PayEvent(String s) {
        this.succ = s;
    }

    public String getSucc() {
        return succ;
    }

    public void setSucc(String succ) {
        this.succ = succ;
    }
}
