/*
 * Checks the server for a newer app version and responds with dialogs. checkUpdate starts a
 * Retrofit/Rx request. On success, the response is stored in mUpdate, and onFinshCheck compares
 * its version code with the installed one, showing update info when the server's is higher. isShow
 * decides whether failure toasts and the already-latest dialog also appear. The context is cast to
 * Activity for the dialogs, so it must be one.
 */
package com.torvelix.live.utils.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.model.entity.UpdateInfo;
import com.torvelix.live.ui.dialog.OutDialog;

/**
 * 更新控制类
 *
 */
public class UpdateManager {
	private Context mContext;
	/**
	 * When false, the user sees nothing unless a newer version exists.
	 */
	private boolean isShow = false;
	/**
	 * Server response; it stays null until a request succeeds, and while it is null haveNew
	 * returns false.
	 */
	private UpdateInfo mUpdate;
	private ProgressDialog _waitDialog;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param isShow
	 */
	public UpdateManager(Context context, boolean isShow) {
		mContext = context;
		this.isShow = isShow;
	 
	}

	private void getAppInit() {
		// Sends "3" and the installed version code; results arrive through the subscriber
		// callbacks, not a return value.
		RetrofitHelper
				.getInstance()
				.getAccountApi()
				.featchVersionInfo("3",
						AppUtils.getAppInfo(AppContext.getInstance()).getVersionCode())
				.compose(RxHelper.<UpdateInfo> defaultHandleResult())
				.subscribe(new BaseRxSubscriber<UpdateInfo>() {

					@Override
					protected void onSucc(UpdateInfo update) {
						mUpdate = update;
						UpdateManager.this.onFinshCheck();
					}

					@Override
					protected void onFail(String msg) {
					    // Failure messages are shown only when isShow is true.
					    if(isShow){
							ToastUtil.showToast(msg);
						}
					}
				});
	}

	/**
	 * 判断是否需要版本升级
	 * 
	 * @return
	 */
	public boolean haveNew() {
		boolean isHaveNew = false;
		if (mUpdate == null) {
			isHaveNew = false;
		} else {
			isHaveNew = false;
			// Example: installed 10 and server 11 gives true; an equal or lower server code gives
			// false.
			int curVersionCode = AppUtils.getAppInfo(AppContext.getInstance()).getVersionCode();
			if (curVersionCode < mUpdate.getVersionCode()) {
				isHaveNew = true;
			}
		}
		return isHaveNew;
	}

	public void checkUpdate() {
		if (isShow) {
			showCheckDialog();
		}
		// The wait-dialog step runs before the request is sent.
		getAppInit();
	}

	private void onFinshCheck() {
		if (haveNew()) {
			showUpdateInfo();
		} else {
			if (isShow) {
				showLatestDialog();
			}
		}
	}

	private void showCheckDialog() {
	}

	private void hideCheckDialog() {
		if (_waitDialog != null) {
			_waitDialog.dismiss();
		}
	}

	private void showUpdateInfo() {
		if (mUpdate != null) {
			// Turns literal backslash-n sequences in the server text into real line breaks.
			String logo = mUpdate.getUpdateLogo().replace("\\n", "\n");
			final OutDialog outDialog = new OutDialog((Activity) mContext, mContext.getString(R.string.find_new_version), logo, 3);
			outDialog.setPositiveButton(new View.OnClickListener() {
				@Override 
				public void onClick(View v) {
					// Hands the server-provided download URL to the dialog when the positive
					// button is tapped.
					outDialog.downLoadUrl(mUpdate.getDownloadUrl());
				}
			});
		}
	}

	// 显示已经是最新的对话框
	private void showLatestDialog() {
		// Reached only when isShow is true; its button just closes the dialog.
		final OutDialog outDialog = new OutDialog(
				(Activity) mContext,
				mContext.getResources().getString(R.string.version_tip_info),
				mContext.getResources().getString(R.string.version_new_in),1);
				outDialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						outDialog.close();
					}
				});
	}

	private void showFaileDialog() {
		final OutDialog outDialog = new OutDialog((Activity) mContext,
				"提示信息",
				"网络异常，无法获取新版本信息",1);
		outDialog.setPositiveButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				outDialog.close();
			}
		});
	}
}
