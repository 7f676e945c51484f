/*
 * Holds one result record mapped by Gson, with balance, sender, item, coin, time and room values
 * all kept as strings, and a toString that prints them all. Fields are declared beside their
 * accessors, and declaration order has no effect on Gson mapping.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class WinInfo {

    /**
     * Prints all nine fields in one fixed order, each inside single quotes. A null field shows as
     * the text null, so a record without sender data prints senderNick='null'.
     */
    @Override
    public String toString() {
        return "WinInfo{" +
                "balanceCoin='" + balanceCoin + '\'' +
                ", iswin='" + iswin + '\'' +
                ", senderNick='" + senderNick + '\'' +
                ", senderImg='" + senderImg + '\'' +
                ", vGoodsImg='" + vGoodsImg + '\'' +
                ", backCoin='" + backCoin + '\'' +
                ", time='" + time + '\'' +
                ", vGoodsName='" + vGoodsName + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }

    @SerializedName("balance_coin")
    private String balanceCoin;


    private String iswin;

    public String getBalanceCoin() {
        return balanceCoin;
    }

    public void setBalanceCoin(String balanceCoin) {
        this.balanceCoin = balanceCoin;
    }

    public String getIswin() {
        return iswin;
    }

    public void setIswin(String iswin) {
        this.iswin = iswin;
    }

    @SerializedName("sender_nick")
    private String senderNick;

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    @SerializedName("sender_img")
    private String senderImg;

    public String getSenderImg() {
        return senderImg;
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    /**
     * The accessors put a lower-case v after get and set, as getvGoodsImg and setvGoodsImg,
     * following the field name vGoodsImg.
     */
    @SerializedName("vgoods_img")
    private String vGoodsImg;

    public String getvGoodsImg() {
        return vGoodsImg;
    }

    public void setvGoodsImg(String vGoodsImg) {
        this.vGoodsImg = vGoodsImg;
    }

    @SerializedName("back_coin")
    private String backCoin;

    public String getBackCoin() {
        return backCoin;
    }

    public void setBackCoin(String backCoin) {
        this.backCoin = backCoin;
    }

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @SerializedName("vgoods_name")
    private String vGoodsName;

    public String getvGoodsName() {
        return vGoodsName;
    }

    public void setvGoodsName(String vGoodsName) {
        this.vGoodsName = vGoodsName;
    }

    /**
     * room_id is a String here but an int in UserEntity, so comparing the two needs a conversion.
     */
    @SerializedName("room_id")
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
