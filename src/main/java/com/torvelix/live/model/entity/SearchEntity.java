/*
 * Holds a search response: Gson reads search_live into searchList and recommend_list into
 * recommendList, both LiveEntity lists, and the getters return the stored list objects themselves
 * rather than copies.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchEntity {

    @SerializedName("search_live")
    private List<LiveEntity> searchList;//  搜索的结果（也可能为null）
    @SerializedName("recommend_list")
    private List<LiveEntity> recommendList;//推荐列表（有可能为null）

    public List<LiveEntity> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<LiveEntity> searchList) {
        this.searchList = searchList;
    }

    public List<LiveEntity> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<LiveEntity> recommendList) {
        this.recommendList = recommendList;
    }
}
