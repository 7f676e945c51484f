/*
 * Immutable pair built by UploadController.parse; a missing name or url comes in as an empty
 * string.
 */
package com.torvelix.live.module.wangyi.earning;

/**
 * 上传完成后服务器的回复（data 部分）：对象名与访问地址。
 */
public class AddVideoResponseEntity {
    private final String name;
    private final String url;

    public AddVideoResponseEntity(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
