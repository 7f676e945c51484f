/*
 * Callback for the follow list and for follow changes: add and delete report the target id with a
 * result string, while showFolloFial reports a failure message.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.RelationInfo;

import java.util.List;

public interface MDRelationView {
    /**
     * 关注列表
     * @param entities
     */
    void showFollowList(List<RelationInfo> entities);

    void onDelFollow(int targetId, String result);

    void onAddFollow(int targetId, String result);

    void showFolloFial(String result);
}
