/*
 * Read-only description of one goods item, with String fields and getters only; it is
 * Serializable, so an instance can be put into an Intent or Bundle extra.
 */
package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * A treasure-box goods item.
 */
public class BoxV2Enetity implements Serializable {
    private String goodId;
    private String goodName;
    private String goodUrl;
    /**
     * The price is text, so any arithmetic on it needs parsing first.
     */
    private String goodPrice;
    private String goodImg;
    private String goodImgId;

    public String getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodUrl() {
        return goodUrl;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getGoodImgId() {
        return goodImgId;
    }
}
