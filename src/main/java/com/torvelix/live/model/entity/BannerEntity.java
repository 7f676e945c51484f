package com.torvelix.live.model.entity;

/**
 * Banner: type "1" in-app jump (jumType "2" = pay page), "2" web page title/url.
 */
public class BannerEntity {
    private String type;
    private String jumType;
    private String title;
    private String url;

    public String getType() {
        return type;
    }

    public String getJumType() {
        return jumType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
