/*
 * Describes one playable stream through public fields: an id, a list of URLs, definition, bitrate
 * and frame size, plus rtmp and fly strings and a private title with accessors. It must stay
 * Serializable, because RecordInfo.FileSet is Serializable and holds a list of these.
 */
package com.torvelix.live.model.entity;

import java.io.Serializable;
import java.util.List;

public class PlayInfo implements Serializable {
    public String liveId;
    public List<String> url;
    public int definition;
    public int vbitrate;
    public int vheight;
    public int vwidth;
    public String rtmp;
    public String fly;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the url list through List.toString inside quotes, and leaves out rtmp, fly and title.
     */
    @Override
    public String toString() {
        return "PlayInfo{" +
                "liveId='" + liveId + '\'' +
                ", url='" + url + '\'' +
                ", definition=" + definition +
                ", vbitrate=" + vbitrate +
                ", vheight=" + vheight +
                ", vwidth=" + vwidth +
                '}';
    }
}
