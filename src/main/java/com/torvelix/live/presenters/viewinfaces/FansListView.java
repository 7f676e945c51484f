/*
 * Callback a view implements to receive a fans list together with its total count.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.RelationInfo;

import java.util.List;

/**
 * 粉丝列表
 */
public interface FansListView {

    void showFansList(int total, List<RelationInfo> relationInfos);
}
