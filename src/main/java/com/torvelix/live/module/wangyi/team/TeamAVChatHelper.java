/*
 * One shared instance answering whether a group audio/video call is running; the answer is always
 * false.
 */
package com.torvelix.live.module.wangyi.team;

/**
 * 多人音视频通话的状态
 */
public class TeamAVChatHelper {

    private static final TeamAVChatHelper instance = new TeamAVChatHelper();

    public static TeamAVChatHelper sharedInstance() {
        return instance;
    }

    /**
     * 应用没有多人通话功能，不会处在多人通话中
     */
    public boolean isTeamAVChatting() {
        return false;
    }
}
