/*
 * Describes another member's profile plus two playback addresses, read from "play_url" and
 * "txsecret_rtmp". The nested MemberBean is a static class separate from the top-level MemberBean
 * in this package. The two disagree on field types.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class LinkOtherMember {

    /**
     * It has no annotation, so Gson reads the nested object from the key "member".
     */
    private MemberBean member;
    @SerializedName("play_url")
    private String playUrl;
    @SerializedName("txsecret_rtmp")
    private String otherRtmp;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getOtherRtmp() {
        return otherRtmp;
    }

    public void setOtherRtmp(String otherRtmp) {
        this.otherRtmp = otherRtmp;
    }

    /**
     * Static, so it can be created without a LinkOtherMember. Here mid and vip are ints, while the
     * top-level MemberBean stores both as Strings, so values need converting to pass between them.
     */
    public static class MemberBean {

        private int mid;
        private String nickname;
        private String avatar;
        private int vip;
        @SerializedName("give_level")
        private int giveLevel;
        @SerializedName("get_level")
        private int getLevel;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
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

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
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
    }
}
