/*
 * Describes a paged list request with page and size as strings; Gson writes them under page and
 * pagesize, plus an optional keyword or condition.
 */
package com.torvelix.live.model.req;

import com.google.gson.annotations.SerializedName;

public class LiveListReq {
    @SerializedName("page")
    public String pageNum;
    @SerializedName("pagesize")
    public String pageSize;
    @SerializedName("keyword")
    public String keyword;
    @SerializedName("condition")
    public LiveListCondition condition;

    public LiveListReq(String pageNum, String pageSize, LiveListCondition condition) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.condition = condition;
    }
    /**
     * Keyword search form; condition stays null here, and Gson leaves null fields out of its
     * output by default.
     */
    public LiveListReq(String pageNum, String pageSize, String keyword) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }
    public LiveListReq(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
