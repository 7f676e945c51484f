/*
 * Describes a gift event: the sender's id, nickname and image, the live id, the gift image and the
 * back_coin amount. It is built from a RewardEntity or filled from JSON through the
 * @SerializedName keys, and both image getters return paths passed through MDAppUtils.getImageSrc.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;
import com.torvelix.live.utils.core.MDAppUtils;

public class GiftRuleInfo {
    @SerializedName("sender_mid")
    private String senderUid;

    @SerializedName("live_id")
    private String liveId;


    @SerializedName("sender_nick")
    private String senderNick;

    @SerializedName("sender_img")
    private String senderImg;

    @SerializedName("vgoods_img")
    private String vgoodsImg;

    @SerializedName("back_coin")
    private String backCoin;


    /**
     * Copies only the nickname, sender image, gift image and back coin; senderUid and liveId stay
     * null until their setters run, and rewardEntity must not be null.
     */
    public GiftRuleInfo(RewardEntity rewardEntity) {
        this.senderNick = rewardEntity.getSender_nick();
        this.senderImg = rewardEntity.getSender_img();
        this.vgoodsImg = rewardEntity.getVgoods_img();
        this.backCoin = rewardEntity.getBack_coin();
    }

    public String getSenderUid() {
        return senderUid;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    /**
     * Stores the raw value but returns it through MDAppUtils.getImageSrc, as getVgoodsImg does;
     * getSenderNick and getBackCoin return their fields as stored.
     */
    public String getSenderImg() {
        return MDAppUtils.getImageSrc(senderImg);
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    public String getVgoodsImg() {
        return MDAppUtils.getImageSrc(vgoodsImg);
    }

    public void setVgoodsImg(String vgoodsImg) {
        this.vgoodsImg = vgoodsImg;
    }

    public String getBackCoin() {
        return backCoin;
    }

    public void setBackCoin(String backCoin) {
        this.backCoin = backCoin;
    }
}
