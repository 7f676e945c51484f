/*
 * Creates its MediaCapture right away in the constructor and forwards capture errors to
 * callback.onError. The constructor reports the preview size only when a camera preview is used,
 * then always calls onPreviewInited. After release the capture is null, and every other method
 * becomes a no-op.
 */
package com.torvelix.live.module.wangyi.earning;

import android.content.Context;
import android.view.SurfaceView;

import com.netease.LSMediaFilter.MediaCapture;
import com.netease.LSMediaFilter.filter.helper.MagicFilterType;
import com.netease.LSMediaFilter.view.CameraSurfaceView;

/**
 * 短视频录制控制：打开预览，按 MediaCaptureOptions 把一段录制写到 mFilePath。
 * recordType 0 为视频（摄像头 + 麦克风），其它值只录声音、不开摄像头。
 * 回调都在主线程。
 */
public class MediaCaptureController {

    public interface MediaCaptureControllerCallback {
        void onPreviewInited();

        void setPreviewSize(int videoPreviewWidth, int videoPreviewHeight);

        SurfaceView getSurfaceView();

        void onStartRecording();

        void onRelease();

        void onError(int errorCode);
    }

    private final MediaCaptureControllerCallback callback;
    private final MediaCaptureOptions options;
    private MediaCapture capture;

    public MediaCaptureController(Context activity, MediaCaptureControllerCallback callback, MediaCaptureOptions options, int recordType) {
        this.callback = callback;
        this.options = options;
        SurfaceView surface = callback.getSurfaceView();
        // The camera preview is used only when recordType is 0 and the surface is a
        // CameraSurfaceView; in every other case the capture gets a null preview.
        CameraSurfaceView preview = recordType == 0 && surface instanceof CameraSurfaceView ? (CameraSurfaceView) surface : null;
        capture = new MediaCapture(preview, options.mVideoPreviewWidth, options.mVideoPreviewHeight, callback::onError);
        if (preview != null) {
            // The size comes from the options, not from the camera.
            callback.setPreviewSize(options.mVideoPreviewWidth, options.mVideoPreviewHeight);
        }
        callback.onPreviewInited();
    }

    public void switchCamera() {
        if (capture != null) {
            capture.switchCamera();
        }
    }

    public void setFilterType(MagicFilterType type) {
        if (capture != null) {
            capture.setFilterType(type);
        }
    }

    public void startRecording() {
        // Does nothing while a recording is running. onStartRecording fires only when
        // startRecording returns true for options.mFilePath.
        if (capture != null && !capture.isRecording() && capture.startRecording(options.mFilePath)) {
            callback.onStartRecording();
        }
    }

    public void stopRecording() {
        if (capture != null) {
            capture.stopRecording();
        }
    }

    /** 结束录制（若在录）并关闭设备，然后回调 onRelease。 */
    public void release() {
        if (capture == null) {
            return;
        }
        capture.release();
        // Clearing the field makes a second release return early, so onRelease fires once per
        // controller.
        capture = null;
        callback.onRelease();
    }
}
