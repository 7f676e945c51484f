/*
 * Holds trading and feature settings delivered as one JSON object: exchange rates, unit texts,
 * bullet-comment, VIP and SMS prices, push and publish URLs, a nested ShareEntity, many 0/1
 * switches and two fee lists. The fee lists arrive as strings in payLiveFrees and payTimeFress.
 * getLiveFrees and getTimeFress turn them into PriceInfo lists lazily and cache the results in
 * liveFrees and timeFress. Several fields have only getters and are set solely through Gson's
 * reflection. toString prints only the rate, unit, bullet-comment price and URL fields.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TradeEntity {
    /**
     * rRate and eRate hold the raw N from the two ratios in the comments; nothing in this class
     * multiplies or divides by them.
     */
    @SerializedName("recharge_rate")
    private int rRate; //充值汇率 , 人民币：欢乐币 = 1 ：N
    @SerializedName("extract_rate")
    private int eRate;  //提现汇率  欢乐币：人民币 = N ：1
    private List<PriceInfo> liveFrees;//直播价格
    private List<PriceInfo> timeFress;//计时价格
    @SerializedName("recharge_unit")
    private String rUnit;//欢乐币充值对应的人民币单位文案 如“1元=100欢乐币
    @SerializedName("user_get_unit")
    private String uUnit;//用户获得弹幕或者观看回播对应的虚拟币单位文案, eg.“1欢乐币=10金币
    /**
     * danmakuPrice is an int, unlike smsPrice at the end of the class, which is kept as a String.
     */
    @SerializedName("barrage_price")
    private int danmakuPrice; // 价格
    @SerializedName("push_url")
    private String pushUrl;
    @SerializedName("publish_url")
    private String publishUrl;
    /**
     * isVip, vipPrice, payLiveOpen and payTimeOpen have getters but no setters, so only Gson's
     * reflective deserialization sets them.
     */
    @SerializedName("vip_open")
    private int isVip; //VIP开关 0 关闭 1 打开

    /**
     * 充值汇率(钻石兑换比) 人民币：欢乐币
     */
    public int getExchangRate() {
        return exchangRate;
    }

    public void setExchangRate(int exchangRate) {
        this.exchangRate = exchangRate;
    }

    /**
     * The field is declared after its getter and setter; Java allows members in any order, and
     * Gson reads exchange_rate into it either way.
     */
    @SerializedName("exchange_rate")
    private int exchangRate;
    @SerializedName("share")
    private ShareEntity shareInfo;

    public ShareEntity getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareEntity shareInfo) {
        this.shareInfo = shareInfo;
    }

    @SerializedName("vip_price")
    private int vipPrice; //vip费用
    @SerializedName("pay_live_open")//  支付观看直播开关,  0 关闭 1 打开
    private int payLiveOpen;
    @SerializedName("pay_time_open")//  支付计时开关,  0 关闭 1 打开
    private int payTimeOpen;
    @SerializedName("game_switch")//  游戏开关
    private int gameSwitch;
    @SerializedName("mute_switch")//  禁言开关  0 关闭 1 打开
    private int muteSwitch;
    /**
     * A long counted in seconds per its comment, so 600 means ten minutes; code needing
     * milliseconds has to multiply by 1000.
     */
    @SerializedName("mute_time_span")//    禁言时长 单位 秒
    private long muteTimeSpan;
    @SerializedName("blicklist_switch")//  黑名单开关  0 关闭 1 打开
    private int blackSwitch;
    @SerializedName("gift_pond_switch")//  礼物池开关
    private int giftPondSwitch;
    @SerializedName("host_rank_switch")//  主播收益排行榜开关
    private int hostRankSwitch;

    /**直播拨打费用*/
    @SerializedName("pay_live_fees")
    private List<String>    payLiveFrees;
    /**计时拨打费用*/
    @SerializedName("pay_time_fees")
    private List<String>    payTimeFress;

    /**
     * share_allow feeds this top-level switch, which is separate from the bShareEnable inside the
     * nested ShareEntity; Gson reads that one under its own field name.
     */
    @SerializedName("share_allow")
    private int bShareEnable;/*分享开关。0关   1开*/

    public int getrRate() {
        return rRate;
    }

    public int geteRate() {
        return eRate;
    }

    public String getrUnit() {
        return rUnit;
    }

    public void setrUnit(String rUnit) {
        this.rUnit = rUnit;
    }

    public String getuUnit() {
        return uUnit;
    }

    public void setuUnit(String uUnit) {
        this.uUnit = uUnit;
    }

    public void setrRate(int rRate) {
        this.rRate = rRate;
    }

    public void seteRate(int eRate) {
        this.eRate = eRate;
    }

    public int getDanmakuPrice() {
        return danmakuPrice;
    }

    public void setDanmakuPrice(int danmakuPrice) {
        this.danmakuPrice = danmakuPrice;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public int getPayLiveOpen() {
        return payLiveOpen;
    }

    public int getPayTimeOpen() {
        return payTimeOpen;
    }

    public int getGameSwitch() {
        return gameSwitch;
    }

    public void setGameSwitch(int gameSwitch) {
        this.gameSwitch = gameSwitch;
    }

    public int getMuteSwitch() {
        return muteSwitch;
    }

    public void setMuteSwitch(int muteSwitch) {
        this.muteSwitch = muteSwitch;
    }

    public long getMuteTimeSpan() {
        return muteTimeSpan;
    }

    public void setMuteTimeSpan(long muteTimeSpan) {
        this.muteTimeSpan = muteTimeSpan;
    }

    public int getBlackSwitch() {
        return blackSwitch;
    }

    public void setBlackSwitch(int blackSwitch) {
        this.blackSwitch = blackSwitch;
    }

    public int getGiftPondSwitch() {
        return giftPondSwitch;
    }

    public void setGiftPondSwitch(int giftPondSwitch) {
        this.giftPondSwitch = giftPondSwitch;
    }

    public int getHostRankSwitch() {
        return hostRankSwitch;
    }

    public void setHostRankSwitch(int hostRankSwitch) {
        this.hostRankSwitch = hostRankSwitch;
    }

    public List<String> getPayLiveFrees() {
        return payLiveFrees;
    }

    /**
     * Built once and cached, so later changes to payLiveFrees are not reflected. ["10","30"] gives
     * prices 10 and 30, and a null list gives an empty one. Integer.parseInt throws
     * NumberFormatException on entries like "1.5" or null. Because liveFrees is assigned only after
     * the loop, a later call after such a failure parses the whole list again.
     */
    public List<PriceInfo> getLiveFrees() {
        if(liveFrees==null){
            List<PriceInfo> list = new ArrayList<>();
            if(payLiveFrees!=null){
                for(String free :payLiveFrees){
                    PriceInfo priceInfo =new PriceInfo();
                    priceInfo.setPrice(Integer.parseInt(free));
                    list.add(priceInfo);
                }
            }
            liveFrees = list;
        }
        return liveFrees;
    }

    /**
     * Same lazy build as getLiveFrees, but it reads payTimeFress and caches into timeFress; the
     * two caches are independent, so a bad entry in one list does not stop the other from being
     * built.
     */
    public List<PriceInfo> getTimeFress() {
        if(timeFress==null){
            List<PriceInfo> list = new ArrayList<>();
            if(payTimeFress!=null){
                for(String free :payTimeFress){
                    PriceInfo priceInfo =new PriceInfo();
                    priceInfo.setPrice(Integer.parseInt(free));
                    list.add(priceInfo);
                }
            }
            timeFress = list;
        }
        return timeFress;
    }

    public int getShareEnable() {
        return bShareEnable;
    }

    public void setShareEnable(int bShareEnable) {
        this.bShareEnable = bShareEnable;
    }

    @Override
    public String toString() {
        return "TradeEntity{" +
                "rRate=" + rRate +
                ", eRate=" + eRate +
                ", rUnit='" + rUnit + '\'' +
                ", uUnit='" + uUnit + '\'' +
                ", danmakuPrice=" + danmakuPrice +
                ", pushUrl='" + pushUrl + '\'' +
                ", publishUrl='" + publishUrl + '\'' +
                '}';
    }

    /**
     * smsPrice is a String read from sms_price and is declared after toString, which does not
     * print it.
     */
    @SerializedName("sms_price")
    private String smsPrice;

    public String getSmsPrice() {
        return smsPrice;
    }

    public void setSmsPrice(String smsPrice) {
        this.smsPrice = smsPrice;
    }
}
