/*
 * Runs a capture screen that records either a short camera video or a microphone audio clip,
 * chosen by the MediaType intent extra. Once the requested permissions are granted it builds, in
 * order, the capture parameters, a MediaCaptureController tied to the camera surface, and a
 * prepared MediaRecorder. In video mode the record button starts the controller, and
 * onStartRecording then shows a progress ring and schedules a stop. In audio mode the button
 * toggles the recorder. Import passes the first path and options to EditAVActivity, and onDestroy
 * releases the handler posts, timer, controller and recorder.
 */
package com.torvelix.live.module.wangyi.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.module.wangyi.earning.MediaCaptureController;
import com.torvelix.live.module.wangyi.earning.MediaCaptureOptions;
import com.torvelix.live.module.wangyi.earning.ResolutionType;
import com.torvelix.live.module.wangyi.earning.VideoCaptureParams;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.widgets.progressbar.CircleProgressView;
import com.netease.LSMediaFilter.view.CameraSurfaceView;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.transcoding.player.MediaPlayerAPI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the controller's callback: it supplies the surface view and reacts to preview, start,
 * release and error events.
 */
public class EnteringAVActivity extends BaseActivity implements MediaCaptureController.MediaCaptureControllerCallback {
    /**
     * Static, so the mode is shared by every instance; any value other than AUDIO_RECORD,
     * including the default 0, takes the video branches.
     */
    public static int record_type;
    private static final int DEFAULT_VIDEO_COUNTS = 1;
    /**
     * Ten seconds in milliseconds; initParams shortens the effective time to 6000 ms.
     */
    private static final long DEFAULT_VIDEO_TIME = 10 * 1000L;
    public static final int VIEDO_RECORD = 1;
    public static final int AUDIO_RECORD = 2;
    @Bind(R.id.back_iv_entering)
    TextView backIvEntering;
    @Bind(R.id.switch_btn)
    ImageButton switchBtn;
    @Bind(R.id.start_recoding_btn)
    TextView startRecodingBtn;
    @Bind(R.id.import_video)
    TextView importVideo;
    @Bind(R.id.start_layout)
    RelativeLayout startLayout;
    @Bind(R.id.camerasurfaceview)
    CameraSurfaceView camerasurfaceview;
    @Bind(R.id.progress_view)
    CircleProgressView progressView;
    @Bind(R.id.recording_layout)
    RelativeLayout recordingLayout;
    private VideoCaptureParams videoCaptureParams;
    private final int BASIC_PERMISSION_REQUEST_CODE = 100;
    private MediaCaptureController mediaCaptureController;
    /**
     * Gains one path per initMediaCapture call; import_video reads only index 0.
     */
    private List<String> videoPathList = new ArrayList<>();
    /**
     * Incremented each time a video recording starts; onRelease compares it with the configured
     * count.
     */
    private int currentCount = 0;
    private boolean isFinish = false;
    private MediaCaptureOptions mediaCaptureOptions;
    private MediaPlayerAPI mPlayer;
    private boolean hasDone = false;
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
    };
    private Handler handler;
    private String[] arrayView;
    /**
     * Elapsed seconds shown on the progress ring, advanced by 0.1 per timer tick on the main
     * thread.
     */
    private float time;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entering_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, record_type keeps whatever value an earlier instance left, since
            // the field is static.
            record_type = intent.getIntExtra("MediaType", 0);
        }
        // Capture setup does not start here; it runs only from onBasicPermissionSuccess once the
        // grant comes back.
        requestBasicPermission();
    }


    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(EnteringAVActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to MPermission so the method annotated for request code 100 can
        // be invoked.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() throws IOException {
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
        // initParams must come first because onStartRecording and the progress UI divide by its
        // time and count; an IOException from prepare in initMediaRecord propagates out of this
        // method.
        initParams();
        initMediaCapture();
        initMediaRecord();
    }

    private void initParams() {
        videoCaptureParams = new VideoCaptureParams(DEFAULT_VIDEO_COUNTS, DEFAULT_VIDEO_TIME, ResolutionType.FLUENT);
        videoCaptureParams.setResolutionType(ResolutionType.FLUENT);
        videoCaptureParams.setCount(DEFAULT_VIDEO_COUNTS);
        // The setters repeat the constructor values except time, which becomes 10000 - 4000 = 6000
        // ms; with count 1 each recording lasts 6000 / 1 = 6000 ms.
        videoCaptureParams.setTime(DEFAULT_VIDEO_TIME - 4 * 1000);
    }

    /**
     * 视频录制器初始化
     */
    private void initMediaCapture() {
        mediaCaptureOptions = new MediaCaptureOptions();
        // Named after the current time in milliseconds, so each call gets a fresh path in video
        // storage.
        mediaCaptureOptions.mFilePath = StorageUtil.getWritePath(System.currentTimeMillis() + ".mp4", StorageType.TYPE_VIDEO);
        Log.d("gbl", "initMediaCapture----mFilePath = =" + mediaCaptureOptions.mFilePath);
        videoPathList.add(mediaCaptureOptions.mFilePath);
        setResolution(mediaCaptureOptions);
        // The activity is passed twice, as context and as callback, together with the options
        // whose path and preview size were just filled in.
        mediaCaptureController = new MediaCaptureController(this, this, mediaCaptureOptions, record_type);
    }

    private void setResolution(MediaCaptureOptions mediaCaptureOptions) {
        // Fixed 640 by 480 preview size regardless of device.
        mediaCaptureOptions.mVideoPreviewWidth = 640;
        mediaCaptureOptions.mVideoPreviewHeight = 480;
    }
    MediaRecorder mediaRecorder;
    String filename;
    private boolean audioRecording = false;
    private void initMediaRecord() throws IOException {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // AAC in an ADTS stream, written to a temp file whose name ends in .mp4.
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // API level 10 and newer get 44.1 kHz at 96 kbps; older levels fall back to 8 kHz at 12.2
        // kbps.
        if (Build.VERSION.SDK_INT >= 10) {
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
        } else {
            mediaRecorder.setAudioSamplingRate(8000);
            mediaRecorder.setAudioEncodingBitRate(12200);
        }
        filename = StorageUtil.getWritePath(this,
                StringUtil.get36UUID() + ".mp4", StorageType.TYPE_TEMP);
        mediaRecorder.setOutputFile(filename);
        // prepare must follow every setter above and precede start in startAudioRecord; it throws
        // IOException if the output cannot be opened.
        mediaRecorder.prepare();
    }

    @OnClick({R.id.back_iv_entering, R.id.switch_btn, R.id.start_recoding_btn,
            R.id.import_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv_entering:
                this.finish();
                break;
            case R.id.switch_btn:
                if (mediaCaptureController != null) {
                    mediaCaptureController.switchCamera();
                }
                break;
            case R.id.start_recoding_btn:
                Log.d("123", "start_recoding_btn");
                startRecording();
                break;
            case R.id.import_video:
                showMediaView();
                // Stops early when permissions were never granted, because then no options exist,
                // videoPathList is empty and get(0) would throw.
                if (mediaCaptureOptions == null) {
                    break;
                }
                File file = new File(mediaCaptureOptions.mFilePath);
                long fileL = file.length();
                Log.d("gbl", "fileF = =" + fileL);
                Intent intent = new Intent(getApplicationContext(), EditAVActivity.class);
                // The first path is the one the controller was created with.
                intent.putExtra("path", videoPathList.get(0));
                intent.putExtra("options", mediaCaptureOptions);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void startRecording() {
        // Audio mode only toggles the MediaRecorder; any other mode counts the attempt and asks
        // the controller to record, with the recording UI set up in onStartRecording rather than
        // here.
        if (record_type == AUDIO_RECORD) {
            startAudioRecord();
        } else {
            Log.d("gbl", "startRecording---开始录制");
            currentCount++;
            mediaCaptureController.startRecording();
        }
    }

    private void startAudioRecord() {
        if (mediaRecorder != null) {
            // The button toggles: the first press starts, the second stops, releases and nulls the
            // recorder, so later presses fail the outer null check and do nothing.
            if (audioRecording) {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                audioRecording = false;
            } else {
                mediaRecorder.start();
                audioRecording = true;
            }
        }
    }

    @Override
    public void onPreviewInited() {
        // Audio mode hides the camera surface; the record button appears only once the preview is
        // ready.
        if (record_type == AUDIO_RECORD) {
            camerasurfaceview.setVisibility(View.GONE);
        } else {
            camerasurfaceview.setVisibility(View.VISIBLE);
        }
        startRecodingBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPreviewSize(int videoPreviewWidth, int videoPreviewHeight) {
        Log.d("gbl", "setPreviewSize------videoPreviewWidth == " + videoPreviewWidth);
        Log.d("gbl", "setPreviewSize------videoPreviewHeight == " + videoPreviewHeight);
        camerasurfaceview.setPreviewSize(videoPreviewWidth, videoPreviewHeight);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return camerasurfaceview;
    }

    @Override
    public void onStartRecording() {
        Log.d("gbl", "onStartRecording------");
        // Created before updateStartRecordingUI because the timer task posts through this handler
        // to reach the main thread.
        handler = new Handler(getMainLooper());
        updateStartRecordingUI();
        // The delay is time / count, 6000 / 1 = 6000 ms with the values from initParams.
        handler.postDelayed(stopRecodingRunnable, videoCaptureParams.getTime() / videoCaptureParams.getCount());
    }

    private Runnable stopRecodingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaCaptureController != null) {
                // Releases the controller to end capture, then cancels the progress timer.
                mediaCaptureController.release();
            }
            stopCounting();
        }
    };

    private void updateStartRecordingUI() {
        if (record_type == AUDIO_RECORD) {
            camerasurfaceview.setVisibility(View.GONE);
        } else {
            camerasurfaceview.setVisibility(View.VISIBLE);
        }
        startLayout.setVisibility(View.GONE);
        recordingLayout.setVisibility(View.VISIBLE);
        progressView.setFormat("");
        // Long division from ms to seconds: 6000 / 1 / 1000 = 6, so the ring's maximum is 6.
        progressView.setMaxProgress(videoCaptureParams.getTime() / videoCaptureParams.getCount() / 1000);
        time = 0;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread through the handler, so time and the views are
                        // touched only there.
                        time += 0.1;
                        // Rounds to one decimal to remove drift from repeated float 0.1 additions,
                        // e.g. 0.30000001 becomes 0.3.
                        float temp = (float) Math.round(time * 10) / 10;
                        // At 6.0 the value is still shown; from 6.1 on, ticks keep arriving until
                        // stopCounting but no longer change the ring.
                        if (temp > videoCaptureParams.getTime() / videoCaptureParams.getCount() / 1000) {
                            return;
                        }
                        Log.d("gbl", "run---------" + temp);
                        progressView.setProgress(temp);
                        progressView.setContent(String.valueOf(temp));
                    }
                });
            }
        };
        // First tick after 1 ms, then every 100 ms on the Timer's own thread.
        timer.schedule(timerTask, 1, 100);
    }

    private void stopCounting() {
        // The null guards let this run more than once, as it does from the stop runnable and again
        // from onDestroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onRelease() {
        Log.d("gbl", "onRelease--------");
        // With the controller dropped, switch_btn does nothing afterwards and onDestroy skips
        // releasing it.
        mediaCaptureController = null;
        Log.d("gbl", "currentCount = =" + currentCount);
        Log.d("gbl", "videoCaptureParams.getCount() = =" + videoCaptureParams.getCount());
        if (currentCount == videoCaptureParams.getCount()) {
        }
    }

    private void showMediaView() {
        Log.d("gbl", "showMediaView---------");
    }

    @Override
    public void onError(int code) {
        // Every error closes the screen; code 8 gets its own message, and other codes show their
        // number.
        if (code == 8) {
            Toast.makeText(this, "录音模块异常", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "录制异常:" + code, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.unInit();
        }
        mPlayer = null;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending stop runnable and any queued progress updates so none run after
        // destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        stopCounting();
        if (mediaCaptureController != null) {
            mediaCaptureController.release();
            mediaCaptureController = null;
        }
        if (mediaRecorder != null) {
            // Only a started recorder is stopped; a RuntimeException from stop is logged so
            // release still runs.
            if (audioRecording) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    Log.d("gbl", "onDestroy---stop failed");
                }
                audioRecording = false;
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        super.onDestroy();
    }
}
