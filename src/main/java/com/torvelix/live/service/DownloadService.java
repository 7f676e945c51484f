/*
 * Downloads one file over HTTP with OkHttp into the app's downloads folder and reports to a single
 * bound callback. Intent extras are read on start or bind. A client binds, sets its callback
 * through DownloadBinder, then calls start. The request runs on OkHttp's own thread, while
 * progress and the final result are posted to the main looper, so the callback and the clearing of
 * mCall both run on the main thread. A non-null mCall marks a running download; it is cleared and
 * the service stopped when the download ends.
 */
package com.torvelix.live.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.torvelix.live.interfaces.ICallbackResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件：extras "download_url"、"title"（文件名，扩展名取自 url）。
 * 绑定后 addCallback + start 开始下载；下载中回调进度（Integer，0-100），完成时回调下载好的 File，
 * 失败时回调异常，然后服务停止
 */
public class DownloadService extends Service {

    private final DownloadBinder mBinder = new DownloadBinder();
    /**
     * OkHttp delivers its callbacks on a background thread, so every result is posted through this
     * main-looper handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private String mTitle;
    /**
     * There is one listener; addCallback replaces any earlier one. While it is null, reports are
     * dropped, but the download still runs to the end and the service still stops.
     */
    private ICallbackResult mCallback;
    private Call mCall;

    public class DownloadBinder extends Binder {

        public void addCallback(ICallbackResult callback) {
            mCallback = callback;
        }

        public void start() {
            download();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readExtras(intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readExtras(intent);
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    private void readExtras(Intent intent) {
        // Extras are taken only when download_url is present, so an intent without it keeps the
        // URL and title of an earlier intent.
        if (intent != null && intent.hasExtra("download_url")) {
            mUrl = intent.getStringExtra("download_url");
            mTitle = intent.getStringExtra("title");
        }
    }

    private void download() {
        // One download at a time; a second start() while running is ignored.
        if (mCall != null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        final File file = targetFile();
        mCall = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream in = response.body().byteStream();
                    long total = response.body().contentLength();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        long read = 0;
                        int percent = -1;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            read += n;
                            // Percent is bytes read over Content-Length, e.g. 409600 of 1638400
                            // bytes gives 25. When the length is unknown (-1) or 0, now stays -1,
                            // so -1 is reported once after the first chunk and never again.
                            // Progress is posted only when the integer changes, which keeps the
                            // main-thread queue short.
                            int now = total > 0 ? (int) (read * 100 / total) : -1;
                            if (now != percent) {
                                percent = now;
                                report(percent);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    // The callback gets the file only after the output stream is closed, so the
                    // file is complete when the callback sees it.
                    done(file);
                } catch (IOException e) {
                    // Any IOException, including the HTTP status error thrown above, removes the
                    // target file before the exception is reported.
                    file.delete();
                    done(e);
                } finally {
                    // The response is closed on every path, which releases its connection.
                    response.close();
                }
            }
        });
    }

    private File targetFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // For example, .../app/v2.apk gives v2.apk, and with title "Live" it gives Live.apk. A URL
        // without a path segment gives "download", or just "Live" when a title is set, since there
        // is then no dot.
        String name = Uri.parse(mUrl).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        if (!TextUtils.isEmpty(mTitle)) {
            int dot = name.lastIndexOf('.');
            name = mTitle + (dot >= 0 ? name.substring(dot) : "");
        }
        return new File(dir, name);
    }

    /**
     * The parameter is an Object because the same callback receives Integer progress, the File, or
     * an IOException, and the receiver tells them apart by type.
     */
    private void report(final Object progress) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.OnBackResult(progress);
                }
            }
        });
    }

    private void done(final Object result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing mCall here lets start() run again. stopSelf follows every outcome, but
                // the service is destroyed only once no client stays bound.
                mCall = null;
                if (mCallback != null) {
                    mCallback.OnBackResult(result);
                }
                stopSelf();
            }
        });
    }
}
