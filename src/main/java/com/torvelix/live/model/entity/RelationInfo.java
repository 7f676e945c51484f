/*
 * Carries one user's profile and follow-relationship data, filled by Gson from JSON or built by
 * the two static factories. fromFever and fromRank copy the same five values (avatar, follow flag,
 * nickname, sex and id) from another entity and leave every other field at its default. The rest
 * of the class is plain getters and setters over private fields, and the class is Serializable.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelationInfo implements Serializable{
    @SerializedName("mid")
    private String mid; //用户id
    private String nickname; //用户昵称
    private String sex ;//用户性别
    /**
     * The JSON key user_face lands in avatarUrl, and both factories also write the source entity's
     * avatar into this field.
     */
    @SerializedName("user_face")
    private String avatarUrl ;//用户头像地址
    private int user_pic;//用户头像是否存，1：存，其它：不存
    private String signature;//用户签名
    private int fid;//好友关系id
    private String city;
    private int relationship;//好友关系：0用户在自己的关注列表，1：用户不在自己且自己在用户的
    private int createline;//关注时间戳
    private int newFans;//是否新粉1：新粉，其它为老粉
    private int isfollow;//是否相互关注1：相互关注，其它为单向或取消关注
    private String birthday;
    /**
     * Read from on_line_status; no code here interprets its values.
     */
    @SerializedName("on_line_status")
    private int onLineStatus;
    private String vip;

    /**
     * 热力值
     */

    public static RelationInfo fromFever(FeverEntity feverEntity){
        // Only five fields are set from the FeverEntity; fid, relationship, createline, city,
        // birthday, vip and the rest stay null or 0.
        RelationInfo relationInfo = new RelationInfo();
        relationInfo.avatarUrl = feverEntity.getAvatar();
        // Integer.valueOf yields an Integer, which is auto-unboxed into the int field isfollow.
        relationInfo.isfollow = Integer.valueOf(feverEntity.getFollow());
        relationInfo.nickname = feverEntity.getNickName();
        relationInfo.sex = feverEntity.getSex();
        relationInfo.mid = feverEntity.getUid();
        return relationInfo;
    }

    /**
     * 主播排行
     */
    public static RelationInfo fromRank(RankEntity rankEntity){
        // Mirrors fromFever field for field, but reads the RankEntity's user_face, isfollow,
        // nickname, sex and mid accessors.
        RelationInfo relationInfo = new RelationInfo();
        relationInfo.avatarUrl = rankEntity.getUser_face();
        relationInfo.isfollow = Integer.valueOf(rankEntity.getIsfollow());
        relationInfo.nickname = rankEntity.getNickname();
        relationInfo.sex = rankEntity.getSex();
        // Concatenating with "" turns the rank's mid into a String, because mid is stored as a
        // String here; a rank mid of 42 would become "42".
        relationInfo.mid = rankEntity.getMid() + "";
        return relationInfo;
    }


    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(int user_pic) {
        this.user_pic = user_pic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getCreateline() {
        return createline;
    }

    public void setCreateline(int createline) {
        this.createline = createline;
    }

    public int getNewFans() {
        return newFans;
    }

    public void setNewFans(int newFans) {
        this.newFans = newFans;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    @Override
    public String toString() {
        return "RelationInfo{" +
                "member_id=" + mid +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", user_pic=" + user_pic +
                ", signature='" + signature + '\'' +
                ", fid=" + fid +
                ", relationship=" + relationship +
                ", createline=" + createline +
                ", newFans=" + newFans +
                ", isfollow=" + isfollow +
                '}';
    }
}
