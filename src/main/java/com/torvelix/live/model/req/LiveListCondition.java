/*
 * Holds the integer flag ismulat, sent as the condition of list requests.
 */
package com.torvelix.live.model.req;

public class LiveListCondition {
    public int ismulat;
    public LiveListCondition(int ismulat) {
        this.ismulat = ismulat;
    }
}
