// Stand-in for the NetEase NIM UIKit (not served by any registry): kinds of app files, each kept in
// its own folder.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP("temp/"),
    TYPE_VIDEO("video/"),
    TYPE_THUMB_IMAGE("thumb/");

    private final String storageDirectoryPath;

    StorageType(String path) {
        storageDirectoryPath = path;
    }

    public String getStoragePath() {
        return storageDirectoryPath;
    }
}
