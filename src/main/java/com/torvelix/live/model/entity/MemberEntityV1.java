/*
 * Read-only list member whose Gson annotations map the server's keys onto clearer field names.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A member in a list (base of FeverEntity).
 */
public class MemberEntityV1 {
    @SerializedName("mid")
    private String uid;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("user_face")
    private String avatar;
    private String sex;
    /**
     * The follow state stays a String read from isfollow; this class does not interpret its
     * values.
     */
    @SerializedName("isfollow")
    private String follow;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getFollow() {
        return follow;
    }
}
