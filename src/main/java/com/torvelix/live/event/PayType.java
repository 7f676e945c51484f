/*
 * Immutable holder of the chosen payment type code, set once by the constructor.
 */
package com.torvelix.live.event;

/**
 * 选择的支付方式："1" 支付宝，"2" 微信
 */
public class PayType {

    private String type;

    public PayType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
