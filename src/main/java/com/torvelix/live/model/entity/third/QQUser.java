/*
 * Receives a user profile from JSON through Gson, mapping openid to uid and figureurl_qq_2 to
 * headImgUrl.
 */
package com.torvelix.live.model.entity.third;

import com.google.gson.annotations.SerializedName;

public class QQUser {
    @SerializedName("openid")
    private String uid;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("figureurl_qq_2")
    private String headImgUrl;
    @SerializedName("sex")
    private String sex;
}
