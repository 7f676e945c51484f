/*
 * Holds one invite post for display: its text, creator, time, place, coordinates, attached items
 * and related user list. Every field is public, so callers can skip the getters and setters. Those
 * accessors only read or assign the matching field, with no checks or copies.
 */
package com.torvelix.live.model.entity;

import com.torvelix.live.module.invite.Attachment;

import java.util.ArrayList;
import java.util.List;

public class InviteBean {
    /**
     * These field names start with capitals and carry no serialisation annotation. If the object
     * is mapped by field name, the JSON keys must match this casing exactly.
     */
    public List<Attachment> Attachments;
    public  int type;
    public  String titleActive;
    public int pic;//图片
    /**
     * The coordinates are plain doubles that default to 0.0. Distance is a separate String, and
     * nothing here computes it from them.
     */
    public double longitude,latitude;
    public int CreateUser;
    public String distance;
    /**
     * Creation time is an int, so a value above 2147483647 cannot be held here.
     */
    public  int CreateTime;
    public String Location;
    public String PContent;
    /**
     * The accessors for this list are named getUserinfos and setUserinfos, in the plural, while
     * the field is singular. The setter stores the caller's list reference as given.
     */
    public ArrayList<UserInfo> userinfo;
    public int PostID;
    public int PType;

    public int getPostID() {
        return PostID;
    }

    public void setPostID(int postID) {
        PostID = postID;
    }

    public String getPContent() {
        return PContent;
    }

    public void setPContent(String PContent) {
        this.PContent = PContent;
    }

    public int getPType() {
        return PType;
    }

    public void setPType(int PType) {
        this.PType = PType;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public List<Attachment> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        Attachments = attachments;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitleActive() {
        return titleActive;
    }

    public void setTitleActive(String titleActive) {
        this.titleActive = titleActive;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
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

    public int getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(int createUser) {
        CreateUser = createUser;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(int createTime) {
        CreateTime = createTime;
    }

    public ArrayList<UserInfo> getUserinfos() {
        return userinfo;
    }

    public void setUserinfos(ArrayList<UserInfo> userinfos) {
        this.userinfo = userinfos;
    }
}
