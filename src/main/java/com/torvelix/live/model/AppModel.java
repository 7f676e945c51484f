/*
 * Holds app-wide configuration gathered from two sources. setAppOutConfig takes platform info and
 * live config from an AppOuterInfo, and setAppCofig adds trade, OSS and share settings from an
 * AppEntity. The instance is restored through MDAppUtils under TAG when first requested, and reset
 * and clearCache null the config objects and save. Two flags record which of the two config steps
 * has run.
 */
package com.torvelix.live.model;

import com.torvelix.live.AppContext;
import com.torvelix.live.model.entity.AppEntity;
import com.torvelix.live.model.entity.AppOuterInfo;
import com.torvelix.live.model.entity.LiveConfig;
import com.torvelix.live.model.entity.PlatInfo;
import com.torvelix.live.model.entity.ShareEntity;
import com.torvelix.live.model.entity.TradeEntity;
import com.torvelix.live.model.entity.UpdateInfo;
import com.torvelix.live.utils.core.MDAppUtils;
import com.umeng.message.PushAgent;

import java.io.Serializable;

public class AppModel implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;


	public static final String TAG = "app_object";

	private PlatInfo mPlatInfo;
	private TradeEntity mTradeInfo;
	private AppEntity.OssInfo mOssInfo;
	private LiveConfig mLiveConfig;

	private UpdateInfo update;
	private ShareEntity mShareInfo;
	private String imageHeader;
	private int versionCode;

	private boolean havaOutInit = false;
	private boolean haveInnerInit = false;

	private static AppModel instance;

	// 可序列化 保存到缓存中 应用开启后，从缓存中获取应用配置信息
	public static AppModel getInstance() {
		// On the first call, restores the saved instance under TAG, or creates and saves a default
		// one when nothing is stored.
		if (instance == null) {
			synchronized (AppModel.class) {
				Object object = MDAppUtils.restoreObject(TAG);
				if (object == null) {
					object = new AppModel();
					MDAppUtils.saveObject(TAG, object);
				}
				instance = (AppModel) object;
			}
		}
		return instance;
	}


	public void writeToCache(){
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
	 * Leaves versionCode and the two init flags unchanged.
	 */
	private void clearData(){
		mPlatInfo = null;
		mTradeInfo = null;
		mOssInfo = null;
		mLiveConfig = null;
		update = null;
		mShareInfo = null;
		imageHeader = null;

	}

	public void setAppOutConfig(AppOuterInfo info) {
		havaOutInit = true;
		this.mPlatInfo = info.getPlatInfo();
		this.mLiveConfig = info.getLiveConfig();
	}

	/**
	 * Needs mLiveConfig already set by setAppOutConfig or setLiveConfig, because only its link
	 * price is written here. Share info comes from the trade info and takes its share-enable
	 * value. imageHeader follows the OSS image value.
	 */
	public void setAppCofig(AppEntity appEntity){
		haveInnerInit = true;
		this.mTradeInfo = appEntity.getTradeInfo();
		this.mOssInfo = appEntity.getOssInfo();
		this.mShareInfo = mTradeInfo.getShareInfo();
		this.mShareInfo.setShareEnable(mTradeInfo.getShareEnable());

		this.imageHeader = mOssInfo.getImageSp();
		this.mLiveConfig.setLinkPrice(appEntity.getmLiveCfg().getLinkPrice());
	}



	/**
	 * Read from the Umeng PushAgent for the app context on each call; the value is not stored in
	 * this object.
	 */
	public String getPushToken(){
		return PushAgent.getInstance(AppContext.getInstance()).getRegistrationId();
	}

	public PlatInfo getPlatInfo() {
		return mPlatInfo;
	}

	public TradeEntity getTradeInfo() {
		return mTradeInfo;
	}

	public AppEntity.OssInfo getOssInfo() {
		return mOssInfo;
	}

	/**
	 * Also refreshes imageHeader from the new OSS info so the two stay in step. A null argument
	 * fails here because getImageSp is called on it.
	 */
	public void setOssInfo(AppEntity.OssInfo ossInfo) {
		mOssInfo = ossInfo;
		imageHeader = mOssInfo.getImageSp();
	}

	public LiveConfig getLiveConfig() {
		return mLiveConfig;
	}

	public void setLiveConfig(LiveConfig mLiveConfig) {
		this.mLiveConfig = mLiveConfig;
	}

	public UpdateInfo getUpdate() {
        return update;
    }

    public void setUpdate(UpdateInfo update) {
        this.update = update;
    }

    public ShareEntity getShareInfo() {
        return mShareInfo;
    }

    public void setShareInfo(ShareEntity mShareInfo) {
        this.mShareInfo = mShareInfo;
    }

    public String getImageHeader() {
        return imageHeader;
    }

    public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public boolean isHavaOutInit() {
		return havaOutInit;
	}

	public void setHavaOutInit(boolean havaOutInit) {
		this.havaOutInit = havaOutInit;
	}
	public boolean isHaveInnerInit() {
		return haveInnerInit;
	}

	public void setHaveInnerInit(boolean haveInnerInit) {
		this.haveInnerInit = haveInnerInit;
	}
	

}
