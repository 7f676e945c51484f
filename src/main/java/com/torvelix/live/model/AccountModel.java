/*
 * Keeps one shared account record in memory: login credentials, third-party login ids, session id,
 * messaging uid and signature, and tokens. It is restored through MDAppUtils under TAG on first
 * access. setAccountInfo copies fields from an AccountInfo, and setter changes are only saved once
 * writeToCache runs. reset and clearCache wipe the login data and save in one step.
 */
package com.torvelix.live.model;

import com.torvelix.live.model.entity.AccountInfo;
import com.torvelix.live.utils.core.MDAppUtils;

import java.io.Serializable;

/**
 * 账号相关数据集合
 */
public class AccountModel implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;
	public static final String TAG = "account_object";

	private boolean isFirst;
	// 是否进入主页
	private boolean isHome;
	// 登录的用户名
	private String loginName;
	// 登录的密码
	private String loginPwd;
	// 是否已登录
	private boolean isLogin;
	// 平台id
	private String thirdUid;
	// 平台类型
	private String thirdType;
	private int loginType;
	// sessionId
	private String sessionId;
	//通讯服务Id
	private String tencentUid;
	//通讯签名
	private String tencentSign;
	private String mid;
	private String media_token;
	private String token;
	private String wy_account; //网易账号

	/**
	 * Declared volatile so a thread that skips the lock in getInstance sees a fully assigned
	 * instance under double-checked locking.
	 */
	private static volatile AccountModel instance;

	// 可序列化 保存到缓存中 应用开启后，从缓存中获取用户的登录信息
	public static AccountModel getInstance() {
		if (instance == null) {
			synchronized (AccountModel.class) {
				// Checks again inside the lock, since another thread may have set the instance
				// while this one waited; returning here stops a second restore from replacing it.
				if (instance != null) return instance;
				Object object = MDAppUtils.restoreObject(TAG);
				// If nothing comes back under TAG, a default instance is created and saved at
				// once, so the next restore finds it.
				if (object == null) {
					object = new AccountModel();
					MDAppUtils.saveObject(TAG, object);
				}
				instance = (AccountModel) object;
			}
		}
		return instance;
	}


	public void writeToCache(){
		MDAppUtils.saveObject(TAG, this);
	}

	public void reset() {
		clearData();
		MDAppUtils.saveObject(TAG, this);
	}

	public void clearCache() {
		clearData();
		MDAppUtils.saveObject(TAG, this);
	}

	/**
	 * Returns login state to defaults. mid, token, wy_account and isHome are not touched, so they
	 * keep their values through reset and clearCache.
	 */
	private void clearData(){
		isFirst = false;
		isLogin = false;
		loginType = 0;
		loginName = null;
		loginPwd = null;
		thirdType = null;
		thirdUid = null;

		sessionId = null;
		tencentUid = null;
		tencentSign = null;
		media_token = null;
	}

	/**
	 * Copies session and messaging values from the entity, and wy_account takes its phone value.
	 * Login flags and credentials stay as they are, and nothing is saved until writeToCache.
	 */
	public void setAccountInfo(AccountInfo info) {
		sessionId = info.getSessionId();
		mid = info.getMid();
		media_token = info.getMedia_token();
		token = info.getToken();
		wy_account = info.getPhone();
		tencentUid = info.getTencentUid();
		tencentSign = info.getTencentSign();
	}

	public String getMedia_token() {
		return media_token;
	}

	public void setMedia_token(String media_token) {
		this.media_token = media_token;
	}

	public boolean isHome() {
		return isHome;
	}

	public void setHome(boolean home) {
		isHome = home;
	}

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean first) {
		isFirst = first;
	}
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}


	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	/**
	 * Replaces the shared instance without saving it. Passing null makes the next getInstance
	 * restore from MDAppUtils again.
	 */
	public static void setInstance(AccountModel instance) {
		AccountModel.instance = instance;
	}

	public String getThirdType() {
		return thirdType;
	}

	public void setThirdType(String thirdType) {
		this.thirdType = thirdType;
	}

	public String getThirdUid() {
		return thirdUid;
	}

	public void setThirdUid(String thirdUid) {
		this.thirdUid = thirdUid;
	}

	public String getTencentUid() {
		return tencentUid;
	}

	public void setTencentUid(String tencentUid) {
		this.tencentUid = tencentUid;
	}

	public String getTencentSign() {
		return tencentSign;
	}

	public void setTencentSign(String tencentSign) {
		this.tencentSign = tencentSign;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
}
