/*
 * Paged list request that adds a position; longitude and latitude have no SerializedName, so Gson
 * uses those field names as keys beside page, pagesize and condition.
 */
package com.torvelix.live.model.req;

import com.google.gson.annotations.SerializedName;

public class NearListReq {
    @SerializedName("page")
    public String pageNum;
    @SerializedName("pagesize")
    public String pageSize;
    @SerializedName("condition")
    public LiveListCondition condition;
    public String longitude;
    public String latitude;

    public NearListReq(String pageNum, String pageSize, LiveListCondition condition, String longitude, String latitude) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.condition = condition;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
