/*
 * Callback for payment outcomes, a PayEntity on success or a message on failure, and for
 * delivering a recharge list entity.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.PayEntity;
import com.torvelix.live.model.entity.RechargeListEntity;

public interface MDPayView {
    void onPayScc(PayEntity result);
    void onPayFail(String result);
    void onRecharge(RechargeListEntity entity);
}
