/*
 * One gift from a game win: id, name, image path, free coin value and description, bound to JSON
 * keys named like the fields.
 */
package com.torvelix.live.model.entity;

import com.torvelix.live.utils.core.MDAppUtils;

public class GameWinGift {
    /**
     * "vgoods_id": 9,
     * "vgoods_name": "永恒钻石",
     * "vgoods_img": "/resource/video_gift/30657.png",
     * "free_coin": 500,
     * "description": "永恒钻石"
     */
    private int vgoods_id;
    private String vgoods_name;
    private String vgoods_img;
    private int free_coin;
    private String description;

    public int getVgoods_id() {
        return vgoods_id;
    }

    public void setVgoods_id(int vgoods_id) {
        this.vgoods_id = vgoods_id;
    }

    public String getVgoods_name() {
        return vgoods_name;
    }

    public void setVgoods_name(String vgoods_name) {
        this.vgoods_name = vgoods_name;
    }

    /**
     * Returns MDAppUtils.getImageSrc applied to the stored value rather than the raw path, which
     * the sample shows as relative; setVgoods_img stores its argument unchanged, so a set followed
     * by a get need not return the same string.
     */
    public String getVgoods_img() {
        return MDAppUtils.getImageSrc(vgoods_img);
    }

    public void setVgoods_img(String vgoods_img) {
        this.vgoods_img = vgoods_img;
    }

    public int getFree_coin() {
        return free_coin;
    }

    public void setFree_coin(int free_coin) {
        this.free_coin = free_coin;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
