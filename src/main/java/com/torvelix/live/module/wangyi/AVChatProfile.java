/*
 * Holds one shared AVChatProfile with an in-call flag, and starts the audio/video chat activity
 * through a shared handler. The launch is delayed, and it reschedules itself for as long as the
 * main task is still launching.
 */
package com.torvelix.live.module.wangyi;

import com.torvelix.live.module.chat.activitys.AVChatActivity;
import com.torvelix.live.module.wangyi.common.Handlers;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatProfile {

    public AVChatProfile() { 
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * at that point.
     */
    private static class InstanceHolder {
        public final static AVChatProfile instance = new AVChatProfile();
    }
    public static AVChatProfile getInstance() {
        return AVChatProfile.InstanceHolder.instance;
    }

    private final String TAG = "AVChatProfile";

    private boolean isAVChatting = false;


    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chating) {
        this.isAVChatting = chating;
    }
    /**
     * 延迟启动音视频通话界面，主任务仍在启动时稍后重试。
     */
    public void launchActivity(AVChatData config, int source) {
        final AVChatData config1 = config;
        final int source1 = source;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!DemoCache.isMainTaskLaunching()) {
                    AVChatActivity.launch(DemoCache.getContext(), config1, source1);
                } else {
                    launchActivity(config1, source1);
                }
            }
        };
        // Each attempt runs 200 ms later on the shared handler. A retry posts another 200 ms
        // delay, with no limit on the number of attempts.
        Handlers.sharedHandler(DemoCache.getContext()).postDelayed(r, 200);
    }

}
