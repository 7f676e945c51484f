/*
 * Read-only recharge row; payTime is already in milliseconds, so it can go straight into new
 * Date(payTime), and payStatus is compared as text.
 */
package com.torvelix.live.model.entity;

/**
 * A recharge record: payTime in milliseconds, payStatus "1" credited.
 */
public class RechargeRecordEntity {
    private String orderId;
    private String money;
    private long payTime;
    private String payStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getMoney() {
        return money;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
