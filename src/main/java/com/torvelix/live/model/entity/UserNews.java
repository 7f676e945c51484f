/*
 * Holds one message record as Gson maps it from JSON, including the users attached to it as a
 * nested list of UserEntity objects. Each @SerializedName gives the JSON key, while desc, id,
 * isread, phone and title use their field names. The class only stores and returns values and does
 * no checks or conversions.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserNews {

    @SerializedName("accept_user")
    private String acceptUser;
    @SerializedName("create_time")
    private int createTime;
    private String desc;
    private int id;
    /**
     * Mapped from iscall_back, which has an underscore the field name lacks. The key must match
     * exactly or the field stays 0.
     */
    @SerializedName("iscall_back")
    private int iscallback;
    private int isread;
    private String phone;
    @SerializedName("send_class")
    private String sendClass;
    @SerializedName("send_plat")
    private String sendPlat;
    /**
     * create_time and send_time are ints here, whereas UserEntity stores vip_expire_time as a
     * long.
     */
    @SerializedName("send_time")
    private int sendTime;
    @SerializedName("send_type")
    private String sendType;
    @SerializedName("send_user")
    private int sendUser;
    private String title;
    /**
     * Gson fills this list by parsing each element as a UserEntity. When the key is absent the
     * list stays null, not empty, so check for null before iterating.
     */
    private ArrayList<UserEntity> userinfo;
    /**
     * The key IsExpired starts with a capital letter, and Gson matches keys by exact case, so a
     * lower-case isexpired would leave this field null.
     */
    @SerializedName("IsExpired")
    private String isExpired;
    @SerializedName("activity_url")
    private String activityUrl;

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public String getAcceptUser() {
        return acceptUser;
    }

    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIscallback() {
        return iscallback;
    }

    public void setIscallback(int iscallback) {
        this.iscallback = iscallback;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSendClass() {
        return sendClass;
    }

    public void setSendClass(String sendClass) {
        this.sendClass = sendClass;
    }

    public String getSendPlat() {
        return sendPlat;
    }

    public void setSendPlat(String sendPlat) {
        this.sendPlat = sendPlat;
    }

    public int getSendTime() {
        return sendTime;
    }

    public void setSendTime(int sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public int getSendUser() {
        return sendUser;
    }

    public void setSendUser(int sendUser) {
        this.sendUser = sendUser;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object. The setter likewise keeps the caller's list.
     */
    public ArrayList<UserEntity> getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(ArrayList<UserEntity> userinfo) {
        this.userinfo = userinfo;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
