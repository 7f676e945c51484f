/*
 * Read-only withdrawal detail whose four String fields are exposed by getters only; none of them
 * is parsed here.
 */
package com.torvelix.live.model.entity;

/**
 * Withdrawal detail: status, money, account name and Alipay account.
 */
public class CardEntity {
    /**
     * status is a String code; this class does not interpret its values.
     */
    private String status;
    private String money;
    private String cardName;
    private String alipacodey;

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getCardName() {
        return cardName;
    }

    public String getAlipacodey() {
        return alipacodey;
    }
}
