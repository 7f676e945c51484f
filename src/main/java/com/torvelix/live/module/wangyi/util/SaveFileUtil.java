/*
 * Uploads a local media file to NOS, then registers the uploaded object as the profile background.
 * The init call yields a token, bucket and object name. The file is then sent by HTTP, and on
 * success the work moves to the main thread. There, audio goes straight to AnchorMainNetwork,
 * while video first needs a cover image file. Every failure path goes through fail(), which toasts
 * and posts the closing event on the main thread.
 */
package com.torvelix.live.module.wangyi.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dordedor.dzmlive.R;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.module.account.network.AnchorMainNetwork;
import com.torvelix.live.module.wangyi.earning.VideoItem;
import com.torvelix.live.utils.core.ToastUtil;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.vcloudnosupload.NOSUpload;
import com.netease.vcloudnosupload.NOSUploadHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 把录好的音频或视频设为主页背景：先传到 NOS，再把对象名（视频另带封面图）交给
 * AnchorMainNetwork。结束时（成功或失败）都会收到 UserEvent 264，编辑页据此关闭。
 */
public class SaveFileUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set at the start of each upload and read by fail(), so any failure can build its toast text.
     * A later upload on the same instance overwrites it.
     */
    private Context appContext;

    /** mediaType：1 音频，2 视频。 */
    public void uploadFile(Context context, final VideoItem item, final int mediaType) {
        // The application context is kept instead of the caller's, so pending callbacks do not
        // hold an activity.
        appContext = context.getApplicationContext();
        final File file = new File(item.getFilePath());
        final NOSUpload nos = NOSUpload.getInstace(appContext);
        ToastUtil.showToast(appContext.getString(R.string.media_uploading));
        nos.fileUploadInit(file.getName(), item.getDisplayName(), -1, -1, null, null, -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String nosToken, String bucket, final String object) {
                nos.putFileByHttp(file, null, bucket, object, nosToken, new NOSUploadHandler.UploadCallback() {
                    @Override
                    public void onUploadContextCreate(String oldUploadContext, String newUploadContext) {
                    }

                    @Override
                    public void onProcess(long current, long total) {
                    }

                    @Override
                    public void onSuccess(CallRet ret) {
                        // The object name from the init step, not the local file name, is what the
                        // profile update stores.
                        handler.post(() -> saveToProfile(object, item, mediaType));
                    }

                    @Override
                    public void onFailure(CallRet ret) {
                        fail();
                    }

                    @Override
                    public void onCanceled(CallRet ret) {
                        // A cancelled upload ends the same way as a failed one.
                        fail();
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                fail();
            }
        });
    }

    private void saveToProfile(String object, VideoItem item, int mediaType) {
        // Any value other than 2 takes the audio route, so 1 and unexpected values alike are saved
        // as audio.
        if (mediaType != 2) {
            AnchorMainNetwork.upateAnchorBgAudio(AnchorMainNetwork.TYPE_AUDIO, object);
            return;
        }
        File cover = item.getUriString() == null ? null : new File(item.getUriString());
        // A video whose cover path is null or not a regular file fails here, after the video
        // itself is already stored on NOS.
        if (cover == null || !cover.isFile()) {
            fail();
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // "image.jpg" 是后台接收图片流的参数名（与背景图上传相同）
        parts.add(MultipartBody.Part.createFormData("image.jpg", cover.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), cover)));
        AnchorMainNetwork.upateAnchorBgVideo(AnchorMainNetwork.TYPE_VIDEO, object, parts);
    }

    private void fail() {
        handler.post(() -> {
            ToastUtil.showToast(appContext.getString(R.string.media_upload_failed));
            EventBus.getDefault().post(new UserEvent(264, "", null));
        });
    }
}
