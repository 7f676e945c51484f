/*
 * Callbacks for room events: connection state, messages, gifts, favors, wins, link-mic responses,
 * requests, playback and closing, room shutdown and member state changes. Each method receives the
 * payload for a single event, and the int type arguments pick variants whose values are not
 * defined here.
 */
package com.torvelix.live.module.live.interfaces;

import com.torvelix.live.model.entity.GiftInfo;
import com.torvelix.live.model.entity.LinkMicBean;
import com.torvelix.live.model.entity.LiveStopEntity;
import com.torvelix.live.model.entity.MemberBean;
import com.torvelix.live.model.entity.MsgBean;
import com.torvelix.live.model.entity.WinInfo;

import java.util.List;

/**
 * JWebSocketClient相关
 */
public interface SocketListener {
    void connect(boolean isConnect);
    void showMsg(MsgBean msgBean, int type);
    void showGift(GiftInfo giftInfo);
    void showFavor();
    void showWin(MemberBean memberBean, WinInfo updatedBonus);
    void responseLinkMic(int type);
    void playLinkMic(List<LinkMicBean> linkMicMembers);
    void receiveLinkMic(MemberBean memberBean);
    void closeLinMic(String eid);
    void onRoomClose(LiveStopEntity liveStopEntity);
    void onUserStateChage(MemberBean memberBean,boolean info);
}
