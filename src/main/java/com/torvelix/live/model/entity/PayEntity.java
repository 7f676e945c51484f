/*
 * Read-only payment order holding both kinds of payload; a caller reads either the WeChat fields
 * or payInfo, depending on the chosen pay type.
 */
package com.torvelix.live.model.entity;

/**
 * Payment order: WeChat fields (appid ... sign) or the Alipay order string payInfo.
 */
public class PayEntity {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is the only numeric field, a long, while the other WeChat values stay strings.
     */
    private long timestamp;
    private String sign;
    private String payInfo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
