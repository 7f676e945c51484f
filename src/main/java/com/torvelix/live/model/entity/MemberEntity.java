/*
 * Holds a member's profile as Gson fills it from JSON: @SerializedName maps snake_case keys such
 * as user_face or get_ticket onto fields, and fields without the annotation are matched by their
 * own names. Two static factories build a member from a user entity or a live entity by copying a
 * shared subset of fields, and every field they skip stays at its Java default. Sorting looks only
 * at type through compareTo, and getLevel supplies a default when level is null. Every field is a
 * String, an int, a long, a boolean or the nested Serializable TreasureBox, so an instance can go
 * through Java serialization.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Comparable is used raw, so compareTo receives Object and code that compares a member with an
 * object of another type still compiles.
 */
public class MemberEntity implements Serializable, Comparable {
    @SerializedName("mid")
    private String memberId;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("user_face")
    private String avatarUrl;
    /**
     * Has no annotation, so Gson reads it from a key named signature.
     */
    private String signature;
    /**
     * A separate field from phoneNum. getPhoneNum and setPhoneNum use phoneNum, and fromUser fills
     * phoneNum, so a value parsed from the phone key is not what getPhoneNum returns.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("num")
    private String tencentNum;
    @SerializedName("tencent_uid")
    private String tencentUid;
    /**
     * get_ticket is parsed as an int, but give_coin below is kept as a String, so the two counts
     * need different handling before any arithmetic.
     */
    @SerializedName("get_ticket")
    private int ticket;
    @SerializedName("give_coin")
    private String giveCoin;
    /**
     * followcount and fanscount are Strings matched by their own names, while likecount is an int;
     * an absent key leaves the Strings null and the int 0.
     */
    private String followcount;
    private String fanscount;
    private int likecount;
    @SerializedName("get_level")
    private int getLevel;
    @SerializedName("give_level")
    private int giveLevel;
    private int state;//用户状态
    private String city;//用户城市
    private int unMessageCount;//未读消息数
    private int messageDirection;//信息流动方向
    /**
     * Has no annotation, so Gson fills it from a key named messageTime, and it stays 0 when that
     * key is absent.
     */
    private long messageTime;
    @SerializedName("click_like_max")
    private int clickLikeMax;
    @SerializedName("click_like_count")
    private int clickLickeCount;
    @SerializedName("isfollow")
    private String isFollow;
    @SerializedName("treasure_box_open")
    private int isBox;//宝箱是否领取
    /**
     * Stays null until it is set or until getLevel first replaces null with "0".
     */
    private String level;

    private String sex;
    private String vip;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * number and type have no annotation, so Gson maps them from keys of the same names; type is
     * the only value compareTo uses.
     */
    private int number;
    private int type;

    @SerializedName("treasure_box")
    private TreasureBox treasureBox;

    /**
     * Because the field is not transient, Gson also reads and writes it under the key
     * isOnVideoChat; when that key is missing, the initializer's false remains.
     */
    private boolean isOnVideoChat = false;

    /**
     * Gson can create instances through this no-argument constructor, so field initializers such
     * as isOnVideoChat = false apply to deserialized objects.
     */
    public MemberEntity() {
    }

