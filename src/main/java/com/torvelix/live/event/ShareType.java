/*
 * Defines WX_SHARE_START as 1 and WX_SHARE_END as 2 as share-related integer codes.
 */
package com.torvelix.live.event;

/**
 * 分享
 */

public class ShareType {

    public static final int WX_SHARE_START = 1;
    public static final int WX_SHARE_END = 2;
}
