/*
 * Holds stream settings parsed from JSON: whether pushing and recording are allowed, the push
 * stream's name and type, a record file name and a link price. The two permission flags are stored
 * as ints and offered both raw and as booleans.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class LiveConfig {

    @SerializedName("allowPushstream")
    private int allowPushStream;
    private String pushStreamName;
    private String pushStreamType;
    /**
     * Read from "allowPlayback", while the field and its accessors speak of recording.
     */
    @SerializedName("allowPlayback")
    private int allowRecordStream;
    private String recordFileName;

    /**
     * It has no annotation, so its JSON key is the field name itself.
     */
    private String linkPrice;


    public String getLinkPrice() {
        return linkPrice;
    }

    public void setLinkPrice(String linkPrice) {
        this.linkPrice = linkPrice;
    }

    /**
     * True only when the flag is exactly 1. A value of 0, 2 or -1 gives false, and so does an
     * absent key, since the int then defaults to 0.
     */
    public boolean isAllowPushStream() {
        return allowPushStream == 1;
    }

    public int getAllowPushStream() {
        return allowPushStream;
    }

    public int getAllowRecordStream() {
        return allowRecordStream;
    }

    public void setAllowPushStream(int allowPushStream) {
        this.allowPushStream = allowPushStream;
    }

    public void setAllowRecordStream(int allowRecordStream) {
        this.allowRecordStream = allowRecordStream;
    }

    public String getPushStreamName() {
        return pushStreamName;
    }

    public void setPushStreamName(String pushStreamName) {
        this.pushStreamName = pushStreamName;
    }

    public String getPushStreamType() {
        return pushStreamType;
    }

    public void setPushStreamType(String pushStreamType) {
        this.pushStreamType = pushStreamType;
    }

    public boolean isAllowRecordStream() {
        return allowRecordStream == 1;
    }

    public String getRecordFileName() {
        return recordFileName;
    }

    public void setRecordFileName(String recordFileName) {
        this.recordFileName = recordFileName;
    }

    /**
     * Prints the two flags as raw ints, not as the booleans the is-methods return.
     */
    @Override
    public String toString() {
        return "LiveConfig{" +
                "allowPushStream=" + allowPushStream +
                ", pushStreamName='" + pushStreamName + '\'' +
                ", pushStreamType='" + pushStreamType + '\'' +
                ", allowRecordStream=" + allowRecordStream +
                ", recordFileName='" + recordFileName + '\'' +
                '}';
    }
}
