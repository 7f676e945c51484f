/*
 * Holds the current live session in one process-wide instance: ids, title, cover, stream URLs,
 * room id, host profile and flags. One setLiveInfo overload fills it from a LiveReq plus the live
 * id and push URL, and copies the host profile from UserModel. The other fills it from a
 * LiveEntity and picks the play URLs and the live flag by its mulat value. Neither overload clears
 * the fields it skips, so those keep whatever an earlier session left; getters and setters read or
 * override single fields.
 */
package com.torvelix.live.module.live.logic;

import com.ljlib.core.util.LogUtil;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.LiveEntity;
import com.torvelix.live.model.entity.LiveReq;
import com.torvelix.live.model.entity.MemberEntity;

public class MDLiveMgr {
    private String liveId;
    private String liveTitle;
    private String liveCover;
    private String pushUrl;
    private String playUrl;
    private String playUrl1;
    private String roomId;
    private MemberEntity hostInfo;
    private boolean isHost;
    private boolean isLive;
    private int liveType;//1表示视频聊天 2表示语音聊天
    private String price;
    private int follow;


    /**
     * The holder class is initialized only on the first getInstance call, so the instance is
     * created lazily and exactly once under the JVM's class-initialization locking.
     */
    private static class MDLiveMgrHolder {
        private static MDLiveMgr instance = new MDLiveMgr();
    }

    private MDLiveMgr() {
    }

    public static MDLiveMgr getInstance() {
        return MDLiveMgrHolder.instance;
    }

    /**
     * Sets liveId, pushUrl, title, cover, roomId and isLive=true, and builds hostInfo from
     * UserModel. It leaves playUrl, playUrl1, follow, isHost, liveType and price as they were.
     */
    public void setLiveInfo(LiveReq liveReq, String liveId, String pushUrl) {
        this.liveId = liveId;
        this.pushUrl = pushUrl;
        this.liveTitle = liveReq.getTitle();
        this.liveCover = liveReq.getCover();
        this.roomId = liveReq.getRoomId();
        this.isLive = true;
        MemberEntity memberInfo = new MemberEntity();
        memberInfo.setAvatarUrl(UserModel.getInstance().getAvatarUrl());
        memberInfo.setNickName(UserModel.getInstance().getNickName());
        memberInfo.setTencentUid(UserModel.getInstance().getTencentUid());
        memberInfo.setMemberId(UserModel.getInstance().getMid());
        memberInfo.setSex(UserModel.getInstance().getSex());
        memberInfo.setGiveCoin(UserModel.getInstance().getGiveCoin());
        // String concatenation turns the member id into its text form; for example, a mid of 1024
        // becomes "1024".
        memberInfo.setTencentNum(UserModel.getInstance().getMid() +"");
        memberInfo.setFanscount(UserModel.getInstance().getFanscount());
        memberInfo.setFollowcount(UserModel.getInstance().getFollowcount());
        memberInfo.setCity(UserModel.getInstance().getAddress());
        this.hostInfo = memberInfo;
    }

    /**
     * Leaves pushUrl, isHost, liveType and price untouched, so a value such as a pushUrl stored by
     * the other overload survives here.
     */
    public void setLiveInfo(LiveEntity liveEntity) {
        this.liveId = liveEntity.getId();
        this.liveTitle = liveEntity.getTitle();
        this.liveCover = liveEntity.getCover();
        this.roomId = liveEntity.getChatRoomId();
        this.hostInfo = new MemberEntity(liveEntity.getMid(), liveEntity.getNickName(), liveEntity.getHostAvatar());
        this.hostInfo.setTencentUid(liveEntity.getTencentUid());
        hostInfo.setMemberId(liveEntity.getMid());
        this.follow = liveEntity.getFollow();
        // Only 0, 1 and 2 are handled. Any other mulat leaves isLive and playUrl as an earlier
        // call set them. For example, mulat 1 gives isLive=false and playUrl=push stream URL,
        // while 2 gives isLive=true with the same URL.
        switch (liveEntity.getMulat()){
            case 0:
                this.isLive = true;//0表示正在直播
                // Only case 0 sets playUrl1, to the RTMP address, with playUrl holding FLV. In
                // cases 1 and 2 playUrl1 keeps its previous value.
                this.playUrl = liveEntity.getFlv();
                this.playUrl1 = liveEntity.getRtmp();
                // Writes the RTMP address to the log at error level.
                LogUtil.e("地址："+liveEntity.getRtmp());

                break;
            case 1:
                this.isLive = false;
                this.playUrl = liveEntity.getPushStreamUrl();//1表示回放
                break;
            case 2:
                this.isLive = true;
                this.playUrl = liveEntity.getPushStreamUrl();
                break;
        }
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }


    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrl1() {
        return playUrl1;
    }

    public void setPlayUrl1(String playUrl1) {
        this.playUrl1 = playUrl1;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public MemberEntity getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(MemberEntity hostInfo) {
        this.hostInfo = hostInfo;
    }

    /**
     * Changed only through setHost; neither setLiveInfo overload sets it.
     */
    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    /**
     * There is no setter; isLive changes only inside the setLiveInfo overloads.
     */
    public boolean isLive() {
        return isLive;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
