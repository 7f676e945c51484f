/*
 * Immutable pair of an uploaded picture's id and URL, both fixed by the constructor and only read
 * through getters.
 */
package com.torvelix.live.model.entity;

/**
 * An uploaded picture: its id and URL.
 */
public class ImageEntity {
    private String imageId;
    private String imageUrl;

    public ImageEntity(String imageId, String imageUrl) {
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
