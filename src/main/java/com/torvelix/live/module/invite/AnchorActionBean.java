/*
 * Carries one post between components as a Parcelable: its text, location, counts, creator, times,
 * coordinates, like state, attachments and local picture list. All fields are public and also have
 * getters and setters. writeToParcel and the Parcel constructor handle the same fields in the same
 * order, and they must stay in step: a field added to one needs the same type and position in the
 * other. AuditTime and Invalid_endTime are not written, so a bean read back from a Parcel has
 * their default values.
 */
package com.torvelix.live.module.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvelix.live.model.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AnchorActionBean implements Parcelable {

    public String Invalid_endTime;//失效结束时间
    public String getInvalid_endTime() {
        return Invalid_endTime;
    }

    public void setInvalid_endTime(String invalid_endTime) {
        Invalid_endTime = invalid_endTime;
    }




    public int AuditTime;

    public int getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(int auditTime) {
        AuditTime = auditTime;
    }


    public int CreateUser; ///创建用户（发布者用户编号）

    public int getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(int createUser) {
        CreateUser = createUser;
    }




    /**
     * -1 is the "unset" value; AnchorMainAdapter leaves the like-count text untouched while it is
     * -1.
     */
    public int LikeCount=-1; //点赞数量

    public int ReadCount;
    public int InvalidTime;

    public int PostID;//发现ID
    public String PContent; //动态内容
    public String Location; // 发布位置

    public int type=-1; //行为类型---0.图片---1.音频---2.视频
    public String titleContent;
    public int pic;


    public int getShareCount() {
        return ShareCount;
    }

    public void setShareCount(int shareCount) {
        ShareCount = shareCount;
    }

    public int ShareCount; //分享数量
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

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int readCount) {
        ReadCount = readCount;
    }

    public int getInvalidTime() {
        return InvalidTime;
    }

    public void setInvalidTime(int invalidTime) {
        InvalidTime = invalidTime;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(int createTime) {
        CreateTime = createTime;
    }

    public List<Attachment> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        Attachments = attachments;
    }

    public List<Attachment> Attachments;
    public int CreateTime; //创建时间（秒）



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }


    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }


    /**
     * Longitude and Latitude are boxed so they can be null; writeValue records a null and
     * readValue returns it.
     */
    public Double Longitude;
    public Double Latitude;

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public List<ImageItem> getMorePicList() {
        return morePicList;
    }

    public void setMorePicList(List<ImageItem> morePicList) {
        this.morePicList = morePicList;
    }

    public List<ImageItem> morePicList;


    /**
     * AnchorMainAdapter shows the checked like icon only when this is 1.
     */
    public int islike;

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }


    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the Parcel layout that the Parcel constructor must read
        // back in the same sequence.
        dest.writeInt(this.PostID);
        dest.writeString(this.PContent);
        dest.writeString(this.Location);
        dest.writeInt(this.LikeCount);
        dest.writeInt(this.ShareCount);
        dest.writeInt(this.ReadCount);
        dest.writeInt(this.CreateUser);
        dest.writeInt(this.InvalidTime);
        dest.writeInt(this.CreateTime);
        dest.writeValue(this.Longitude);
        dest.writeValue(this.Latitude);
        dest.writeInt(this.islike);
        dest.writeString(this.total_like_count);
        // A typed list needs Attachment to be Parcelable with its own CREATOR, which the reader
        // passes back in.
        dest.writeTypedList(this.Attachments);
        dest.writeInt(this.type);
        dest.writeString(this.titleContent);
        dest.writeInt(this.pic);
        // writeList writes each ImageItem through Parcel.writeValue, so ImageItem must be a type
        // that method supports.
        dest.writeList(this.morePicList);
    }

    public AnchorActionBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them.
     */
    protected AnchorActionBean(Parcel in) {
        this.PostID = in.readInt();
        this.PContent = in.readString();
        this.Location = in.readString();
        this.LikeCount = in.readInt();
        this.ShareCount = in.readInt();
        this.ReadCount = in.readInt();
        this.CreateUser = in.readInt();
        this.InvalidTime = in.readInt();
        this.CreateTime = in.readInt();
        this.Longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.Latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.islike = in.readInt();
        this.total_like_count = in.readString();
        // createTypedArrayList returns null when a null list was written, so Attachments can be
        // null after unparcelling.
        this.Attachments = in.createTypedArrayList(Attachment.CREATOR);
        this.type = in.readInt();
        this.titleContent = in.readString();
        this.pic = in.readInt();
        // A fresh list is created before readList fills it, so morePicList is not null after
        // unparcelling; a null list that was written comes back empty.
        this.morePicList = new ArrayList<ImageItem>();
        in.readList(this.morePicList, ImageItem.class.getClassLoader());
    }

    /**
     * The Parcel framework finds CREATOR by name to rebuild the bean and arrays of it.
     */
    public static final Parcelable.Creator<AnchorActionBean> CREATOR = new Parcelable.Creator<AnchorActionBean>() {
        @Override
        public AnchorActionBean createFromParcel(Parcel source) {
            return new AnchorActionBean(source);
        }

        @Override
        public AnchorActionBean[] newArray(int size) {
            return new AnchorActionBean[size];
        }
    };
    public String total_like_count;

}
