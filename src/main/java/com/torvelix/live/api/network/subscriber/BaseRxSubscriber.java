/*
 * Base RxJava 1 subscriber that passes each item to onSucc and turns any failure into a localized
 * message. onError sorts the throwable by type in this order: IOException, HttpException,
 * ApiException, ClassCastException, then anything else. Only ApiException goes through onFail(int,
 * String), which runs code-specific actions and then the plain onFail(String) toast. Subclasses
 * implement onSucc and can override either onFail to replace the toast.
 */
package com.torvelix.live.api.network.subscriber;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dordedor.dzmlive.R;
import com.ljlib.core.util.LogUtil;
import com.torvelix.live.AppContext;
import com.torvelix.live.AppManager;
import com.torvelix.live.api.network.exception.ApiErrorCode;
import com.torvelix.live.api.network.exception.ApiException;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.live.event.NetWorkStopEvent;
import com.torvelix.live.ui.dialog.OutDialog;
import com.torvelix.live.utils.core.ToastUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class BaseRxSubscriber<T> extends Subscriber<T> {


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.i("zoujian", "------onError---" + e.getMessage());
        String errorMsg = AppContext.getInstance().getResources().
                getString(R.string.unknown_error);

        // isConnected returning true means a link exists but the request still failed, which gives
        // network_not_use. When offline it uses network_error and also posts NetWorkStopEvent on
        // the default EventBus.
        if (e instanceof IOException) {
            if (NetworkUtils.isConnected()) {
                errorMsg = AppContext.getInstance().getResources().
                        getString(R.string.network_not_use);
            } else {
                errorMsg = AppContext.getInstance().getResources().
                        getString(R.string.network_error);
                EventBus.getDefault().post(new NetWorkStopEvent());

            }

            onFail(errorMsg);

        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorMsg = AppContext.getInstance().getResources().
                    getString(R.string.network_connection_exception);

            onFail(errorMsg);
        } else if (e instanceof ApiException) {
            // The exception's own message is what the user sees. For example, the converter's
            // error_back_data text with code -1 matches no case in the switch and is simply
            // toasted.
            ApiException apiException = (ApiException) e;
            int errorCode = apiException.getErrorCode();
            String localerror=apiException.getErrorData();
            Log.d("gbl","error = = "+localerror);
            LogUtil.e("   " + errorCode + " " +e.getMessage());
            onFail(errorCode, e.getMessage());
        }else if (e instanceof ClassCastException){
            // Covers a cast failure anywhere in the chain, such as a substituted BaseEntity
            // reaching code that expects another data type.
            errorMsg = AppContext.getInstance().getResources().
                    getString(R.string.data_class_conversion_error);

            onFail(errorMsg);
        }else {
            onFail(errorMsg);
        }

    }



    @Override
    public void onNext(T t) {
        onSucc(t);
    }

    protected abstract void onSucc(T result);

    protected void onFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    protected void onFail(int errorCode, String errorMsg) {

        // There is no default branch, so a code not listed here only gets the toast from the call
        // after the switch.
        switch (errorCode) {
            case ApiErrorCode.ERROR_BLANCE_LACK://余额不足
                showBlanceLack();
                break;
            case ApiErrorCode.ERROR_SESSION_INVALID://被踢
                LogUtil.e("被踢掉");
                break;

            case ApiErrorCode.ERROR_BLACK://开播被禁
                ToastUtil.showToast(AppContext.getInstance().getResources().
                        getString(R.string.live_stop));
                break;
        }
        // Runs for every code, so code 188 shows two toasts: first live_stop, then the server
        // message.
        onFail(errorMsg);
    }

    private void showBlanceLack(){
       // The current activity is read through a weak reference twice: once when the dialog is
       // built, and again on the positive click, which opens the pay page for that activity.
       final WeakReference<Activity> activity=new WeakReference<Activity>(AppManager.getAppManager().currentActivity());
        final OutDialog outDialog=new OutDialog(activity.get(), AppContext.getInstance().getResources().
                getString(R.string.app_tips), AppContext.getInstance().getResources().
                getString(R.string.app_balance_lack));
        outDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outDialog.close();
              UIHelper.showPayPage((Context) activity.get());
            }
        });
        outDialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 outDialog.close();
            }
        });
    }
}
