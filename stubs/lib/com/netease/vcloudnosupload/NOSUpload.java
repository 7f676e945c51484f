// Stand-in for the NetEase VOD upload SDK (com.netease.vcloudnosupload, not served by any registry):
// instead of NetEase's storage it sends the file to the app's backend stand-in, as a multipart POST
// to ConfigConstant.BASE_API() + "upload" with the fields bucket, object, token, accid, context and
// the file part "file". fileUploadInit names the object (the name the app keeps and later sends as
// a link); the server stores the bytes under it and its reply (CallRet.getResponse(), the usual
// {"code","msg","data":{"name","url"}}) gives the URL they are served from. Resume contexts are
// kept in the default SharedPreferences, keyed by file path.
package com.netease.vcloudnosupload;

import android.content.Context;
import android.preference.PreferenceManager;

import com.netease.cloud.nos.android.core.CallRet;
import com.torvelix.live.common.ConfigConstant;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileInputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class NOSUpload {
    /** The storage bucket of every object this uploader names. */
    public static final String BUCKET = "vod";
    public static final int ERROR_PARAMETER = 400;

    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }

    /** A running upload. */
    public static class UploadExecutor {
        private final Thread thread;
        private volatile Call call;
        private volatile boolean canceled;

        UploadExecutor(Thread thread) {
            this.thread = thread;
        }

        /** Waits until the upload has ended (its last callback has run). */
        public void join() throws InterruptedException {
            thread.join();
        }

        public void cancel() {
            canceled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }
    }

    private static NOSUpload instance;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private Context context;
    private Config config = new Config();
    private AcceleratorConfig acceConfig = new AcceleratorConfig();

    private NOSUpload(Context context) {
        this.context = context;
    }

    /** The context is only used for preferences, through its application context. */
    public static synchronized NOSUpload getInstace(Context context) {
        if (instance == null) {
            instance = new NOSUpload(context);
        }
        return instance;
    }

    public void setConfig(Config config) {
        this.config = config == null ? new Config() : config;
    }

    public void setAcceConfig(AcceleratorConfig config) {
        acceConfig = config == null ? new AcceleratorConfig() : config;
    }

    /**
     * Names a new object for the file (a fresh id plus the file's extension) and hands back the
     * token of the configured account, the bucket and that name, on the uploader's thread.
     */
    public void fileUploadInit(final String originFileName, String userFileName, int typeId, int presetId,
                               String uploadCallbackUrl, String description, int watermarkId, String userDefInfo,
                               final NOSUploadHandler.UploadInitCallback callback) {
        pool.execute(() -> {
            if (originFileName == null || originFileName.isEmpty()) {
                callback.onFail(ERROR_PARAMETER, "originFileName is empty");
                return;
            }
            int dot = originFileName.lastIndexOf('.');
            String object = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : originFileName.substring(dot));
            callback.onSuccess(config.token == null ? "" : config.token, BUCKET, object);
        });
    }

    public String getUploadContext(File file) {
        return prefs().getString(key(file), null);
    }

    public void setUploadContext(File file, String uploadContext) {
        prefs().edit().putString(key(file), uploadContext).apply();
    }

    /**
     * Starts sending the file on a thread of its own and returns at once. A given upload context
     * is sent along (the backend stand-in keeps no partial uploads, so the whole file goes each
     * time); without one a new context is made and reported first.
     */
    public UploadExecutor putFileByHttp(final File file, final String uploadContext, final String bucket,
                                        final String object, final String token,
                                        final NOSUploadHandler.UploadCallback callback) {
        final UploadExecutor[] holder = new UploadExecutor[1];
        Thread thread = new Thread(() -> upload(holder[0], file, uploadContext, bucket, object, token, callback),
                "NOSUpload-" + object);
        holder[0] = new UploadExecutor(thread);
        thread.start();
        return holder[0];
    }

    private void upload(UploadExecutor executor, final File file, String uploadContext, String bucket, String object,
                        String token, final NOSUploadHandler.UploadCallback callback) {
        if (file == null || !file.isFile()) {
            callback.onFailure(new CallRet(0, "no such file: " + file));
            return;
        }
        String ctx = uploadContext;
        if (ctx == null || ctx.isEmpty()) {
            ctx = UUID.randomUUID().toString();
            callback.onUploadContextCreate(uploadContext, ctx);
        }
        final AcceleratorConfig acce = acceConfig;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(acce.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(acce.soTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(acce.soTimeout, TimeUnit.MILLISECONDS)
                .build();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] chunk = new byte[acce.chunkSize];
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(chunk)) > 0; ) {
                        sink.write(chunk, 0, n);
                        sent += n;
                        callback.onProcess(sent, total);
                    }
                }
            }
        };
        Request request = new Request.Builder()
                .url(ConfigConstant.BASE_API() + "upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("bucket", bucket == null ? "" : bucket)
                        .addFormDataPart("object", object == null ? "" : object)
                        .addFormDataPart("token", token == null ? "" : token)
                        .addFormDataPart("accid", config.accid == null ? "" : config.accid)
                        .addFormDataPart("context", ctx)
                        .addFormDataPart("file", file.getName(), fileBody)
                        .build())
                .build();
        CallRet last = null;
        for (int attempt = 0; attempt <= acce.chunkRetryCount && !executor.canceled; attempt++) {
            executor.call = client.newCall(request);
            try (Response response = executor.call.execute()) {
                String body = response.body() == null ? "" : response.body().string();
                last = new CallRet(response.code(), body);
                if (response.isSuccessful() && new JSONObject(body).optInt("code", -1) == 0) {
                    callback.onSuccess(last);
                    return;
                }
                if (response.code() < 500) {
                    break;
                }
            } catch (IOException | org.json.JSONException e) {
                last = new CallRet(0, String.valueOf(e.getMessage()));
            }
        }
        if (executor.canceled) {
            callback.onCanceled(new CallRet(0, "canceled"));
        } else {
            callback.onFailure(last);
        }
    }

    private android.content.SharedPreferences prefs() {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static String key(File file) {
        return "nos_upload_context:" + file.getAbsolutePath();
    }
}
