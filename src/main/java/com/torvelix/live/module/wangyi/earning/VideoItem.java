/*
 * Serializable record for one local media file. Fields start at Java defaults until set, so an
 * item whose type is never set reads as video and one whose state is never set reads as state 0.
 * Serializable lets it travel in an Intent or Bundle extra.
 */
package com.torvelix.live.module.wangyi.earning;

import java.io.Serializable;

/**
 * 一个本地音视频文件及其上传状态。uriString 存缩略图路径。
 * type：0 视频，1 音频；state 见 UploadController.STATE_*。
 */
public class VideoItem implements Serializable {
    private String id;
    /**
     * SaveFileUtil builds a File from this path and uploads it, so it must be non-null before an
     * upload starts.
     */
    private String filePath;
    private String displayName;
    private String dateTaken;
    /**
     * SaveFileUtil reads this as the cover image path for video uploads. Null, or a path that is
     * not a file, makes a video upload end in failure.
     */
    private String uriString;
    private int type;
    private int state;
    private long width;
    private long height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getUriString() {
        return uriString;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }
}
