/*
 * Read-only start-live body; Gson writes roomId under the JSON key room_id, while title and cover
 * keep their field names.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body to start a live.
 */
public class LiveReq {
    private String title;
    private String cover;
    @SerializedName("room_id")
    private String roomId;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getRoomId() {
        return roomId;
    }
}
