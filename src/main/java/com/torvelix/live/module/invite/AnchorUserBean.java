/*
 * Holds an anchor user's profile as public fields with getter and setter pairs, and has no logic
 * beyond toString. Gson's @SerializedName maps the JSON key on_line_status to onLineStatus. Under
 * Gson's default naming the other fields match JSON keys spelled exactly like them, including
 * underscores and case.
 */
package com.torvelix.live.module.invite;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AnchorUserBean {
    public String nickname;
    public String phone;
    public String alipay_code;
    public int sex;

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getFollowcount() {
        return followcount;
    }

    public void setFollowcount(int followcount) {
        this.followcount = followcount;
    }

    /**
     * The like and follow counts are ints, while total_like_count further down is a String.
     */
    public int likecount;
    public int followcount;
    public int status;
    public String signature;
    public String city;
    /**
     * Parsed as a java.util.Date, so the JSON value must match the date format that the Gson
     * instance in use expects.
     */
    public Date birthday;
    public String user_face;

    public String getOne_one_price() {
        return one_one_price;
    }

    public void setOne_one_price(String one_one_price) {
        this.one_one_price = one_one_price;
    }

    /**
     * Prices are held as Strings, so any arithmetic on them needs the caller to parse them first.
     */
    public String one_one_price;

    public String getVideo_one_one_price() {
        return video_one_one_price;
    }

    public void setVideo_one_one_price(String video_one_one_price) {
        this.video_one_one_price = video_one_one_price;
    }

    public String video_one_one_price;
    /**
     * These flags are ints, not booleans, so callers compare them against numbers.
     */
    public int isowner;
    public int isblack;
    public int isfollow;
    public String mid;

    @SerializedName("on_line_status")
    public int onLineStatus;

    public String getBackgroundUrl() {
        return BackgroundUrl;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment still writes
     * the field.
     */
    public void setBackgroundUrl(String backgroundUrl) {
        BackgroundUrl = backgroundUrl;
    }

    /**
     * The capital letter is part of the field name, so under default Gson naming the JSON key must
     * be BackgroundUrl.
     */
    public String BackgroundUrl;
    public String total_like_count;
    public String mediaurl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAlipay_code() {
        return alipay_code;
    }

    public void setAlipay_code(String alipay_code) {
        this.alipay_code = alipay_code;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public int getIsowner() {
        return isowner;
    }

    public void setIsowner(int isowner) {
        this.isowner = isowner;
    }

    public int getIsblack() {
        return isblack;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public String getTotal_like_count() {
        return total_like_count;
    }

    public void setTotal_like_count(String total_like_count) {
        this.total_like_count = total_like_count;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }

    /**
     * Prints the counts, status, signature, city, birthday, user_face, both prices, the three
     * flags and mid. It leaves out nickname, phone, alipay_code, sex, onLineStatus, BackgroundUrl,
     * total_like_count and mediaurl. Because the first element carries a leading comma, the output
     * begins "AnchorUserBean{, likecount=".
     */
    @Override
    public String toString() {
        return "AnchorUserBean{" +
                ", likecount=" + likecount +
                ", followcount=" + followcount +
                ", status=" + status +
                ", signature='" + signature + '\'' +
                ", city='" + city + '\'' +
                ", birthday=" + birthday +
                ", user_face='" + user_face + '\'' +
                ", one_one_price='" + one_one_price + '\'' +
                ", video_one_one_price='" + video_one_one_price + '\'' +
                ", isowner=" + isowner +
                ", isblack=" + isblack +
                ", isfollow=" + isfollow +
                ", mid='" + mid + '\'' +
                '}';
    }
}
