/*
 * Ranking-list entry for a member. Gson fills most fields through names that already match the
 * snake_case JSON keys, and only the three level and rank fields carry @SerializedName. Getters
 * and setters are plain except getUser_face, which passes the stored value through
 * MDAppUtils.getImageSrc, so its result can differ from what was set and from what toString
 * prints. Ids, counts, prices, statuses and ranks are ints, while names, places, coordinates,
 * birthday, sex and vip stay Strings.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;
import com.torvelix.live.utils.core.MDAppUtils;

public class RankEntity {
    /**
     * An int here, while MemberEntity keeps the mid key as a String, so moving a value between the
     * two needs String.valueOf or parsing.
     */
    private int mid;//用户id
    private String nickname;//昵称
    private int state;
    private String sex;//用户性别
    /**
     * An int read from the user_pic key, separate from the user_face string below.
     */
    private int user_pic;
    private String user_face;//用户头像
    private String province;//省
    private String city;//市
    private String tencent_uid;//用户腾讯id
    private int get_ticket;//麦票
    private int give_coin;//金币
    private String memcity;//用户城市
    private int one_one_price;//1v1价格
    private int on_line_status;//直播状态
    /**
     * Coordinates arrive as Strings; turning them into numbers is left to callers, and a missing
     * key leaves them null.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String geo_code;//位置地理编码geo
    private String birthday;//用户生日
    private int give_rank;//贡献值排榜
    private int get_rank;//麦票排榜
    /**
     * An int here, while MemberEntity stores isfollow as a String, so comparing the two needs a
     * conversion.
     */
    private int isfollow;//是否关注
    private int age;//年龄
    /**
     * Has no annotation and is read from the key level. Unlike MemberEntity.getLevel there is no
     * "0" substitute, because an int already defaults to 0.
     */
    private int level;
    private String vip;
    @SerializedName("get_level")
    private int getLevel;//主播
    @SerializedName("give_level")
    private int giveLevel;
    /**
     * Read from get_all_rank; it is separate from get_rank and give_rank, and a missing key leaves
     * it 0.
     */
    @SerializedName("get_all_rank")
    private int getAllRank;

    public int getGetAllRank() {
        return getAllRank;
    }

    public void setGetAllRank(int getAllRank) {
        this.getAllRank = getAllRank;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(int user_pic) {
        this.user_pic = user_pic;
    }

    /**
     * Passes the stored value through MDAppUtils.getImageSrc on every call and never writes the
     * result back, so a value stored with setUser_face need not be the string returned here.
     */
    public String getUser_face() {
        return MDAppUtils.getImageSrc(user_face);
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTencent_uid() {
        return tencent_uid;
    }

    public void setTencent_uid(String tencent_uid) {
        this.tencent_uid = tencent_uid;
    }

    public int getGet_ticket() {
        return get_ticket;
    }

    public void setGet_ticket(int get_ticket) {
        this.get_ticket = get_ticket;
    }

    public int getGive_coin() {
        return give_coin;
    }

    public void setGive_coin(int give_coin) {
        this.give_coin = give_coin;
    }

    public String getMemcity() {
        return memcity;
    }

    public void setMemcity(String memcity) {
        this.memcity = memcity;
    }

    public int getOne_one_price() {
        return one_one_price;
    }

    public void setOne_one_price(int one_one_price) {
        this.one_one_price = one_one_price;
    }

    public int getOn_line_status() {
        return on_line_status;
    }

    public void setOn_line_status(int on_line_status) {
        this.on_line_status = on_line_status;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getGeo_code() {
        return geo_code;
    }

    public void setGeo_code(String geo_code) {
        this.geo_code = geo_code;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGive_rank() {
        return give_rank;
    }

    public void setGive_rank(int give_rank) {
        this.give_rank = give_rank;
    }

    public int getGet_rank() {
        return get_rank;
    }

    public void setGet_rank(int get_rank) {
        this.get_rank = get_rank;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Prints the raw user_face instead of the getImageSrc result, and leaves out vip, getLevel,
     * giveLevel and getAllRank.
     */
    @Override
    public String toString() {
        return "RankEntity{" +
                "mid=" + mid +
                ", nickname='" + nickname + '\'' +
                ", state=" + state +
                ", sex='" + sex + '\'' +
                ", user_pic=" + user_pic +
                ", user_face='" + user_face + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", tencent_uid='" + tencent_uid + '\'' +
                ", get_ticket=" + get_ticket +
                ", give_coin=" + give_coin +
                ", memcity='" + memcity + '\'' +
                ", one_one_price=" + one_one_price +
                ", on_line_status=" + on_line_status +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", geo_code='" + geo_code + '\'' +
                ", birthday='" + birthday + '\'' +
                ", give_rank=" + give_rank +
                ", get_rank=" + get_rank +
                ", isfollow=" + isfollow +
                ", age=" + age +
                ", level=" + level +
                '}';
    }
}
