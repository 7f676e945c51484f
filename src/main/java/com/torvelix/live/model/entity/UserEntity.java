/*
 * Holds one user's account, profile, wallet and VIP data as Gson maps it from JSON. Each
 * @SerializedName gives the JSON key, and unannotated fields such as identify, usersig, sex or
 * coin use their own names as keys. Many counts, balances and flags are kept as the strings the
 * JSON carries, while others are int or long, so callers must parse the strings before any
 * arithmetic. Every field is a String, int or long, so a whole instance can pass through Java
 * serialization. There is no logic beyond plain getters and setters.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 用户实体类
 */
public class UserEntity implements Serializable {

	//"session_id": "", 会话id
	@SerializedName("session_id")
	private String sessionId;
	//"media_token":""
	@SerializedName("media_token")
	private String media_token;
	//"identify": "", 用户标识
	private String identify;
	//"usersig": "", 用户sig
	private String usersig;
	/**
	 * Gson fills this from the key mid. It has no setter and is read through getMemberId, so in
	 * this class only deserialization or the three-argument constructor sets it.
	 */
	@SerializedName("mid")
	private String mid;
	//"tencent_uid": "", 腾讯id
	@SerializedName("tencent_uid")
	private String tencentUid;
	/**
	 * Kept as a String here, while UserFansInfo holds its user_pic as an int, so moving the value
	 * between the two needs a conversion.
	 */
	@SerializedName("user_pic")
	private String userPic;
	//"phone":"",手机号
	@SerializedName("phone")
	private String phoneNum;
	//"num": 1,随机数
	private int num;
	/**
	 * "nickname":""昵称,
	 */
	@SerializedName("nickname")
	private String nickName;

	/**
	 * "true_name":""真名,
	 */
	@SerializedName("true_name")
	private String trueName;
	/**
	 * "sex": "男",     性别
	 */
	private String sex;
	/**
	 * "flag": 1,     是否是穿造地主用户 0否，1是
	 */
	private int flag;
	/**
	 * 开通时长（个月）
	 */
	@SerializedName("vip_days")
	private String vipDays;

	/**
	 * "vip":0         是否是VIP
	 */
	private int vip;
	/**
	 * "vip_expire_time": 1493712770,  vip过期时间
	 */
	@SerializedName("vip_expire_time")
	private long vipExpireTIme;

	/**
	 * "age": "20",  年龄
	 */
	private String age;

	/**
	 * "birthday": 1493712770,  生日
	 */
	private String birthday;

	/**
	 * "emotion": ""  情感状态
	 */
	private String emotion;

	/**
	 * The field is named getLevel, so its accessors are getGetLevel and setGetLevel rather than
	 * getLevel. Gson reads it from get_level.
	 */
	@SerializedName("get_level")
	private int getLevel;
	@SerializedName("give_level")
	private int giveLevel;
	/**
	 * "fanscount": "12", 粉丝数量
	 */
	private String fanscount;
	/**
	 * "followcount": "2", 关注数量
	 */
	private String followcount;

	/**
	 * "signature": "", 个性签名
	 */
	private String signature;
	/**
	 * "user_face": "",头像
	 */
	@SerializedName("user_face")
	private String avatarUrl;
	/**
	 * "isfollow": 1 是否关注
	 */
	@SerializedName("isfollow")
	private String isFollow;

	/**
	 * "coin": ""   主播余额
	 */
	private String coin;
	/**
	 * "give_coin": ""   用户余额
	 */
	@SerializedName("give_coin")
	private String giveCoin;
	/**
	 * "newmessagecount":""  未读消息数量
	 */
	private int newmessagecount;

	/**
	 * The text from treasure_box_open is stored unchanged. Nothing here turns it into a boolean,
	 * so callers must compare the string themselves.
	 */
	@SerializedName("treasure_box_open")
	private String isBox;

	/**
	 * Only a getter exists for liveMoney, so outside code can read this value after parsing but
	 * not change it.
	 */
	@SerializedName("live_money")
	private String liveMoney;
	/**
	 * "get_ticket":""  主播魅力值
	 */
	@SerializedName("get_ticket")
	private int ticket;

	/**
	 * 用户类型标识 0 普通 1 主播 2 经纪人
	 */
	private int state;

