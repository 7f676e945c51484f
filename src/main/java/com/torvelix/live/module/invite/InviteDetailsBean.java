/*
 * Holds one post's details as public fields, each with a getter and setter that read and write the
 * same field, so direct access and accessors are interchangeable. Attachments and userinfo are
 * lists of this package's Attachment and InviteUserInfo types and stay null until set. Coordinates
 * are doubles, distance is text, and the two times are plain ints.
 */
package com.torvelix.live.module.invite;

import java.util.List;

public class InviteDetailsBean {

    public int PostID;
    public String PContent;
    public int PType;
    public int CreateUser;
    public List<Attachment> Attachments;
    public List<InviteUserInfo> userinfo;
    public int isfollow;
    /**
     * Starts at -1 rather than 0, so a bean whose count was never set or filled reads -1, which
     * code can tell apart from a real count of zero.
     */
    public int ReadCount = -1;
    /**
     * Both coordinates default to 0.0 when unset.
     */
    public double longitude;
    public double latitude;
    /**
     * Stored as an int, with no unit or conversion applied in this class.
     */
    public int CreateTime;
    public String distance;
    public int LastUpdateTime;

    public int getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(int lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(int CreateUser) {
        this.CreateUser = CreateUser;
    }

    public List<Attachment> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<Attachment> Attachments) {
        this.Attachments = Attachments;
    }

    public List<InviteUserInfo> getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(List<InviteUserInfo> userinfo) {
        this.userinfo = userinfo;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int ReadCount) {
        this.ReadCount = ReadCount;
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

    public int getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(int CreateTime) {
        this.CreateTime = CreateTime;
    }
}
