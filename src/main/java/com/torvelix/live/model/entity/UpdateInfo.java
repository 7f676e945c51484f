package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * Newest app version: updateLogo uses a literal \\n as line break.
 */
public class UpdateInfo implements Serializable {
    private int versionCode;
    private String updateLogo;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateLogo() {
        return updateLogo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
