/*
 * Account data returned after sign-in and mapped from JSON: phone, the tokens, session id, the
 * tencentUid and tencentSign pair, a flag, whether a password is set, and the user id. The
 * @SerializedName values differ from most field names, so renaming a field does not change the
 * JSON key it binds to, but editing an annotation value does.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class AccountInfo extends BaseEntity {

    /**
     * mobile
     */
    private String phone;

    /**
     * Bound to the JSON key wy_token, not token.
     */
    @SerializedName("wy_token")
    private String token;

    /**
     * 用户校验token
     */
    public String media_token;

    @SerializedName("session_id")
    private String sessionId;

    /**
     * 0
     */
    @SerializedName("identify")
    private String tencentUid;

    @SerializedName("usersig")
    private String tencentSign;

    /**
     * 0
     */
    private int flag;

    /**
     * have_pass
     */
    @SerializedName("have_pass")
    private int havePwd;           // 是否设置密码 0表示没有设置密码   1是设置了密码
    /**
     * 用户ID
     */
    private String mid;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * media_token is public and also has this getter and setter, so it can be reached either way.
     */
    public String getMedia_token() {
        return media_token;
    }

    public void setMedia_token(String media_token) {
        this.media_token = media_token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTencentUid() {
        return tencentUid;
    }

    public void setTencentUid(String tencentUid) {
        this.tencentUid = tencentUid;
    }

    public String getTencentSign() {
        return tencentSign;
    }

    public void setTencentSign(String tencentSign) {
        this.tencentSign = tencentSign;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getHavePwd() {
        return havePwd;
    }

    public void setHavePwd(int havePwd) {
        this.havePwd = havePwd;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Prints only sessionId, tencentUid and tencentSign; phone, token, media_token, flag, havePwd
     * and mid are left out of the text.
     */
    @Override
    public String toString() {
        return "AccountInfo{" +
                "sessionId='" + sessionId + '\'' +
                ", tencentUid='" + tencentUid + '\'' +
                ", tencentSign='" + tencentSign + '\'' +
                '}';
    }
}
