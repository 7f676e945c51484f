/*
 * Models a live room's basic data for Gson: its id, a numeric type, a nested pay object and a key
 * string, each bound to a snake_case JSON name. An InfoRoom made through the constructor builds
 * its own PayCoinEntity, so it starts with a non-null pay object.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class InfoRoom {
    @SerializedName("live_id")
    private String liveId;
    @SerializedName("livetype")
    private int liveType;
    /**
     * Written as a nested object. For example, a coin value of 5 gives
     * "pay_info":{"input_free_coin":5}.
     */
    @SerializedName("pay_info")
    private PayCoinEntity payCoin;
    @SerializedName("secret_key")
    private String secretKey;

    public InfoRoom(String liveId, int liveType, int input_free_coin, String secret_key) {
        this.liveId = liveId;
        this.liveType = liveType;
        payCoin = new PayCoinEntity(input_free_coin);
        secretKey = secret_key;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public PayCoinEntity getPayCoin() {
        return payCoin;
    }

    public void setPayCoin(PayCoinEntity payCoin) {
        this.payCoin = payCoin;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing InfoRoom, which the
     * constructor above supplies.
     */
    public class PayCoinEntity {
        @SerializedName("input_free_coin")
        private int coin;

        public PayCoinEntity(int input_free_coin) {
            coin = input_free_coin;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
