// Stand-in for the NetEase VOD upload SDK (com.netease.vcloudnosupload, not served by any registry):
// the callbacks of an upload. They run on the uploader's own threads, not the main thread.
package com.netease.vcloudnosupload;

import com.netease.cloud.nos.android.core.CallRet;

public class NOSUploadHandler {
    public interface UploadInitCallback {
        void onSuccess(String nosToken, String bucket, String object);

        void onFail(int code, String msg);
    }

    public interface UploadCallback {
        void onUploadContextCreate(String oldUploadContext, String newUploadContext);

        void onProcess(long current, long total);

        void onSuccess(CallRet ret);

        void onFailure(CallRet ret);

        void onCanceled(CallRet ret);
    }
}
