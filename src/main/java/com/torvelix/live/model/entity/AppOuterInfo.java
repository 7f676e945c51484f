/*
 * Outer configuration mapped from four JSON sections: plat_info into PlatInfo, web_info into
 * WebInfo, app_info into AppInfo and tencent into LiveConfig.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class AppOuterInfo {

    /**
     * 文件上传地址
     */
    @SerializedName("plat_info")
    private PlatInfo platInfo;

    /**
     * HTTP  请求相关地址
     */
    @SerializedName("web_info")
    private WebInfo webInfo;

    /**
     * 添加类型
     */
    @SerializedName("app_info")
    private AppInfo appInfo;

    /**
     * 腾讯云直播相关信息
     */
    @SerializedName("tencent")
    private LiveConfig liveConfig;

    public PlatInfo getPlatInfo() {
        return platInfo;
    }

    public void setPlatInfo(PlatInfo platInfo) {
        this.platInfo = platInfo;
    }

    public WebInfo getWebInfo() {
        return webInfo;
    }

    public void setWebInfo(WebInfo webInfo) {
        this.webInfo = webInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public LiveConfig getLiveConfig() {
        return liveConfig;
    }

    public void setLiveConfig(LiveConfig liveConfig) {
        this.liveConfig = liveConfig;
    }

    /**
     * Concatenates the four sections; AppInfo and WebInfo declare no toString, so they print in
     * Object's default class-and-hash form, and a missing section prints as null.
     */
    @Override
    public String toString() {
        return "AppOuterInfo{" +
                "platInfo=" + platInfo +
                ", webInfo=" + webInfo +
                ", appInfo=" + appInfo +
                ", liveConfig=" + liveConfig +
                '}';
    }

    /**
     * AppInfo and WebInfo each hold one private field with no getter or setter, so their values
     * are filled only by reflection during JSON parsing.
     */
    public static class AppInfo {

        private String adUrl;

    }


    public static class WebInfo {
        private String apiUrl;
    }
}
