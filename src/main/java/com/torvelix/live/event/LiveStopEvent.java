/*
 * Carries a publish URL together with integer watch and ticket counts, each with a getter and a
 * setter.
 */
package com.torvelix.live.event;

public class LiveStopEvent {
    private String publishUrl;
    private int watchCount;
    private int ticket;

    /**
     * The url argument is stored in publishUrl, while watchCount and ticket keep their argument
     * names and order.
     */
    public LiveStopEvent(String url, int watchCount, int ticket) {
        publishUrl = url;
        this.watchCount = watchCount;
        this.ticket = ticket;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }
}
