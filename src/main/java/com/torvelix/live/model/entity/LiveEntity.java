/*
 * Holds one live broadcast record parsed from JSON: stream addresses, host profile, counters,
 * location, pricing, topic and status values, with BaseEntity as its parent type. Each field is
 * private behind a matching getter and setter, except distance, which is also public. Where the
 * JSON key differs from the field name, @SerializedName maps it. So an annotated field can be
 * renamed without changing parsing, while an unannotated one takes its key from the field name
 * when Gson parses the object.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;
import com.torvelix.live.model.entity.element.HOST;
import com.torvelix.live.model.entity.element.LBS;

public class LiveEntity extends BaseEntity {

    /**
     * These are two separate room identifiers of different types: an int from "av_room_id" and a
     * String from "chat_room_id". Neither is derived from the other in this class.
     */
    @SerializedName("av_room_id")
    private int avRoomId;
    @SerializedName("chat_room_id")
    private String chatRoomId;
    /**
     * Playback addresses keyed by their own field names. Nothing here checks their form, and
     * either stays null when its key is absent.
     */
    private String flv;
    private String rtmp;
    /**
     * Kept as a String here, unlike the int mid in LinkOtherMember.MemberBean, so comparing them
     * needs a conversion.
     */
    private String mid;
    @SerializedName("user_face")
    private String hostAvatar;
    @SerializedName("host_username")
    private String hostUserName;

    private String cover;
    @SerializedName("nickname")
    private String nickName;
    private int vip;
    private String signature;
    /**
     * An int read from "get_ticket". A non-numeric value there makes Gson fail to parse the whole
     * object.
     */
    @SerializedName("get_ticket")
    private int ticket;

    /**
     * The follower and fan counts are Strings, unlike the int counters below. Parse them before
     * any arithmetic, and note that changing a type here changes which JSON values Gson accepts.
     */
    private String followcount;
    private String fanscount;
    private String type;
    private String sex;
    private String description;
    /**
     * Follow state arrives as an int under "isfollow" and getFollow returns that int. Unlike
     * LiveConfig, there is no boolean helper.
     */
    @SerializedName("isfollow")
    private int follow;

    /**
     * An absent key leaves 0.0, which cannot be told apart from a real zero coordinate.
     */
    private double longitude;
    private double latitude;

    /**
     * The JSON "city" value is stored here, so getAddress returns the city string.
     */
    @SerializedName("city")
    private String address;

    /**
     * Three fields mapped from keys that share a prefix. The id is an int while the uid and head
     * are Strings, so they are not interchangeable.
     */
    @SerializedName("tencent_uid")
    private String tencentUid;

    @SerializedName("tencent_head")
    private String tencentHead;

    @SerializedName("tencent_id")
    private int tencentId;

    /**
     * A coin amount kept as a String, so parse it before doing sums.
     */
    @SerializedName("give_coin")
    private String giveCoin;

    @SerializedName("time_span")
    private int timeSpan;


    /**
     * A numeric count, while onlineCount below holds its value as a String.
     */
    @SerializedName("watch_count")
    private int watchCount;

    /**
     * Nested objects shaped by their own classes. Each stays null when the JSON lacks the key
     * "lbs" or "host".
     */
    private LBS lbs;
    private HOST host;

    @SerializedName("admire_count")
    private int admireCount;

    /**
     * A String id under its own name, separate from mid, avRoomId and chatRoomId.
     */
    private String id;
    private String title;

    /**
     * Stored as a long so values above 2147483647 parse without overflow.
     */
    @SerializedName("create_time")
    private long createTime;

    private int living;


    /**
     * The JSON "unit_price" lands here as an int, so a fractional price would fail to parse.
     */
    @SerializedName("unit_price")
    private int price;

    @SerializedName("topic_id")
    private String topicId;

    @SerializedName("topic_title")
    private String topicTitle;

    /**
     * The push address comes from "publish_url". Its length comes from "publish_span" and is kept
     * as a String.
     */
    @SerializedName("publish_url")
    private String pushStreamUrl;

    @SerializedName("publish_span")
    private String pushStreamLength;

    /**
     * Read from the key "state", separate from status below, which is read from "status". Both are
     * ints, and this class does not relate them.
     */
    private int state;

    /**
     * Accessed through getMulat and setMulat. The annotation, not those method names, decides the
     * JSON key "ismulat".
     */
    @SerializedName("ismulat")
    private int isMulat;

    /**
     * An online count kept as a String, unlike the int watchCount.
     */
    @SerializedName("online_count")
    private String onlineCount;

    /**
     * The two level values are ints, matching the int levels in both MemberBean types.
     */
    @SerializedName("give_level")
    private int giveLevel;

    @SerializedName("get_level")
    private int getLevel;

    @SerializedName("status")
    private int status;

    /**
     * Public and also behind accessors, so it can change without going through setDistance. The
     * annotation repeats the field name and does not change the key.
     */
    @SerializedName("distance")
    public String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the full long value parsed from "create_time".
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public LBS getLbs() {
        return lbs;
    }

    public void setLbs(LBS lbs) {
        this.lbs = lbs;
    }

    public HOST getHost() {
        return host;
    }

    public void setHost(HOST host) {
        this.host = host;
    }

    public int getAdmireCount() {
        return admireCount;
    }

    public void setAdmireCount(int admireCount) {
        this.admireCount = admireCount;
    }


    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getAvRoomId() {
        return avRoomId;
    }

    public void setAvRoomId(int avRoomId) {
        this.avRoomId = avRoomId;
    }


    public int getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getHostAvatar() {
        return hostAvatar;
    }

    public void setHostAvatar(String hostAvatar) {
        this.hostAvatar = hostAvatar;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTencentUid() {
        return tencentUid;
    }

    public void setTencentUid(String tencentUid) {
        this.tencentUid = tencentUid;
    }

    public String getTencentHead() {
        return tencentHead;
    }

    public void setTencentHead(String tencentHead) {
        this.tencentHead = tencentHead;
    }

    public int getTencentId() {
        return tencentId;
    }

    public void setTencentId(int tencentId) {
        this.tencentId = tencentId;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFanscount() {
        return fanscount;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }

    public String getFollowcount() {
        return followcount;
    }

    public void setFollowcount(String followcount) {
        this.followcount = followcount;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getLiving() {
        return living;
    }

    public void setLiving(int living) {
        this.living = living;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getPushStreamLength() {
        return pushStreamLength;
    }

    public void setPushStreamLength(String pushStreamLength) {
        this.pushStreamLength = pushStreamLength;
    }

    /**
     * Returns the raw int from "ismulat". No check turns it into a boolean.
     */
    public int getMulat() {
        return isMulat;
    }

    public void setMulat(int mulat) {
        isMulat = mulat;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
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
     * Returns the value read from "status", not the state field.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
