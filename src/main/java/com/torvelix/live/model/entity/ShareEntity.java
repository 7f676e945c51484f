/*
 * Holds share settings read from JSON: title, URL, image, content and a share switch. getSharePic
 * does not simply return the stored image; it consults the global UserModel each time it is called
 * and prefers the current user's avatar. The result can therefore change while the object itself
 * does not, and toString shows the raw stored sharePic.
 */
package com.torvelix.live.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.utils.core.MDAppUtils;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    @SerializedName("title")
    private String shareTitle;// 分享标题	String
    @SerializedName("url")
    private String shareUrl;// 分享URl	String
    @SerializedName("img")
    private String sharePic;// 分享图片URL	String
    @SerializedName("content")
    private String shareContent;// 分享内容	String
    private int bShareEnable;/*分享开关。0关   1开*/

    public int getShareEnable() {
        return bShareEnable;
    }

    public void setShareEnable(int bShareEnable) {
        this.bShareEnable = bShareEnable;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePic() {
        // When the user's original avatar URL, after trim, is empty, the stored sharePic goes
        // through MDAppUtils.getImageSrc; otherwise getAvatarUrl, not the origin URL, is passed
        // instead.
        return TextUtils.isEmpty(UserModel.getInstance().getAvatarUrlOrigin().trim()) ? MDAppUtils.getImageSrc(sharePic) : MDAppUtils.getImageSrc(UserModel.getInstance().getAvatarUrl());
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    @Override
    public String toString() {
        return "ShareEntity{" +
                "shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", sharePic='" + sharePic + '\'' +
                ", shareContent='" + shareContent + '\'' +
                '}';
    }
}
