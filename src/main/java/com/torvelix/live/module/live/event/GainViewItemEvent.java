/*
 * Wraps one VideoItem for delivery as an event. The item is held in a public field that also has a
 * getter and setter, so subscribers can read it or replace it after construction, and it may be
 * null.
 */
package com.torvelix.live.module.live.event;

import com.torvelix.live.module.wangyi.earning.VideoItem;

/**
 * 收益领取后，要给解锁的那个item 去掉遮罩层，那么就需要传递一下解锁的那个item
 *
 */

public class GainViewItemEvent {
    public com.torvelix.live.module.wangyi.earning.VideoItem videoItem;

    public GainViewItemEvent(com.torvelix.live.module.wangyi.earning.VideoItem item) {
        this.videoItem = item;
    }

    public com.torvelix.live.module.wangyi.earning.VideoItem getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(com.torvelix.live.module.wangyi.earning.VideoItem videoItem) {
        this.videoItem = videoItem;
    }
}
