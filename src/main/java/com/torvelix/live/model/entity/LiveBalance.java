/*
 * Wraps the coin balance read from "balance_coin". It is kept as a String, so parse it before any
 * arithmetic.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class LiveBalance {

    //直播间余额

    @SerializedName("balance_coin")
    private String balanceCoin;

    public String getBalanceCoin() {
        return balanceCoin;
    }

    public void setBalanceCoin(String balanceCoin) {
        this.balanceCoin = balanceCoin;
    }
}
