/*
 * Extends MemberEntityV1 with total coins (coin_all), feverNum, the level values get_level and
 * give_level, and a vip String. Only coinAll is set by the constructor; the others start at 0 or
 * null until they are set or parsed.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class FeverEntity extends MemberEntityV1 {

    /**
     * coin_all
     */
    @SerializedName("coin_all")
    private String coinAll;
    //距离下一次分成经验增加
    private long feverNum;
    //获得经验分成比例
    @SerializedName("get_level")
    private int getLevel;
    //赠送经验
    @SerializedName("give_level")
    private int giveLevel;

    private String vip;

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * The only constructor declared here, so any code creating a FeverEntity must pass coinAll.
     */
    public FeverEntity(String coinAll) {
        this.coinAll = coinAll;
    }

    public String getCoinAll() {
        return coinAll;
    }

    public void setCoinAll(String coinAll) {
        this.coinAll = coinAll;
    }

    public long getFeverNum() {
        return feverNum;
    }

    public void setFeverNum(long feverNum) {
        this.feverNum = feverNum;
    }

    public int getGetLevel() {
        return getLevel;
    }

    public void setGetLevel(int getLevel) {
        this.getLevel = getLevel;
    }

    public int getGiveLevel() {
        return giveLevel;
    }

    public void setGiveLevel(int giveLevel) {
        this.giveLevel = giveLevel;
    }
}
