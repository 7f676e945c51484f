/*
 * Display states of a two-party call as switched by AVChatUI.
 */
package com.torvelix.live.module.wangyi.constant;

/**
 * 单人通话的界面状态
 */
public enum CallStateEnum {
    OUTGOING_AUDIO_CALLING,     // 音频呼出，等待对方接听
    INCOMING_AUDIO_CALLING,     // 音频来电
    AUDIO_CONNECTING,           // 已接听，正在连接
    AUDIO,                      // 音频通话中
    OUTGOING_AUDIO_TO_VIDEO,    // 已请求切换到视频，等待对方同意
    INCOMING_AUDIO_TO_VIDEO,    // 对方请求切换到视频
    VIDEO;                      // 视频通话中

    /**
     * 除视频通话外都显示音频界面
     */
    public static boolean isAudioMode(CallStateEnum state) {
        // AVChatUI uses this to show the video area only in VIDEO.
        return state != VIDEO;
    }
}
