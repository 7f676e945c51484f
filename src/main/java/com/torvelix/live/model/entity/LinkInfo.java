/*
 * Pairs a playback RTMP address with a mid string, both plain String fields with a getter and
 * setter.
 */
package com.torvelix.live.model.entity;

public class LinkInfo {

    private String playRtmp;
    private String mid;

    public String getPlayRtmp() {
        return playRtmp;
    }

    public void setPlayRtmp(String playRtmp) {
        this.playRtmp = playRtmp;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }


}
