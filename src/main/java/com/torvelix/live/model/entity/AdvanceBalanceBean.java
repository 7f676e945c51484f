package com.torvelix.live.model.entity;

/**
 * Result of exchanging earnings: money is the earnings left.
 */
public class AdvanceBalanceBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
