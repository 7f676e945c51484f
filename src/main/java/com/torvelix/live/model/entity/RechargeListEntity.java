package com.torvelix.live.model.entity;

import java.util.List;

/**
 * Recharge packages with the user's coin balance and the coin unit.
 */
public class RechargeListEntity {
    private String unit;
    private String coin;
    private List<RechargeEntity> rechargeEntity;

    public String getUnit() {
        return unit;
    }

    public String getCoin() {
        return coin;
    }

    public List<RechargeEntity> getRechargeEntity() {
        return rechargeEntity;
    }
}
