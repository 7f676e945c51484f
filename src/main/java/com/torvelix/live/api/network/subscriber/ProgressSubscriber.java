/*
 * Subscriber that shows a cancellable load dialog for the duration of a request. onStart shows the
 * dialog, onCompleted and onError dismiss it, and cancelling it unsubscribes through
 * onCancelProgress. Errors map to the same localized strings as BaseRxSubscriber, but every case
 * calls onFail(int, String), using -1 for non-API errors. That method is empty here, so nothing
 * appears unless a subclass overrides it.
 */
package com.torvelix.live.api.network.subscriber;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.network.exception.ApiException;
import com.torvelix.live.api.view.ProgressCancelListener;
import com.torvelix.live.api.view.SimpleLoadDialogHandler;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ProgressSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener {
    private SimpleLoadDialogHandler dialogHandler;

    protected void onFail(int errorCode, String errorMsg) {

    }

    public ProgressSubscriber(Context context) {
        dialogHandler = new SimpleLoadDialogHandler(context, this, true);
    }


    public void showProgressDialog() {
        if (dialogHandler != null) {
            dialogHandler.show();
        }
    }

    private void dismissProgressDialog() {
        if (dialogHandler != null) {
            dialogHandler.dismiss();
            // Clearing the handler makes any later show or dismiss call a no-op, so the dialog
            // cannot reappear once the request has finished.
            dialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = AppContext.getInstance().getResources().
                getString(R.string.unknown_error);

        if (e instanceof IOException) {
            if (NetworkUtils.isConnected()) {
                errorMsg = AppContext.getInstance().getResources().
                        getString(R.string.network_not_use);
            } else {
                errorMsg = AppContext.getInstance().getResources().
                        getString(R.string.network_error);
            }
            // -1 equals ApiErrorCode.ERROR_SERVER_NONE and marks errors that have no server code.
            onFail(-1, errorMsg);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorMsg = AppContext.getInstance().getResources().
                    getString(R.string.network_connection_exception);

            onFail(-1, errorMsg);
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            int errorCode = apiException.getErrorCode();
            onFail(errorCode, e.getMessage());
        } else if (e instanceof ClassCastException) {
            errorMsg = AppContext.getInstance().getResources().
                    getString(R.string.data_class_conversion_error);
            onFail(-1, errorMsg);
        } else {
            onFail(-1, errorMsg);
        }

        // Dismissal comes after onFail, so the dialog is still visible while the subclass handles
        // the error.
        dismissProgressDialog();

    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        onSucc(t);
    }

    protected abstract void onSucc(T result);

    @Override
    public void onCancelProgress() {
        // The check skips unsubscribe when the subscription has already ended.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }


}
