/*
 * Gson model for a recording query result: a status code and message, a total count kept as a
 * String, and one FileSet whose playSet list holds PlayInfo entries.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordInfo implements Serializable {
    public  int code;
    public  String message;
    public  String totalCount;
    public FileSet fileSet;

    /**
     * Static, nested and Serializable, so that serializing a RecordInfo with a non-null fileSet
     * does not fail.
     */
    public static class FileSet implements Serializable{
        public String fileId;
        public String fileName;
        @SerializedName("image_url")
        public String imageUrl;
        public String status;
        public int duration;
        /**
         * The annotation binds the JSON key playSet to a field with a different Java name.
         */
        @SerializedName("playSet")
        public  List<PlayInfo> playInfoList;

    }
}
