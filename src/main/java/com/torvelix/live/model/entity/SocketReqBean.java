/*
 * Describes one socket request: a live id, int type and action codes, and optional payloads such
 * as the sender, a target member, link-mic data, chat and gift. The only constructor sets the four
 * fields every instance starts with. The remaining fields are filled through setters and stay null
 * or 0 until then. Gson maps the camelCase fields to keys such as live_id, link_member, to_member
 * and link_data.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SocketReqBean implements Serializable{
    @SerializedName("live_id")
    private String liveId;
    /**
     * type and action have no annotation, so their JSON keys are "type" and "action"; no code here
     * defines their values.
     */
    private int type;
    private int action;
    @SerializedName("link_member")
    private MemberBean linkMember;
    /**
     * The JSON key "member" holds the member passed to the constructor, separate from link_member
     * and to_member.
     */
    @SerializedName("member")
    private MemberBean memberBean;
    @SerializedName("to_member")
    private MemberBean toMember;
    @SerializedName("link_mid")
    private String linkMid;
    /**
     * The default 0 therefore means this is not a greeting.
     */
    private int state; //是否为打招呼，1：表示是
    @SerializedName("link_data")
    private List<LinkMicBean> linkMicBeanList;
    @SerializedName("chat")
    private ChatInfo chatInfo;
    @SerializedName("gift")
    private GiftBean giftBean;
    /**
     * mid is bound to the key "mid" and is distinct from linkMid, which uses link_mid.
     */
    private String mid;

    /**
     * Without a no-arg constructor, every instance made in code has to supply these four values;
     * none of them is checked.
     */
    public SocketReqBean(String liveId, int type, int action, MemberBean memberBean) {
        this.liveId = liveId;
        this.type = type;
        this.action = action;
        this.memberBean = memberBean;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public MemberBean getMemberBean() {
        return memberBean;
    }

    public void setMemberBean(MemberBean memberBean) {
        this.memberBean = memberBean;
    }

    public MemberBean getToMember() {
        return toMember;
    }

    public void setToMember(MemberBean toMember) {
        this.toMember = toMember;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLinkMid() {
        return linkMid;
    }

    public void setLinkMid(String linkMid) {
        this.linkMid = linkMid;
    }

    public MemberBean getLinkMember() {
        return linkMember;
    }

    public void setLinkMember(MemberBean linkMember) {
        this.linkMember = linkMember;
    }

    public List<LinkMicBean> getLinkMicBeanList() {
        return linkMicBeanList;
    }

    public void setLinkMicBeanList(List<LinkMicBean> linkMicBeanList) {
        this.linkMicBeanList = linkMicBeanList;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
