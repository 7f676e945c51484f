// Stand-in for the Alibaba Cloud OSS Android SDK (not served by any registry): instead of the OSS endpoint
// it sends the file to the app's backend stand-in, as a multipart POST to ConfigConstant.BASE_API() +
// "upload" with the fields bucket and object (the object key) and the file part "file". No credentials are
// sent. An HTTP error or a reply envelope whose code is not 0 is a ServiceException; a file or network
// failure is a ClientException. Callbacks run on a background thread, as with the real SDK.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torvelix.live.common.ConfigConstant;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class OSSClient implements OSS {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /** The endpoint and credentials are those of the real store; the backend stand-in needs neither. */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                putObject(request, callback);
            }
        });
    }

    private void putObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        File file = new File(request.getUploadFilePath());
        if (!file.isFile()) {
            callback.onFailure(request, new ClientException("file not found: " + file), null);
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("bucket", request.getBucketName())
                .addFormDataPart("object", request.getObjectKey())
                .addFormDataPart("file", file.getName(), new ProgressFileBody(request, file))
                .build();
        String url = ConfigConstant.BASE_API() + "upload";
        Response response = null;
        try {
            response = HTTP.newCall(new Request.Builder().url(url).post(body).build()).execute();
            String raw = response.body() == null ? "" : response.body().string();
            String requestId = response.header("X-Request-Id", "");
            String host = response.request().url().host();
            if (!response.isSuccessful()) {
                callback.onFailure(request, null, new ServiceException(response.message(),
                        String.valueOf(response.code()), requestId, host, raw));
                return;
            }
            JSONObject reply = new JSONObject(raw);
            int code = reply.optInt("code", -1);
            if (code != 0) {
                callback.onFailure(request, null, new ServiceException(reply.optString("msg"),
                        String.valueOf(code), requestId, host, raw));
                return;
            }
            callback.onSuccess(request, new PutObjectResult());
        } catch (Exception e) {
            callback.onFailure(request, new ClientException("upload to " + url + " failed: " + e.getMessage(), e), null);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /** The file's bytes, reporting the bytes written so far to the request's progress callback. */
    private static class ProgressFileBody extends RequestBody {
        private final PutObjectRequest request;
        private final File file;

        ProgressFileBody(PutObjectRequest request, File file) {
            this.request = request;
            this.file = file;
        }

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
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            long total = file.length();
            long written = 0;
            byte[] buf = new byte[8192];
            InputStream in = new FileInputStream(file);
            try {
                int n;
                while ((n = in.read(buf)) != -1) {
                    sink.write(buf, 0, n);
                    written += n;
                    if (progress != null) {
                        progress.onProgress(request, written, total);
                    }
                }
            } finally {
                in.close();
            }
        }
    }
}
