/*
 * Adapts Retrofit's Callback to subclass hooks: onResponse passes a 2xx response with a nonzero
 * status to onSucc and anything else to onFail(String), and both onResponse and onFailure end with
 * onComplete.
 */
package com.torvelix.live.api.network;

import android.util.Log;

import com.dordedor.dzmlive.R;
import com.ljlib.core.util.LogUtil;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.network.exception.ApiException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseCallback<T> implements Callback<T> {
    protected void onComplete() {
    }

    protected void onFail(int code, String message) {
    }

    protected abstract void onFail(String message);

    protected abstract void onSucc(Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            if (response.code() != 0) {
                Log.d("gbl","response == " + response.toString());
                onSucc(response);
            } else {
                onFail(response.message());
            }
        } else {
            onFail(response.message());
        }

        onComplete();
    }

    @Override
    public void onFailure(Call<T> call, final Throwable t) {
        // Network and HTTP exceptions get no extra handling here; they fall through to
        // onFail(String) below.
        if (t instanceof HttpException||t instanceof IOException) {

        }else if (t instanceof ApiException) {
            ApiException ex = (ApiException) t;
            int errorCode = ex.getErrorCode();

            // Code 6205 only logs the session_out text; every ApiException code then reaches
            // onFail(int, String).
            switch (errorCode) {
                // session expired
                case 6205:
                    LogUtil.e(AppContext.getInstance().getResources().getString(R.string.session_out));
                    break;
            }
            onFail(errorCode, ((ApiException) t).getMessage());
        }
        // For an ApiException both onFail overloads run, first with the code, then with the
        // message alone.
        onFail(t.getMessage());
        onComplete();
    }
}
