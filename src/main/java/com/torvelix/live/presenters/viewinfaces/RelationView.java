/*
 * Callback that reports a followed or unfollowed target id together with an integer style.
 */
package com.torvelix.live.presenters.viewinfaces;

/**
 * 关注
 */
public interface RelationView {
    void onDelFollow(int targetId, int style);

    void onAddFollow(int targetId, int style);
}
