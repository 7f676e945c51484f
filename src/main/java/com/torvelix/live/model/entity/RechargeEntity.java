package com.torvelix.live.model.entity;

/**
 * A recharge package: money paid, coin got, extra bonus. diamon is the selection state of the
 * list, kept on the client only.
 */
public class RechargeEntity {
    private String money;
    private String coin;
    private String extra;
    private transient boolean diamon;

    public String getMoney() {
        return money;
    }

    public String getCoin() {
        return coin;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isDiamon() {
        return diamon;
    }

    public void setDiamon(boolean diamon) {
        this.diamon = diamon;
    }
}
