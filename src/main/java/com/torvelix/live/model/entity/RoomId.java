/*
 * Wraps a single JSON value, room_id, which Gson reads into the int roomNum.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class RoomId {
    @SerializedName("room_id")
    private int roomNum;

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }
}
