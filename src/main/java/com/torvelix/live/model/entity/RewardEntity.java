/*
 * Holds the result of a reward action as parsed by Gson: sender nick and image, goods image,
 * returned coin, a win flag, a time string and the remaining coin balance. balanceCoin is the only
 * field bound to a different JSON key, balance_coin. It is also public, so it can be read directly
 * or through its getter.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class RewardEntity {

    @SerializedName("balance_coin")
    public String balanceCoin;

    /**
     * No code here gives meaning to iswin values; it stays 0 when the key is absent.
     */
    private  int iswin;
    private  String sender_nick;
    private  String sender_img;
    private  String vgoods_img;//            商品图片
    private  String back_coin;//           赠送返回金币
    private  String time;

    public String getBalanceCoin() {
        return balanceCoin;
    }

    public void setBalanceCoin(String balanceCoin) {
        this.balanceCoin = balanceCoin;
    }

    public int getIswin() {
        return iswin;
    }

    public void setIswin(int iswin) {
        this.iswin = iswin;
    }

    public String getSender_nick() {
        return sender_nick;
    }

    public void setSender_nick(String sender_nick) {
        this.sender_nick = sender_nick;
    }

    public String getSender_img() {
        return sender_img;
    }

    public void setSender_img(String sender_img) {
        this.sender_img = sender_img;
    }

    public String getVgoods_img() {
        return vgoods_img;
    }

    public void setVgoods_img(String vgoods_img) {
        this.vgoods_img = vgoods_img;
    }

    public String getBack_coin() {
        return back_coin;
    }

    public void setBack_coin(String back_coin) {
        this.back_coin = back_coin;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
