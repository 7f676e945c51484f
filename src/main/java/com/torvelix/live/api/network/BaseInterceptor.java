/*
 * Application-wide OkHttp interceptor that warns when the device is offline and appends the
 * current session id to requests for the app's own API. The offline toast is posted to the current
 * activity's UI thread, and the request proceeds either way.
 */
package com.torvelix.live.api.network;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppContext;
import com.torvelix.live.AppManager;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.utils.core.ToastUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();

        //add sessionid
        HttpUrl originalHttpUrl = originalRequest.url();

        final String urlStr = originalHttpUrl.url().toString();
        final Activity activity = AppManager.getAppManager().currentActivity();

        // intercept runs on the thread executing the call, so the toast is posted through
        // runOnUiThread; the request is not cancelled here.
        if (!NetworkUtils.isConnected()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(activity.getResources().getString(R.string.no_network));
                }
            });
        }

        Response response;

        // For example, BASE_API + "user/info?x=1" with session id s1 becomes BASE_API +
        // "user/info?x=1&session_id=s1"; existing query parameters stay.
        if (urlStr.startsWith(ConfigConstant.BASE_API()) && canAddSessionId(urlStr)) {
            HttpUrl url = originalHttpUrl.newBuilder()
                    .addQueryParameter("session_id", AppContext.getInstance().getSessionId())
                    .build();
            // Copying method and body keeps POST form data intact, so only the URL differs from
            // the original request.
            Request request = originalRequest.newBuilder()
                    .url(url)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();

            response = chain.proceed(request);
        } else {
            response = chain.proceed(originalRequest);
        }

        return response;
    }

    /**
     * Plain substring checks over the whole URL string, query included, plus a non-empty session
     * id.
     */
    private boolean canAddSessionId(String urlStr) {
        return !urlStr.contains("login")
                && !urlStr.contains("get_code")
                && !urlStr.contains("register")
                && !urlStr.contains("init_info")
                && !TextUtils.isEmpty(AppContext.getInstance().getSessionId());
    }
}
