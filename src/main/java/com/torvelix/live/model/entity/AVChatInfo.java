/*
 * Holds the state of one audio or video call in a single AVChatInfo object shared across the
 * process: the caller and callee CallEntity records, the call id, prices, time allowances, order
 * and record ids and the current call-state code. Code gets the object through getInstance and
 * reads and writes it with plain getters and setters, so every part of the app sees the same
 * values. reset puts part of that state back to its empty form between calls, while the other
 * fields keep their last values until they are set again.
 */
package com.torvelix.live.model.entity;

/**
 * 类功能描述 聊天用户信息
 */
public class AVChatInfo {

    /**
     * 当前主叫
     */
    private CallEntity callingEntity;
    /**
     * 当前被叫
     */
    private CallEntity calledEntity;
    /**
     * 呼叫唯一标记id
     */
    private String wyid;
    /**
     * 1:普通模式2:速聊模式
     */
    private String type;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 是否为快速匹配
     */
    private String isCallBack;
    /**
     * 服务器给余额可聊时长
     */
    private String totalTime;
    /**
     * 呼叫后服务器给的可聊时长filter
     */
    private String callTotalTime;
    /**
     * 音频聊天单价
     */
    private String audioUnitPrice;
    /**
     * 视频聊天单价
     */
    private String videoUnitPrice;

    /**
     * 聊天ID
     */
    private String orderId;
    /**
     * 记录ID
     */
    private String recordId;
    private String identity;
    /**
     * 优惠券
     */
    private String coupon;
    /**
     * 1.发起呼叫 2:取消呼叫 3:通话结束 4:被叫接听。5:被叫拒绝 /6:音频中断 7:视频中断 8:用户A忙线 9:用户B忙线 / 10:用户A离线 /11:用户B离线。12用户A无人接听13:用户B无人接听 14;断线
     */
    private String callState;
    /**
     * 启动视频的类型
     */
    private int callingState;//视频通话 语音通话类型

    /**
     * volatile makes the assignment in getInstance visible to other threads only after the
     * constructor has finished, which the unlocked first null check in getInstance relies on.
     */
    private static volatile AVChatInfo instance;

    /**
     * Double-checked locking: the outer null check skips the lock once the object exists, and the
     * second check inside the lock keeps two threads that both saw null from each creating an
     * instance.
     */
    public static AVChatInfo getInstance() {
        if (instance == null) {
            synchronized (AVChatInfo.class) {
                if (instance == null) {
                    instance = new AVChatInfo();
                }
            }
        }
        return instance;
    }

    public void reset() {
        clearData();
    }

    /**
     * callingEntity, calledEntity and wyid become null, while type through identity become empty
     * strings, so a null check on getWyCallid and an isEmpty check on getType both see the call as
     * cleared; recordId, coupon, callState, callingState and isChat are not touched here and keep
     * their values across reset.
     */
    private void clearData() {
        callingEntity = null;
        calledEntity = null;
        wyid = null;
        type = "";
        startTime = "";
        isCallBack = "";
        totalTime = "";
        callTotalTime = "";
        audioUnitPrice = "";
        videoUnitPrice = "";
        orderId = "";
        identity = "";
    }


    public static final String TAG = "avchatinfo_object";


    public void setAVChatInfo() {

    }

    /**
     * Boxed Boolean that starts at false; setChat(null) stores null, getChat then returns null,
     * and unboxing that result throws.
     */
    private Boolean isChat = false;


    public CallEntity getCallingEntity() {
        return callingEntity;
    }

    public void setCallingEntity(CallEntity callingEntity) {
        this.callingEntity = callingEntity;
    }

    public CallEntity getCalledEntity() {
        return calledEntity;
    }

    public void setCalledEntity(CallEntity calledEntity) {
        this.calledEntity = calledEntity;
    }

    /**
     * Reads and writes the wyid field, the same id that clearData sets to null.
     */
    public String getWyCallid() {
        return wyid;
    }

    public void setWyCallid(String cid) {
        this.wyid = cid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getIsCallBack() {
        return isCallBack;
    }

    public void setIsCallBack(String isCallBack) {
        this.isCallBack = isCallBack;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getCallTotalTime() {
        return callTotalTime;
    }

    public void setCallTotalTime(String callTotalTime) {
        this.callTotalTime = callTotalTime;
    }

    public String getAudioUnitPrice() {
        return audioUnitPrice;
    }

    public void setAudioUnitPrice(String audioUnitPrice) {
        this.audioUnitPrice = audioUnitPrice;
    }

    public String getVideoUnitPrice() {
        return videoUnitPrice;
    }

    public void setVideoUnitPrice(String videoUnitPrice) {
        this.videoUnitPrice = videoUnitPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCallState() {
        return callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public int getCallingState() {
        return callingState;
    }

    public void setCallingState(int callingState) {
        this.callingState = callingState;
    }

    public Boolean getChat() {
        return isChat;
    }

    public void setChat(Boolean chat) {
        isChat = chat;
    }
}
