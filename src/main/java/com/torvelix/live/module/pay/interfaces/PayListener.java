/*
 * Callback pair through which a payment flow reports success or failure.
 */
package com.torvelix.live.module.pay.interfaces;

/**
 * 支付结果回调
 */
public interface PayListener {

    void paySucc();

    void payFial();
}
