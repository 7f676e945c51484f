/*
 * Read-only exchange record; createTime is a long in seconds, so multiply it by 1000 before
 * building a java.util.Date.
 */
package com.torvelix.live.model.entity;

/**
 * A diamond exchange record; createTime in seconds.
 */
public class ExchangDiamon {
    private String orderId;
    private String coin;
    private long createTime;

    public String getOrderId() {
        return orderId;
    }

    public String getCoin() {
        return coin;
    }

    public long getCreateTime() {
        return createTime;
    }
}
