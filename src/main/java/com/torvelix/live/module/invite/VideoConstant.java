package com.torvelix.live.module.invite;

/**
 * Named integer codes 0 to 3, one for each video scaling mode.
 */
public class VideoConstant {
    public static final int VIDEO_SCALING_MODE_NONE = 0;
    public static final int VIDEO_SCALING_MODE_FIT = 1;
    public static final int VIDEO_SCALING_MODE_FILL_BLACK = 2;
    public static final int VIDEO_SCALING_MODE_FILL_SCALE = 3;
}
