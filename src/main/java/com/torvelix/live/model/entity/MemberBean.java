/*
 * Holds a member profile as Strings and int levels, and is Serializable for Java object
 * serialisation. Its static factory turns a MemberEntity into this shape by copying seven values
 * one by one. This lets code holding a MemberEntity pass its data on as a MemberBean.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberBean implements Serializable {

    private String mid;
    private String nickname;
    private String avatar;
    private String sex;
    /**
     * The vip value is a String here, unlike the int vip in LinkOtherMember.MemberBean.
     */
    private String vip;
    @SerializedName("give_level")
    private int giveLevel;
    @SerializedName("get_level")
    private int getLevel;

    /**
     * Builds a new bean rather than wrapping the argument, copying id, nickname, sex, avatar, both
     * levels and vip. A null argument throws NullPointerException on the first getter call.
     */
    public static MemberBean oldBeanToMember(MemberEntity otherMember) {
        MemberBean bean = new MemberBean();
        bean.setMid(otherMember.getMemberId());
        bean.setNickname(otherMember.getNickName());
        bean.setSex(otherMember.getSex());
        bean.setAvatar(otherMember.getAvatarUrl());
        bean.setGiveLevel(otherMember.getGiveLevel());
        bean.setGetLevel(otherMember.getGetLevel());
        bean.setVip(otherMember.getVip());
        return bean;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getGiveLevel() {
        return giveLevel;
    }

    public void setGiveLevel(int giveLevel) {
        this.giveLevel = giveLevel;
    }

    public int getGetLevel() {
        return getLevel;
    }

    public void setGetLevel(int getLevel) {
        this.getLevel = getLevel;
    }

    /**
     * Quotes every String field but prints the two levels as bare numbers.
     */
    @Override
    public String toString() {
        return "MemberBean{" +
                "mid='" + mid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex='" + sex + '\'' +
                ", vip='" + vip + '\'' +
                ", giveLevel=" + giveLevel +
                ", getLevel=" + getLevel +
                '}';
    }
}
