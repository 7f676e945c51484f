/*
 * Gson model for platform settings. It carries a platform name, third-party login and web-share
 * flags, agreement text, a nested SwitchInfo read from the key android, a bind-phone flag, and the
 * web_phone and web_domain strings. Only two getters add logic: getNeedBindPhone turns the int
 * flag into a boolean, and getFlatName replaces null with an empty string. The other flags stay
 * ints, so callers compare them against numbers themselves.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class PlatInfo {
    @SerializedName("flat_name")
    private String flatName;
    @SerializedName("allow_third_login")
    private int allowThirdLogin;
    @SerializedName("allow_web_share")
    private int allowWebShare;
    @SerializedName("user_agreement")
    private String userAgreement;
    @SerializedName("android")
    private SwitchInfo switchInfo;
    @SerializedName("bind_phone")
    private int needBindPhone;
    @SerializedName("web_phone")
    private String telephone;
    @SerializedName("web_domain")
    private String webDomain;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getAllowThirdLogin() {
        return allowThirdLogin;
    }

    public void setAllowThirdLogin(int allowThirdLogin) {
        this.allowThirdLogin = allowThirdLogin;
    }

    public int getAllowWebShare() {
        return allowWebShare;
    }

    public void setAllowWebShare(int allowWebShare) {
        this.allowWebShare = allowWebShare;
    }

    /**
     * True only when bind_phone is exactly 1. Values of 0, 2 or -1, and an absent key (int default
     * 0), all give false. The setter still takes the raw int.
     */
    public boolean getNeedBindPhone() {
        return needBindPhone == 1;
    }

    public void setNeedBindPhone(int needBindPhone) {
        this.needBindPhone = needBindPhone;
    }

    /**
     * On the first call with a null field, stores "" in the field, so toString then shows
     * flatName='' instead of null.
     */
    public String getFlatName() {
        if (flatName == null) flatName = "";
        return flatName;
    }

    public String getWebDomain() {
        return webDomain;
    }

    public void setWebDomain(String webDomain) {
        this.webDomain = webDomain;
    }

    public void setFlatName(String flatName) {
        this.flatName = flatName;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public SwitchInfo getSwitchInfo() {
        return switchInfo;
    }

    public void setSwitchInfo(SwitchInfo switchInfo) {
        this.switchInfo = switchInfo;
    }

    /**
     * Leaves out userAgreement, switchInfo, telephone and webDomain.
     */
    @Override
    public String toString() {
        return "PlatInfo{" +
                "flatName='" + flatName + '\'' +
                ", allowThirdLogin=" + allowThirdLogin +
                ", allowWebShare=" + allowWebShare +
                ", needBindPhone=" + needBindPhone +
                '}';
    }
}
