/*
 * Holds a live id plus one push address and two playback addresses, each read from its own JSON
 * key.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class LiveIdEntity {

    @SerializedName("id")
    private String liveId;
    @SerializedName("rtmp_all_address")
    private String pushUrl;
    /**
     * It has a getter but no setter, so apart from parsing it cannot be replaced through this
     * class.
     */
    @SerializedName("link_flv")
    private String playUrl;

    @SerializedName("txsecret_rtmp")
    private String playRtmpUrl;


    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayRtmpUrl() {
        return playRtmpUrl;
    }

    public void setPlayRtmpUrl(String playRtmpUrl) {
        this.playRtmpUrl = playRtmpUrl;
    }
}
