/*
 * Holds one user's profile values together with call prices and other call values, all as strings,
 * each with a getter and setter. It has no Gson annotations, so any reflective mapping would use
 * the field names as keys. An instance can be built empty and filled through setters, or filled at
 * once by the nine-argument constructor.
 */
package com.torvelix.live.model.entity;

public class WyCallEntity {
    private String headPortrait;
    private String nickName;
    private String sex;
    private String mid;
    /**
     * Both unit prices are kept as text, so they must be parsed before any arithmetic.
     */
    private String audioUnitPrice;
    private String videoUnitPrice;
    private String callback;
    private String callTotalDuratio;
    private String sendCoupon;

    /**
     * Leaves all nine fields null until their setters run.
     */
    public WyCallEntity() {
    }

    /**
     * All nine parameters are Strings, so passing them in the wrong order still compiles. The
     * order is headPortrait, nickName, sex, mid, audioUnitPrice, videoUnitPrice, callback,
     * callTotalDuratio, sendCoupon.
     */
    public WyCallEntity(String headPortrait, String nickName, String sex,
                        String mid, String audioUnitPrice, String videoUnitPrice, String callback,
                        String callTotalDuratio, String sendCoupon) {
        super();
        this.headPortrait = headPortrait;
        this.nickName = nickName;
        this.sex = sex;
        this.mid = mid;
        this.audioUnitPrice = audioUnitPrice;
        this.videoUnitPrice = videoUnitPrice;
        this.callback = callback;
        this.callTotalDuratio = callTotalDuratio;
        this.sendCoupon = sendCoupon;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public String getCallTotalDuratio() {
        return callTotalDuratio;
    }

    public void setCallTotalDuratio(String callTotalDuratio) {
        this.callTotalDuratio = callTotalDuratio;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getVideoUnitPrice() {
        return videoUnitPrice;
    }

    public void setVideoUnitPrice(String videoUnitPrice) {
        this.videoUnitPrice = videoUnitPrice;
    }

    public String getAudioUnitPrice() {
        return audioUnitPrice;
    }

    public void setAudioUnitPrice(String audioUnitPrice) {
        this.audioUnitPrice = audioUnitPrice;
    }

    public String getSendCoupon() {
        return sendCoupon;
    }

    public void setSendCoupon(String sendCoupon) {
        this.sendCoupon = sendCoupon;
    }
}
