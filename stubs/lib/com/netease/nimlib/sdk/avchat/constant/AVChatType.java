// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): kind of a call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** 1 音频，2 视频；其他值按音频处理 */
    public static AVChatType typeOfValue(int value) {
        return value == VIDEO.value ? VIDEO : AUDIO;
    }
}