    /**
     * Sets only the three identity fields. Every other field keeps its default: null Strings, 0
     * ints and false for isOnVideoChat, and getLevel reports "0".
     */
    public MemberEntity(String memberId, String nickName, String avatarUrl) {
        this.memberId = memberId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Copies thirteen fields from the user entity, including phoneNum. phone, tencentUid,
     * tencentNum, the level ints, vip, type and the like counts stay at their defaults. A null
     * argument throws NullPointerException at the first getter call.
     */
    public static MemberEntity fromUser(UserEntity userEntity) {
        MemberEntity memberEntity = new MemberEntity();
        memberEntity.avatarUrl = userEntity.getAvatarUrl();
        memberEntity.nickName = userEntity.getNickName();
        memberEntity.memberId = userEntity.getMemberId();
        memberEntity.sex = userEntity.getSex();
        memberEntity.signature = userEntity.getSignature();
        memberEntity.isFollow = userEntity.getIsFollow();
        memberEntity.fanscount = userEntity.getFanscount();
        memberEntity.followcount = userEntity.getFollowcount();
        memberEntity.ticket = userEntity.getTicket();
        memberEntity.giveCoin = userEntity.getGiveCoin();
        memberEntity.state = userEntity.getState();
        memberEntity.city = userEntity.getCity();
        memberEntity.phoneNum = userEntity.getPhoneNum();
        return memberEntity;
    }

    /**
     * Copies twelve fields from the live entity. Unlike fromUser it sets no phoneNum, and it takes
     * avatarUrl from getHostAvatar and memberId from getMid.
     */
    public static MemberEntity fromLive(LiveEntity liveEntity) {
        MemberEntity memberEntity = new MemberEntity();
        memberEntity.avatarUrl = liveEntity.getHostAvatar();
        memberEntity.nickName = liveEntity.getNickName();
        memberEntity.memberId = liveEntity.getMid();
        memberEntity.sex = liveEntity.getSex();
        memberEntity.signature = liveEntity.getSignature();
        // Concatenating with an empty string stores the text form of whatever getFollow returns,
        // so a value of 1 becomes "1".
        memberEntity.isFollow = liveEntity.getFollow() + "";
        memberEntity.fanscount = liveEntity.getFanscount();
        memberEntity.followcount = liveEntity.getFollowcount();
        memberEntity.ticket = liveEntity.getTicket();
        memberEntity.giveCoin = liveEntity.getGiveCoin();
        memberEntity.state = liveEntity.getState();
        // city is filled from the live entity's address value, not from a city value.
        memberEntity.city = liveEntity.getAddress();
        return memberEntity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Has no annotation, so Gson maps it from a key named phoneNum and not from phone.
     */
    private String phoneNum;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTencentUid() {
        return tencentUid;
    }

    public void setTencentUid(String tencentUid) {
        this.tencentUid = tencentUid;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTencentNum() {
        return tencentNum;
    }

    public void setTencentNum(String tencentNum) {
        this.tencentNum = tencentNum;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public String getGiveCoin() {
        return giveCoin;
    }

    public void setGiveCoin(String giveCoin) {
        this.giveCoin = giveCoin;
    }

    public String getFollowcount() {
        return followcount;
    }

    public void setFollowcount(String followcount) {
        this.followcount = followcount;
    }

    public String getFanscount() {
        return fanscount;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public boolean isOnVideoChat() {
        return isOnVideoChat;
    }

    public void setOnVideoChat(boolean onVideoChat) {
        isOnVideoChat = onVideoChat;
    }

    public int getClickLickeCount() {
        return clickLickeCount;
    }

    public void setClickLickeCount(int clickLickeCount) {
        this.clickLickeCount = clickLickeCount;
    }

    public int getClickLikeMax() {
        return clickLikeMax;
    }

    public void setClickLikeMax(int clickLikeMax) {
        this.clickLikeMax = clickLikeMax;
    }

    public TreasureBox getTreasureBox() {
        return treasureBox;
    }

    public void setTreasureBox(TreasureBox treasureBox) {
        this.treasureBox = treasureBox;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getUnMessageCount() {
        return unMessageCount;
    }

    public void setUnMessageCount(int unMessageCount) {
        this.unMessageCount = unMessageCount;
    }

    public int getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(int messageDirection) {
        this.messageDirection = messageDirection;
    }

    /**
     * Writes "0" into the field when it is null, so the first call changes the object and later
     * calls return that same "0". An empty string is returned unchanged.
     */
    public String getLevel() {
        if (level == null) level = "0";
        return level;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getIsBox() {
        return isBox;
    }

    public void setIsBox(int isBox) {
        this.isBox = isBox;
    }

    /**
     * Prints only part of the state. phone, phoneNum, level, vip, number, type, isBox, the message
     * fields and both level ints are left out.
     */
    @Override
    public String toString() {
        return "MemberEntity{" +
                "memberId='" + memberId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", signature='" + signature + '\'' +
                ", tencentNum='" + tencentNum + '\'' +
                ", tencentUid='" + tencentUid + '\'' +
                ", ticket=" + ticket +
                ", giveCoin='" + giveCoin + '\'' +
                ", followcount='" + followcount + '\'' +
                ", fanscount='" + fanscount + '\'' +
                ", likecount=" + likecount +
                ", state=" + state +
                ", city='" + city + '\'' +
                ", isFollow='" + isFollow + '\'' +
                ", sex='" + sex + '\'' +
                ", isOnVideoChat=" + isOnVideoChat +
                ", clickLickeCount=" + clickLickeCount +
                ", clickLikeMax=" + clickLikeMax +
                ", treasureBox=" + treasureBox +
                '}';
    }


    /**
     * Orders members whose type is above 2 after the others; members in the same group compare
     * as 0, and an argument that is not a MemberEntity compares as 0.
     */
    @Override
    public int compareTo(Object o) {
        // Example: this.type 3 against another member's type 1 gives 1 - 0 = 1, so this member
        // sorts after it. Types 0, 1 and 2 all map to 0, as do negative types, so type 2 against
        // type 5 gives -1. The result is always -1, 0 or 1.
        return o instanceof MemberEntity ? (type > 2 ? 1 : 0) - (((MemberEntity) o).type > 2 ? 1 : 0) : 0;
    }

    /**
     * Mapped from the treasure_box object, with status and address matched by their own names. It
     * has to stay Serializable, because serializing a member that holds a non-null box would
     * otherwise throw NotSerializableException.
     */
    public static class TreasureBox implements Serializable {
        private int status;
        private String address;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public String toString() {
            return "TreasureBox{" +
                    "status=" + status +
                    ", address='" + address + '\'' +
                    '}';
        }
    }

    //主播等级
    public int getGetLevel() {
        return getLevel;
    }

    public void setGetLevel(int getLevel) {

        this.getLevel = getLevel;
    }

    //代表用户等级
    public int getGiveLevel() {
        return giveLevel;
    }

    public void setGiveLevel(int giveLevel) {
        this.giveLevel = giveLevel;
    }
}
