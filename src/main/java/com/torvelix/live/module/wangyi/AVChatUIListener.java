package com.torvelix.live.module.wangyi;

/**
 * 通话界面上的操作
 */
public interface AVChatUIListener {
    void onHangUp();            // 挂断

    void onRefuse();            // 拒绝来电或拒绝切换到视频

    void onReceive();           // 接听来电或同意切换到视频

    void toggleSpeaker();       // 切换免提

    void audioSwitchVideo();    // 请求切换到视频
}
