// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): control commands
// the two sides of a call send each other.
package com.netease.nimlib.sdk.avchat.constant;

public class AVChatControlCommand {
    public static final byte SWITCH_AUDIO_TO_VIDEO = 5;
    public static final byte SWITCH_AUDIO_TO_VIDEO_AGREE = 6;
    public static final byte SWITCH_AUDIO_TO_VIDEO_REJECT = 7;
    public static final byte SWITCH_VIDEO_TO_AUDIO = 8;
    /** 忙线 */
    public static final byte BUSY = 9;
}
