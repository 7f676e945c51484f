/*
 * Holds a publish address, watch count and ticket, all as Strings read from JSON. It implements
 * Serializable so instances can go through Java object serialisation.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStopEntity implements Serializable {
    @SerializedName("publish_url")
    private String publishUrl;

    /**
     * A String here, unlike the int watchCount in LiveEntity, so the two cannot be assigned to
     * each other directly.
     */
    @SerializedName("watch_count")
    private String watchCount;

    private String ticket;

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Quotes publishUrl but prints watchCount and ticket bare.
     */
    @Override
    public String toString() {
        return "LiveStopEntity{" + "publishUrl='" + publishUrl + '\'' + ", watchCount=" + watchCount + ", ticket=" + ticket + '}';
    }
}
