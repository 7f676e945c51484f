/*
 * Gson container pairing a LiveIdEntity read from the JSON key self with a list of LinkOtherMember
 * entries read from the key other; either field stays null when its key is absent.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewLiveIdEntity {
    @SerializedName("self")
    private LiveIdEntity mLiveId;
    @SerializedName("other")
    private List<LinkOtherMember> otherLink;

    public LiveIdEntity getmLiveId() {
        return mLiveId;
    }

    public void setmLiveId(LiveIdEntity mLiveId) {
        this.mLiveId = mLiveId;
    }

    public List<LinkOtherMember> getOtherLink() {
        return otherLink;
    }

    public void setOtherLink(List<LinkOtherMember> otherLink) {
        this.otherLink = otherLink;
    }
}