	/**
	 * "room_id": ""
	 */
	@SerializedName("room_id")
	private int roomNum;


	/**
	 * "是否设置了提现密码
	 */
	@SerializedName("have_pass")
	private String havePwd;

	/**
	 * Kept as the string the JSON sends. This class does no conversion to a number or enum.
	 */
	@SerializedName("on_line_status")
	private String onLineStatus;

	@SerializedName("alipay_code")
	private String alipayCode;

	@SerializedName("wechat_code")
	private String wechatCode;

	/**
	 * 密聊费用
	 */
	@SerializedName("video_one_one_price")
	private String videoPrice;


	/**
	 * "province": ""
	 */
	private String province;
	/**
	 * "city": ""
	 */
	private String city;
	/**
	 * 用户标签
	 */
	@SerializedName("flag_code")
	private int flagCode;
	/**
	 * 主播审核状态
	 */
	private int audit_status;

	/**
	 * Leaves every String null and every number 0. Gson can use this constructor to build the
	 * instance before writing fields from JSON, so keys absent from the JSON keep these defaults.
	 */
	public UserEntity() {

	}

	/**
	 * Builds a partial user from three values. The avatar goes into avatarUrl, the user_face
	 * field, not into userPic, and every other field stays null or 0.
	 */
	public UserEntity(String mid, String nickName, String avatar) {
		this.mid = mid;
		this.nickName = nickName;
		this.avatarUrl = avatar;
	}

	/**
	 * The accessor keeps the snake_case field name, so it is getMedia_token, not getMediaToken.
	 */
	public String getMedia_token() {
		return media_token;
	}

	public void setMedia_token(String media_token) {
		this.media_token = media_token;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Returns the mid field under a different name from the field and its JSON key. Search for
	 * getMemberId when tracing where mid is read.
	 */
	public String getMemberId() {
		return mid;
	}

	public String getTencentUid() {
		return tencentUid;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getUserPic() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getUsersig() {
		return usersig;
	}

	public void setUsersig(String usersig) {
		this.usersig = usersig;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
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

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getAge() {
		return age;
	}

	public String getCoin() {
		return coin;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public String getEmotion() {
		return emotion;
	}

	public void setEmotion(String emotion) {
		this.emotion = emotion;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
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

	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public int getNewmessagecount() {
		return newmessagecount;
	}

	public void setNewmessagecount(int newmessagecount) {
		this.newmessagecount = newmessagecount;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getFlagCode() {
		return flagCode;
	}

	public void setFlagCode(int flagCode) {
		this.flagCode = flagCode;
	}

	public String getHavePwd() {
		return havePwd;
	}

	public void setHavePwd(String havePwd) {
		this.havePwd = havePwd;
	}

	/**
	 * room_id is read as an int and has no setter. A non-numeric room_id in the JSON makes Gson
	 * fail rather than store it.
	 */
	public int getRoomNum() {
		return roomNum;
	}

	/**
	 * Unlike the int time fields in UserNews, vip_expire_time is kept as a long, so values beyond
	 * the int range still fit.
	 */
	public long getVipExpireTIme() {
		return vipExpireTIme;
	}

	public void setVipExpireTIme(long vipExpireTIme) {
		this.vipExpireTIme = vipExpireTIme;
	}

	public String getVipDays() {
		return vipDays;
	}

	public void setVipDays(String vipDays) {
		this.vipDays = vipDays;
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

	public String getIsBox() {
		return isBox;
	}

	public void setIsBox(String isBox) {
		this.isBox = isBox;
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

	public String getOnLineStatus() {
		return onLineStatus;
	}

	public void setOnLineStatus(String onLineStatus) {
		this.onLineStatus = onLineStatus;
	}

	public String getAlipayCode() {
		return alipayCode;
	}

	public void setAlipayCode(String alipayCode) {
		this.alipayCode = alipayCode;
	}

	public String getWechatCode() {
		return wechatCode;
	}

	public void setWechatCode(String wechatCode) {
		this.wechatCode = wechatCode;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getVideoPrice() {
		return videoPrice;
	}

	public void setVideoPrice(String videoPrice) {
		this.videoPrice = videoPrice;
	}
}
