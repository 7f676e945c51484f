/*
 * Describes one media attachment of a post: its type, file names for several sizes, a cover image,
 * pixel dimensions and a link. It implements Parcelable so that Android can write it to a Parcel
 * and rebuild it through CREATOR. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, or the values read back would land in the wrong fields.
 */
package com.torvelix.live.module.invite;

import android.os.Parcel;
import android.os.Parcelable;

public class Attachment implements Parcelable {

    /**
     * Android finds this public static CREATOR by name when it rebuilds Attachments from a Parcel,
     * including arrays of them through newArray.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
    /**
     FileName : 图片、语音、视频地址
     AttachType : 0为图片，1为音频，2为视频    int
     OriginalFileName : 原始图片大小地址
     MiddleFileName : 中等图片大小地址
     ThumbnailFileName : 缩略图地址
     CoverImg ：视频图片地址
     ImgHeight ：图片高度  int
     ImgWidth：图片宽  int
     */
    public String FileName,OriginalFileName, MiddleFileName,ThumbnailFileName,CoverImg, LinkUrl;
    /**
     * Unset ints default to 0, so an AttachType that was never filled reads as a picture under the
     * notes above.
     */
    public int AttachType,ImgHeight,ImgWidth;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public int getAttachType() {
        return AttachType;
    }

    public void setAttachType(int attachType) {
        AttachType = attachType;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public String getMiddleFileName() {
        return MiddleFileName;
    }

    public void setMiddleFileName(String middleFileName) {
        MiddleFileName = middleFileName;
    }

    public String getThumbnailFileName() {
        return ThumbnailFileName;
    }

    public void setThumbnailFileName(String thumbnailFileName) {
        ThumbnailFileName = thumbnailFileName;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public int getImgHeight() {
        return ImgHeight;
    }

    public void setImgHeight(int imgHeight) {
        ImgHeight = imgHeight;
    }

    public int getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(int imgWidth) {
        ImgWidth = imgWidth;
    }

    /**
     * LinkUrl is not described in the notes above. It is written last in the Parcel.
     */
    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    /**
     * Leaves every string null and every int 0.
     */
    public Attachment() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type first, then five strings, then height and width, then LinkUrl. A new
        // field must go in at the same position here and in the constructor below.
        dest.writeInt(this.AttachType);
        dest.writeString(this.FileName);
        dest.writeString(this.OriginalFileName);
        dest.writeString(this.MiddleFileName);
        dest.writeString(this.ThumbnailFileName);
        dest.writeString(this.CoverImg);
        dest.writeInt(this.ImgHeight);
        dest.writeInt(this.ImgWidth);
        dest.writeString(this.LinkUrl);
    }

    /**
     * This constructor is reached through CREATOR, and it reads in exactly the order that
     * writeToParcel writes.
     */
    protected Attachment(Parcel in) {
        this.AttachType = in.readInt();
        this.FileName = in.readString();
        this.OriginalFileName = in.readString();
        this.MiddleFileName = in.readString();
        this.ThumbnailFileName = in.readString();
        this.CoverImg = in.readString();
        this.ImgHeight = in.readInt();
        this.ImgWidth = in.readInt();
        this.LinkUrl = in.readString();
    }
}
