package com.torvelix.live.model.entity;

/**
 * Red packet sent or opened: coin is the amount.
 */
public class BonusInfo {
    private String coin;

    public String getCoin() {
        return coin;
    }
}
