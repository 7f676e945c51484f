/*
 * Read-only notice of a received gift, holding the gift image and the sender's name; it is
 * Serializable, so it can travel in extras.
 */
package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * A received gift / red packet notice.
 */
public class GiftInfo implements Serializable {
    private String giftImg;
    private String sendName;

    public String getGiftImg() {
        return giftImg;
    }

    public String getSendName() {
        return sendName;
    }
}
