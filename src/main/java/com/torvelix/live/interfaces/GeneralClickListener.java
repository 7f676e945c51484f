/*
 * Both callbacks receive a user id, and the follow callback also receives a follow state string.
 */
package com.torvelix.live.interfaces;

/**
 * 展示头像、关注点击事件
 */

public interface GeneralClickListener {

    void onGeneralClick(String userId);

    void onFollowClick(String userId, String followState);
}
