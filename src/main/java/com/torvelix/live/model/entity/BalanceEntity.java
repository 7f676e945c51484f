/*
 * Wraps the user's coin balance, kept as the String from the response, with getCoinL as a numeric
 * view.
 */
package com.torvelix.live.model.entity;

public class BalanceEntity {

    /**
     * 用户余额
     */
    private String coin;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * Example: "1500" gives 1500; null, "", "12.5" or a value past the long range throws inside
     * parseLong and gives 0.
     */
    public long getCoinL() {
        long tmpCoin = 0L;
        try {
            tmpCoin = Long.parseLong(coin);
        } catch (Exception e) {
            // 解析失败时返回 0
        }
        return tmpCoin;
    }

    @Override
    public String toString() {
        return "BalanceEntity{" +
                "coin=" + coin +
                '}';
    }
}
