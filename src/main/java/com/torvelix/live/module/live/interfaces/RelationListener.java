/*
 * Callback that hands its implementer a MemberBean together with an int type to act on.
 */
package com.torvelix.live.module.live.interfaces;

import com.torvelix.live.model.entity.MemberBean;

public interface RelationListener {
    void handleSpeak(MemberBean memberBean, int type);
}
