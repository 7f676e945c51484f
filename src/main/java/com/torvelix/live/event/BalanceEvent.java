/*
 * Carries a balance value as a string in a public field.
 */
package com.torvelix.live.event;

public class BalanceEvent {
    public BalanceEvent(String newBlance) {
        blance = newBlance;
    }

    public String blance;


}
