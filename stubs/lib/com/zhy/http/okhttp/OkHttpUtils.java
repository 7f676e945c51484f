// Stand-in for hongyangAndroid okhttputils (not served by any registry): a GET built by chained calls is
// handed to OkHttp 3 and its body saved through a FileCallBack, whose callbacks run on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpClient sClient;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            // The library can also take a client made by the app through initClient; here a
            // default OkHttpClient is the only one.
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).tag(tag).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /** Starts the download; the callback's id is 0 (no id was set). */
        public void execute(final FileCallBack callback) {
            final int id = 0;
            // Only onError or onResponse reaches the callback here; the library also calls
            // onBefore before the request is sent and onAfter once the result is delivered, both
            // on the main thread.
            getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(callback, call, e, id);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        final File file = callback.saveFile(response, id);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(file, id);
                            }
                        });
                    } catch (Exception e) {
                        sendError(callback, call, e, id);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void sendError(final FileCallBack callback, final Call call, final Exception e, final int id) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, id);
                }
            });
        }
    }
}
