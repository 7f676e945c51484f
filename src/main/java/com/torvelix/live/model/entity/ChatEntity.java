/*
 * Carries the data for starting a chat call between screens as a Parcelable: time allowance, order
 * number, audio and video unit prices, the anchor's mid, call id, video call id, audio and video
 * record ids, balance and coupon. All fields are public Strings, and several accessors use other
 * names than the fields they touch; for example, getAudioUnitPrice reads one_one_price and
 * setCoupon writes ticket. getChatEntityString turns one entity into a single line of text.
 */
package com.torvelix.live.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类功能描述:发起語音聊天實體來回傳遞數據
 */
public class ChatEntity implements Parcelable {

    /**
     * 聊天时长
     */
    public String totaltime;
    /**
     * orderNumber 訂單號
     */
    public String ordernumber;
    /**
     * 音频聊天单价
     */
    public String one_one_price;
    /**
     * 视频聊天单价
     */
    public String video_one_one_price;
    /**
     * 主播的mid
     */
    public String mid;
    /**
     * 聊天唯一id
     */
    public String callid;
    /**
     * 视频通话记录
     */
    public String videoCallId;
    /**
     * 音频通话记录
     */
    public String audioRecodeId;
    /**
     * 视频通话记录
     */
    public String videoRecodeId;
    /**
     * 余额
     */
    public String coin;
    /**
     * 优惠券
     */
    public String ticket;


    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }


    public void setVideoUnitPrice(String videoUnitPrice) {
        video_one_one_price = videoUnitPrice;
    }

    public void setAudioUnitPrice(String audioUnitPrice) {
        one_one_price = audioUnitPrice;
    }

    public String getAudioUnitPrice() {
        return one_one_price;
    }

    public String getVideoUnitPrice() {
        return video_one_one_price;
    }

    /**
     * videoCallId, audioRecodeId and videoRecodeId have setters but no getters, so other code
     * reads them through the public fields.
     */
    public void setVideoCallId(String videoId) {
        videoCallId = videoId;
    }

    public void setVideoRecodeId(String videoRecodeId) {
        this.videoRecodeId = videoRecodeId;
    }

    public void setAudioRecodeId(String audioRecodeId) {
        this.audioRecodeId = audioRecodeId;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoupon(String coupon) {
        ticket = coupon;
    }

    public String getCoupon() {
        return ticket;
    }

    /**
     * 拼接可聊时长、单价、callid、余额与优惠券的描述文本
     *
     * @param chatEntity chatEntity
     * @return String
     */
    public static String getChatEntityString(ChatEntity chatEntity) {
        // chatEntity must not be null, since each getter is called on it; a null field shows as
        // the text null. Example: totaltime "60", prices "10" and "20", callid "c1", coin "500"
        // and no coupon give " 可通话时间totalTime: 60 audioPirce10  videoPrice 20  callid : c1 余额 coin
        // 500  劵 coupon: null".
        String chatString = " 可通话时间totalTime: " + chatEntity.getTotaltime()
                + " audioPirce" + chatEntity.getAudioUnitPrice()
                + "  videoPrice " + chatEntity.getVideoUnitPrice()
                + "  callid : " + chatEntity.getCallid()
                + " 余额 coin " + chatEntity.getCoin()
                + "  劵 coupon: " + chatEntity.getCoupon();
        return chatString;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mid first, followed by every other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven writeString calls; a field added here must be read at the same position in the
        // Parcel constructor, or every later field shifts.
        dest.writeString(this.mid);
        dest.writeString(this.totaltime);
        dest.writeString(this.ordernumber);
        dest.writeString(this.one_one_price);
        dest.writeString(this.video_one_one_price);
        dest.writeString(this.callid);
        dest.writeString(this.videoCallId);
        dest.writeString(this.audioRecodeId);
        dest.writeString(this.videoRecodeId);
        dest.writeString(this.coin);
        dest.writeString(this.ticket);
    }

    /**
     * Reads back all fields, in the order writeToParcel wrote them. This is the only constructor the
     * class declares.
     */
    protected ChatEntity(Parcel in) {
        this.mid = in.readString();
        this.totaltime = in.readString();
        this.ordernumber = in.readString();
        this.one_one_price = in.readString();
        this.video_one_one_price = in.readString();
        this.callid = in.readString();
        this.videoCallId = in.readString();
        this.audioRecodeId = in.readString();
        this.videoRecodeId = in.readString();
        this.coin = in.readString();
        this.ticket = in.readString();
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, which the nested CREATOR can
     * call because it is declared inside the class; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<ChatEntity> CREATOR = new Parcelable.Creator<ChatEntity>() {
        @Override
        public ChatEntity createFromParcel(Parcel source) {
            return new ChatEntity(source);
        }

        @Override
        public ChatEntity[] newArray(int size) {
            return new ChatEntity[size];
        }
    };


}
