/*
 * Carries a string acvance value alongside a double coin amount, each with a getter and a setter.
 */
package com.torvelix.live.event;

public class ChangeBalanceEvent {
    private String acvance;
    /**
     * Held as a double, so coin amounts can have fractions and are subject to binary rounding.
     */
    private double coin;

    public ChangeBalanceEvent(String acvance, double coin) {
        this.acvance = acvance;
        this.coin = coin;
    }

    public String getAcvance() {
        return acvance;
    }

    public void setAcvance(String acvance) {
        this.acvance = acvance;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }
}
