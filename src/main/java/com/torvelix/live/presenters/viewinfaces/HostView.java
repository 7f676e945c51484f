/*
 * Callback through which a view receives one host's member information to display.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.MemberEntity;

/**
 * 主播
 */
public interface HostView {

    void showHostInfo(MemberEntity user);
}
