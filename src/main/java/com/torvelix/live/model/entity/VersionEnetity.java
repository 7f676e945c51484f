/*
 * Wraps the UpdateInfo found under the JSON key android. getAndroid returns null when that key is
 * absent.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class VersionEnetity {

    @SerializedName("android")
    private UpdateInfo android;

    public VersionEnetity() {
    }

    public UpdateInfo getAndroid() {
        return android;
    }

    public void setAndroid(UpdateInfo android) {
        this.android = android;
    }
}
