/*
 * Holds wallet amounts as received from JSON. coin, ticket and advance stay strings and must be
 * parsed before any arithmetic.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class WalletEntity {
    private String coin;
    private String ticket;
    private String advance;
    /**
     * Read from rate_reference as an int, but the field and its accessors are named rate.
     */
    @SerializedName("rate_reference")
    private int rate;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
