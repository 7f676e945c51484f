/*
 * Describes one party of a call (head portrait, nickname, sex, mid and call id) and can be passed
 * between Android components as a Parcelable. AVChatInfo keeps one for the caller and one for the
 * callee. Fields go into and come out of the Parcel in one fixed order that both sides must share.
 */
package com.torvelix.live.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CallEntity implements Parcelable {

    private String headPortrait;
    private String nickName;
    private String sex;
    private String mid;

    private String wyid;

    public CallEntity(String headPortrait, String nickName, String sex, String mid, String callid) {
        this.headPortrait = headPortrait;
        this.nickName = nickName;
        this.sex = sex;
        this.mid = mid;
        this.wyid = callid;
    }

    /**
     * Leaves wyid null; setWyid can set it later, and writeToParcel still writes the null.
     */
    public CallEntity(String headPortrait, String nickName, String sex, String mid) {
        this.headPortrait = headPortrait;
        this.nickName = nickName;
        this.sex = sex;
        this.mid = mid;
    }

    /**
     * Used by CREATOR, which fills the fields directly after construction.
     */
    public CallEntity() {
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getMid() {
        return mid;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setWyid(String callid) {
        this.wyid = callid;
    }

    public String getWyid() {
        return wyid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the read order in createFromParcel; a field added or moved in one place
        // but not the other shifts every later value into the wrong field.
        dest.writeString(this.headPortrait);
        dest.writeString(this.nickName);
        dest.writeString(this.sex);
        dest.writeString(this.mid);
        dest.writeString(this.wyid);
    }

    public static final Parcelable.Creator<CallEntity> CREATOR = new Parcelable.Creator<CallEntity>() {
        @Override
        public CallEntity createFromParcel(Parcel source) {
            CallEntity entity = new CallEntity();
            entity.headPortrait = source.readString();
            entity.nickName = source.readString();
            entity.sex = source.readString();
            entity.mid = source.readString();
            entity.wyid = source.readString();
            return entity;
        }

        @Override
        public CallEntity[] newArray(int size) {
            return new CallEntity[size];
        }
    };
}
