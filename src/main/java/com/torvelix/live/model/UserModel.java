/*
 * Caches the signed-in user's profile as one shared instance, restored through MDAppUtils under
 * TAG. The profile covers identity, nickname and avatar, coin and level figures, room number,
 * verification state, payout codes and call prices. setUserInfo fills it from a UserEntity, plain
 * setters change single fields, and writeToCache saves the current state. reset and clearCache
 * return the profile fields to their cleared values and save at once. Coin, fan counts and prices
 * are kept as strings, while levels, ticket, room number and status codes are ints.
 */
package com.torvelix.live.model;

import com.torvelix.live.AppConfig;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.utils.core.MDAppUtils;

import java.io.Serializable;

public class UserModel implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;


	public static final String TAG = "user_object";

	private String tencentUid;
	private String mid;
	private String nickName;
	private String avatarUrl;
	private String sex;
	private String coin;
	private String fanscount;
	private String followcount;
	private String isFollow;
	private String signature;
	private String liveMoney;
	private String giveCoin;
	private String alipayCode;
	private String wechatCode;
	private String onLineStatus;

	private int ticket; //映票
	private int giveLevel;
	private int getLevel;

	private int state;
	private String trueName;
	private int audit_status; //认证状态
	private int idStatus;
	private int isVip;
	/**
	 * Holds -1 after clearData and 0 in a newly created instance, so both can mean no room.
	 */
	private int roomNum;  //直播间ID
	private boolean bLiveAnimator;
	private String phone, address;
	/**
	 * Public, so callers can change it directly without going through setMedia_token.
	 */
	public String media_token;
	private double longitude, latitude;

	/**
	 * Written through setJoinRoomWay and read back through isCreateRoom.
	 */
	private boolean isCreateRoom = false;

	private String videoPrice;
	private String audioPrice;

	private static UserModel instance;

	// 可序列化 保存到缓存中 应用开启后，从缓存中获取用户的登录信息
	public static UserModel getInstance() {
		// On the first call, restores the saved profile under TAG, or creates and saves an empty
		// one when nothing is stored.
		if (instance == null) {
			synchronized (UserModel.class) {
				Object object = MDAppUtils.restoreObject(TAG);
				if (object == null) {
					object = new UserModel();
					MDAppUtils.saveObject(TAG, object);
				}
				instance = (UserModel) object;
			}
		}
		return instance;
	}

	public void reset() {
		clearData();
		MDAppUtils.saveObject(TAG, this);
	}

	/**
	 * Uses -1 for roomNum and idStatus as cleared markers, while the other cleared ints go to 0.
	 * sex, the follow counts, ticket, signature, giveCoin, liveMoney, address, location and
	 * bLiveAnimator are not touched.
	 */
	private void clearData(){
		mid = null;
		tencentUid = null;
		nickName = null;
		avatarUrl = null;
		roomNum = -1;
		idStatus = -1;
		isVip = 0;

		phone = null;
		media_token = null;
		trueName = null;
		coin = null;
		state = 0;
		audit_status = 0;
		giveLevel = 0;
		getLevel = 0;

		onLineStatus = null;
		alipayCode = null;
		wechatCode = null;
		audioPrice = null;
		videoPrice = null;

	}

	public void clearCache() {
		clearData();
		MDAppUtils.saveObject(TAG, this);
	}

	public void writeToCache(){
		MDAppUtils.saveObject(TAG, this);
	}

	/**
	 * Copies the profile from the entity. audioPrice, signature, isFollow, address and location
	 * keep their earlier values, and idStatus becomes 1 whatever the entity holds. The video price
	 * also goes to AppConfig.saveVideoPirce. Nothing is saved under TAG until writeToCache.
	 */
	public void setUserInfo(UserEntity info) {
		tencentUid = info.getTencentUid();
		nickName = info.getNickName();
		avatarUrl = info.getAvatarUrl();
		giveCoin = info.getGiveCoin();
		mid = info.getMemberId();
		roomNum = info.getRoomNum();
		isVip = info.getVip();
		phone = info.getPhoneNum();
		media_token = info.getMedia_token();
		trueName = info.getTrueName();
		coin = info.getCoin();
		state = info.getState();
		audit_status = info.getAudit_status();
		onLineStatus = info.getOnLineStatus();
		sex = info.getSex();
		idStatus = 1;
		fanscount = info.getFanscount();
		followcount = info.getFollowcount();
		ticket = info.getTicket();
		giveLevel = info.getGiveLevel();
		getLevel = info.getGetLevel();

		liveMoney = info.getLiveMoney();
		onLineStatus = info.getOnLineStatus();
		alipayCode = info.getAlipayCode();
		wechatCode = info.getWechatCode();
		videoPrice = info.getVideoPrice();

		AppConfig.saveVideoPirce(info.getVideoPrice());
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getIdStatus() {
		return idStatus;
	}

	public void setIdStatus(int idStatus) {
		this.idStatus = idStatus;
	}

	public String getTencentUid() {
		return tencentUid;
	}

	public void setTencentUid(String tencentUid) {
		this.tencentUid = tencentUid;
	}

	public String getMid() {
		return mid;
	}

	/**
	 * Parses mid as a decimal int. A null, non-numeric or out-of-range mid is caught and gives 0:
	 * "1024" gives 1024, while "abc" or "3000000000" give 0.
	 */
	public int getMemberNum() {
		int mNum = 0;
		try {
			mNum = Integer.parseInt(mid);
		}catch (Exception e){
			// mid 为空或非数字时返回 0
		}
		return mNum;
	}

	public static String getTAG() {
		return TAG;
	}

	public String getAlipayCode() {
		return alipayCode;
	}

	public String getWechatCode() {
		return wechatCode;
	}

	public String getOnLineStatus() {
		return onLineStatus;
	}

	public void setOnLineStatus(String onLineStatus) {
		this.onLineStatus = onLineStatus;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getRoomNum() {
		return roomNum;
	}

	public void setRoomNum(int roomNum) {
		this.roomNum = roomNum;
	}

	/**
	 * String form of roomNum, so a cleared model gives "-1".
	 */
	public String getRoomId(){

		return String.valueOf(roomNum);
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	/**
	 * Returns the same value as getAvatarUrl, since no separate original URL is stored.
	 */
	public String getAvatarUrlOrigin() {
		return avatarUrl;
	}



	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public boolean isbLiveAnimator() {
		return bLiveAnimator;
	}

	public void setbLiveAnimator(boolean bLiveAnimator) {
		this.bLiveAnimator = bLiveAnimator;
	}

	public boolean isCreateRoom() {
		return isCreateRoom;
	}

	/**
	 * Stores the flag that isCreateRoom returns.
	 */
	public void setJoinRoomWay(boolean way) {
		this.isCreateRoom = way;
	}


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}



	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getFanscount() {
		return fanscount;
	}

	public void setFanscount(String fanscount) {
		this.fanscount = fanscount;
	}

	public String getFollowcount() {
		return followcount;
	}

	public void setFollowcount(String followcount) {
		this.followcount = followcount;
	}

	public int getTicket() {
		return ticket;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public String getGiveCoin() {
		return giveCoin;
	}

	public void setGiveCoin(String giveCoin) {
		this.giveCoin = giveCoin;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMedia_token() {
		return media_token;
	}

	public void setMedia_token(String media_token) {
		this.media_token = media_token;
	}

	/**
	 * Returns the int copied from the entity's vip value, or 0 after clearData, rather than a
	 * boolean.
	 */
	public int isVip() {
		return isVip;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getCoin() {
		return coin;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public int getGiveLevel() {
		return giveLevel;
	}

	public void setGiveLevel(int giveLevel) {
		this.giveLevel = giveLevel;
	}

	public int getGetLevel() {
		return getLevel;
	}

	public void setGetLevel(int getLevel) {
		this.getLevel = getLevel;
	}

	public String getLiveMoney() {
		return liveMoney;
	}

	public int getAudit_status() {
		return audit_status;
	}

	public void setAudit_status(int audit_status) {
		this.audit_status = audit_status;
	}

	public String getVideoPrice() {
		return videoPrice;
	}

	public void setVideoPrice(String videoPrice) {
		this.videoPrice = videoPrice;
	}

	public String getAudioPrice() {
		return audioPrice;
	}

	public void setAudioPrice(String audioPrice) {
		this.audioPrice = audioPrice;
	}
}
