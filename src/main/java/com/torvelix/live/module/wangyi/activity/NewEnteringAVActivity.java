/*
 * A screen that records either a voice clip or a short camera video, chosen by the "MediaType"
 * extra (1 for audio, 0 for video), then relays the editor screen's result back to its caller.
 * onCreate binds views, sets up the widgets for the mode, builds capture parameters, a filter map
 * and a MediaCaptureController, and prepares a MediaRecorder that writes to a temp file.
 * Long-pressing the record button starts recording and sets AudioType to 2. Lifting the finger or
 * the countdown ending sets AudioType to 3, and in video mode this opens
 * EditAudioAndVideoActivity. The controller calls back through onPreviewInited, onRelease and
 * onError, and onRelease uses hasDone, isFinish and currentCount to choose between the editor and
 * a fresh capture.
 */
package com.torvelix.live.module.wangyi.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.torvelix.live.module.wangyi.earning.UploadController;
import com.torvelix.live.module.wangyi.earning.VideoCaptureParams;
import com.torvelix.live.module.wangyi.earning.VideoItem;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.countdown.countdownview.CountdownView;
import com.torvelix.live.widgets.progressbar.CircleProgressView;
import com.netease.LSMediaFilter.filter.helper.MagicFilterType;
import com.netease.LSMediaFilter.view.CameraSurfaceView;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The class serves as both context and callback when the capture controller is built. The
 * controller's preview size, surface and lifecycle events come back through the overrides below.
 */
public class NewEnteringAVActivity extends BaseActivity implements MediaCaptureController.MediaCaptureControllerCallback {

    @Bind(R.id.filter_a_btn)
    RadioButton filterABtn;
    @Bind(R.id.filter_b_btn)
    RadioButton filterBBtn;
    @Bind(R.id.filter_c_btn)
    RadioButton filterCBtn;
    @Bind(R.id.filter_d_btn)
    RadioButton filterDBtn;
    @Bind(R.id.filter_btn)
    ImageButton filterBtn;
    @Bind(R.id.previous_btn)
    TextView previousBtn;
    @Bind(R.id.import_add_btn)
    ImageView importAddBtn;
    @Bind(R.id.finish_btn)
    TextView finishBtn;
    @Bind(R.id.no_filter_btn)
    RadioButton noFilterBtn;
    /**
     * Key under which the returned VideoItem is placed in every result intent this screen sets.
     */
    public static final String EXTRA_VIDEO_ITEM = "video_item";
    /**
     * Links requestBasicPermission to the method annotated with the same code. MPermission
     * dispatches the grant there through onRequestPermissionsResult.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 100;
    /**
     * Duration in milliseconds. It serves as the video countdown, as the default capture time and,
     * divided by the take count, as the per-take length.
     */
    private static final long DEFAULT_VIDEO_TIME = 15000;
    private static final int DEFAULT_VIDEO_COUNTS = 1;
    @Bind(R.id.import_video)
    TextView importVideo;
    @Bind(R.id.start_recoding_btn)
    TextView startRecodingBtn;
    private int mType = 0;
    @Bind(R.id.camerasurfaceview)
    CameraSurfaceView camerasurfaceview;
    private MediaCaptureController mediaCaptureController;
    @Bind(R.id.close_btn)
    RelativeLayout closeBtn;
    @Bind(R.id.counts)
    TextView counts;
    @Bind(R.id.start_layout)
    RelativeLayout startLayout;
    @Bind(R.id.progress_view)
    CircleProgressView progressView;
    @Bind(R.id.recording_layout)
    RelativeLayout recordingLayout;
    @Bind(R.id.mode)
    TextView mode;
    @Bind(R.id.sd_btn)
    RadioButton sdBtn;
    @Bind(R.id.hd_btn)
    RadioButton hdBtn;
    @Bind(R.id.clarity_radio_group)
    RadioGroup clarityRadioGroup;
    @Bind(R.id.clarity_layout)
    RelativeLayout clarityLayout;
    @Bind(R.id.filter_group)
    RadioGroup filterGroup;
    @Bind(R.id.shortvideo_filter_layout)
    RelativeLayout shortvideoFilterLayout;
    /**
     * Number of video takes started. startRecording increments it in video mode, and onRelease,
     * the finish button and updateStopRecodingUI compare against it.
     */
    private int currentCount = 0;
    /**
     * Holds one output path per created capture. initMediaCapture appends a path each time it
     * builds a controller, before anything is recorded.
     */
    private List<String> videoPathList = new ArrayList<>();
    /**
     * Seconds shown on the progress ring. Each 100 ms timer tick adds 0.1.
     */
    private  float time;
    /**
     * Set while the screen is being left, so that onRelease neither rebuilds capture nor opens the
     * editor.
     */
    private boolean isFinish;
    private MediaCaptureOptions mediaCaptureOptions;
    private int fromType;
    private SparseArray<MagicFilterType> filterArray;
    /**
     * Set by the finish and preview buttons, so that the next onRelease opens the editor instead
     * of rebuilding capture.
     */
    private boolean hasDone = false;
    @Bind(R.id.first_split)
    TextView firstSplit;
    @Bind(R.id.second_split)
    TextView secondSplit;
    @Bind(com.lj.open.R.id.time)
    TextView timeText;
    @Bind(R.id.param_layout)
    RelativeLayout paramLayout;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.total_duration_layout)
    RelativeLayout totalDurationLayout;
    @Bind(R.id.param_selection_layout)
    RelativeLayout paramSelectionLayout;
    @Bind(R.id.param_wrapper_layout)
    RelativeLayout paramWrapperLayout;
    @Bind(R.id.video_count_layout)
    RelativeLayout videoCountLayout;

    @Bind(R.id.first_time)
    RadioButton firstTime;
    @Bind(R.id.second_time)
    RadioButton secondTime;
    @Bind(R.id.third_time)
    RadioButton thirdTime;
    @Bind(R.id.one_count_btn)
    RadioButton oneCountBtn;
    @Bind(R.id.two_count_btn)
    RadioButton twoCountBtn;
    @Bind(R.id.three_count_btn)
    RadioButton threeCountBtn;
    @Bind(R.id.take_counts_image)
    ImageView takeCountsImage;

    @Bind(R.id.time_radio_group)
    RadioGroup timeRadioGroup;
    @Bind(R.id.counts_radio_group)
    RadioGroup countsRadioGroup;

    @Bind(R.id.audio_doing_hint)
    TextView audioDoingHint;//录制文字提示

    @Bind(R.id.audio_look)
    TextView audioLook;//试听
    @Bind(R.id.audio_rel)
    RelativeLayout audioRel;//录音布局
    @Bind(R.id.upload_audio_record)
    TextView uploadAudioRecord;//上传
    @Bind(R.id.stop_audio_record)
    TextView stopAudioRecord;//结束
    @Bind(R.id.audio_line_bottom)
    TextView audioLineBottom;//线条布局
    @Bind(R.id.back_audio_rel)
    RelativeLayout backAudioRel;//返回布局
    @Bind(R.id.start1_recoding_btn)
    TextView start1RecodingBtn;//长按录音
    @Bind(R.id.cv_countdownViewTest1)
    CountdownView cvCountdownViewTest1;//倒计时
    @Bind(R.id.look_video)
    TextView lookVideo;//试看
    /**
     * Recording state: 0 means nothing has been recorded yet, 2 means recording, 3 means finished.
     * The long-press listener only starts from 0, so one screen records once.
     */
    private int AudioType;//录音状态
    @Bind(R.id.back_iv_entering)
    TextView backIvEntering;//返回
    @Bind(R.id.switch1_btn)
    ImageButton switch1Btn;//前/后置摄像
    @Bind(R.id.start1_layout)
    RelativeLayout start1Layout;//录音布局
    @Bind(R.id.fragment_rel)
    RelativeLayout fragmentRel;//底布局
    @Bind(R.id.switch_btn)
    ImageButton switchBtn;

    MediaRecorder mediaRecorder;//音频录音
    private VideoItem videoItem;//视频组件
    private String displayName;//视频名称
    private String outputPath;
    public static final int CHOOSE_VIDEO = 500;//选择视频
    public static final int CHOOSE_AUDIO = 600;//选择音频
    public static final String COMMIT = "commit";//提交

    public static final int AUDIO_RECORD = 1;
    private VideoCaptureParams videoCaptureParams;
    /**
     * Static, so it is shared by every instance and outlives this one. onCreate sets it from the
     * intent, 1 selecting audio and 0 selecting video.
     */
    public static int record_type;
    String filename;
    /**
     * Static handle to the open instance, so deleteActivity can close it from outside.
     */
    public static NewEnteringAVActivity enteringAVActivity = null;

    public void getNewEnterAV() {
        enteringAVActivity = this;
    }

    /**
     * Finishes the registered instance, if any, and then clears the handle, so a second call does
     * nothing.
     */
    public static void deleteActivity() {
        if (enteringAVActivity != null) enteringAVActivity.finish();
        enteringAVActivity = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_entering_layout);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, so the screen opens in video mode by default.
            record_type = intent.getIntExtra("MediaType", 0);
            fromType = intent.getIntExtra("fromType",0);
        }
        // Audio mode shows the recording panel and hides the camera controls. Video mode does the
        // reverse and uses a black background behind the preview. Any other value leaves the
        // layout as inflated.
        if (record_type == 1) {
            audioRel.setVisibility(View.VISIBLE);
            audioLineBottom.setVisibility(View.VISIBLE);
            backIvEntering.setVisibility(View.GONE);
            switch1Btn.setVisibility(View.GONE);
            start1RecodingBtn.setBackground(getResources().getDrawable(R.drawable.two_audio_btn_icon));
            start1RecodingBtn.setText("长按\n录音");
            fragmentRel.setBackgroundColor(getResources().getColor(com.ljlib.core.R.color.white));
        } else if (record_type == 0) {
            audioRel.setVisibility(View.GONE);
            audioLineBottom.setVisibility(View.INVISIBLE);
            backIvEntering.setVisibility(View.VISIBLE);
            switch1Btn.setVisibility(View.VISIBLE);
            start1RecodingBtn.setBackground(getResources().getDrawable(R.drawable.video_btn_icon));
            fragmentRel.setBackgroundColor(getResources().getColor(com.ljlib.core.R.color.black));
        }
        Log.d("gbl","record_type = = ="+record_type);
        getNewEnterAV();
        // The order matters: initVideoParams must come before initMediaCapture, whose
        // setResolution reads videoCaptureParams, and initData must fill filterArray before a
        // filter change can look it up.
        initParams();
        setListener();
        initVideoParams();
        initData();
        initMediaCapture();
        // Only in video mode and only once a controller exists. It flips the camera the controller
        // opened.
        if (record_type == 0 && mediaCaptureController != null) {
            mediaCaptureController.switchCamera();
        }
        // The voice recorder is prepared in both modes. A failed prepare is logged and the
        // recorder dropped, so the screen still opens.
        try {
            initMediaRecord();
        } catch (IOException e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * Configures the recorder in the order MediaRecorder requires: source, then output format,
     * then encoder settings, then output file, then prepare. It records the microphone as AAC in
     * an ADTS stream into a temp file with a random UUID name, and keeps the path in filename for
     * preview and upload.
     */
    private void initMediaRecord() throws IOException {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // On API 10 and above it records at 44.1 kHz and 96 kbps. Earlier versions get 8 kHz and
        // 12.2 kbps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
        } else {
            mediaRecorder.setAudioSamplingRate(8000);
            mediaRecorder.setAudioEncodingBitRate(12200);
        }
        String fileName = StringUtil.get36UUID() + ".mp4";
        filename =  StorageUtil.getWritePath(this, fileName, StorageType.TYPE_TEMP);
        Log.d("gbl", "initMediaRecord------fileName = ==" + filename);
        mediaRecorder.setOutputFile(filename);
        mediaRecorder.prepare();
    }

    /**
     * Logs the current permission state, then asks for all five permissions at once. The answer
     * returns through onRequestPermissionsResult.
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * This is an instance field initialized during construction, so it already holds its values
     * when requestBasicPermission reads it later.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Reruns the whole setup path except the initial camera switch. It builds another controller,
     * which appends another path to videoPathList, and lets an IOException from prepare propagate.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() throws IOException {
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
        getNewEnterAV();
        initParams();
        setListener();
        initVideoParams();
        initData();
        initMediaCapture();
        initMediaRecord();
    }

    /**
     * Below Lollipop the HD option is hidden. Both branches check the SD button, so
     * initVideoParams reads hdBtn as unchecked unless something else checks it.
     */
    private void initParams() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            hdBtn.setVisibility(View.GONE);
            sdBtn.setChecked(true);
            mode.setText("流畅");
        } else {
            hdBtn.setVisibility(View.VISIBLE);
            sdBtn.setChecked(true);
            mode.setText("高清");
        }
    }


    private void setListener() {
        // Acts only while AudioType is 2. If the finger was lifted first, AudioType is already 3
        // and the countdown end does nothing. In video mode it stops the timer and the recording,
        // drops the controller and opens the editor, keeping every path.
        cvCountdownViewTest1.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                Log.d("gbl","cvCountdownViewTest1------onEnd");
                if (AudioType == 2) {
                    if (record_type == 1) {
                        AudioType = 3;
                        stopAudioRecord();
                        audioDoingHint.setVisibility(View.GONE);

                    } else if (record_type == 0) {
                        stopCounting();
                        if (mediaCaptureController != null) {
                            mediaCaptureController.stopRecording();
                        }
                        AudioType = 3;
                        audioDoingHint.setVisibility(View.GONE);
                        camerasurfaceview.setVisibility(View.GONE);
                        mediaCaptureController = null;
                        enterEdit(false);
                    }
                    ToastUtil.showToast("录制完成");
                }
            }
        });
        // Stops recording when the finger lifts during a recording. Returning false leaves the
        // event unconsumed, so long-press detection on the same button keeps working.
        start1RecodingBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (AudioType == 2) {
                        if (record_type == 1) {
                            AudioType = 3;
                            stopAudioRecord();
                            audioDoingHint.setVisibility(View.GONE);
                            cvCountdownViewTest1.stop();
                        }else if(record_type == 0){
                            stopCounting();
                            mediaCaptureController.stopRecording();
                            AudioType = 3;
                            audioDoingHint.setVisibility(View.GONE);
                            camerasurfaceview.setVisibility(View.GONE);
                            mediaCaptureController = null;
                            enterEdit(false);
                        }
                        ToastUtil.showToast("录制完成");
                    }
                }
                return false;
            }

        });
        // Returning true consumes the long press, which keeps the ordinary click from also firing
        // when the finger lifts, so onViewClicked only sees short taps on this button.
        start1RecodingBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onLongClick(View v) {
                if (AudioType == 0) {
                    if (record_type == 1) {
                        audioDoingHint.setVisibility(View.VISIBLE);
                        cvCountdownViewTest1.setVisibility(View.VISIBLE);
                        // Audio recordings are capped at 30 000 ms and video at DEFAULT_VIDEO_TIME
                        // (15 000 ms). When the cap is reached, the countdown's end listener stops
                        // recording.
                        cvCountdownViewTest1.start(1000*30);
                        AudioType = 2;
                        startRecording();
                    }else if(record_type == 0){
                        audioDoingHint.setText("视频录制中");
                        audioDoingHint.setVisibility(View.VISIBLE);
                        cvCountdownViewTest1.setVisibility(View.VISIBLE);
                        cvCountdownViewTest1.setBackgroundColor(getResources().getColor(com.ljlib.core.R.color.black));
                        cvCountdownViewTest1.start(DEFAULT_VIDEO_TIME);
                        AudioType = 2;
                        // The progress timer starts before the controller does, and
                        // updateProgressBar also schedules stopRecodingRunnable after the per-take
                        // time.
                        updateProgressBar();
                        startRecording();
                    }
                } else {
                    ToastUtil.showToast("已录制完成");
                }
                return true;
            }
        });


        // Looks up the checked button's id in filterArray. An id that is not in the map gives null
        // from SparseArray.get, and that null is passed to the controller.
        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int resId = group.getCheckedRadioButtonId();
                if(mediaCaptureController != null){
                    mediaCaptureController.setFilterType(filterArray.get(resId));
                }
            }
        });

        // The choice is made from the checked button's label text, not its id. A label that does
        // not match selects FLUENT.
        clarityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                int selectRadioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton selectRadioButton = (RadioButton) findViewById(selectRadioButtonId);
                if(selectRadioButton.getText().equals("高清")){
                    videoCaptureParams.setResolutionType(ResolutionType.HD);
                }else{
                    videoCaptureParams.setResolutionType(ResolutionType.FLUENT);
                }
            }
        });

        // Two takes for the two-segment label, one for every other label.
        countsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                int selectRadioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton selectRadioButton = (RadioButton) findViewById(selectRadioButtonId);
                if(selectRadioButton.getText().equals("1段")){
                    videoCaptureParams.setCount(1);
                }else if(selectRadioButton.getText().equals("2段")){
                    videoCaptureParams.setCount(2);
                }else{
                    videoCaptureParams.setCount(1);
                }
            }
        });

        timeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                int selectRadioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton selectRadioButton = (RadioButton) findViewById(selectRadioButtonId);
                if(selectRadioButton.getText().equals("6秒")){
                    videoCaptureParams.setTime(DEFAULT_VIDEO_TIME);
                }else if(selectRadioButton.getText().equals("10秒")){
                    videoCaptureParams.setTime(DEFAULT_VIDEO_TIME);
                }else{
                    videoCaptureParams.setTime(DEFAULT_VIDEO_TIME);
                }
            }
        });
    }

    /**
     * Starts at 1 take, 15 000 ms and HD, then replaces the resolution with the state of hdBtn.
     * Since initParams checks sdBtn, this usually leaves FLUENT.
     */
    private void initVideoParams() {
        videoCaptureParams = new VideoCaptureParams(1, DEFAULT_VIDEO_TIME, ResolutionType.HD);
        videoCaptureParams.setResolutionType(hdBtn.isChecked()?ResolutionType.HD:ResolutionType.FLUENT);
    }

    /**
     * Maps each filter radio button id to a filter type. The filter group's listener depends on
     * this map.
     */
    private void initData(){
        filterArray = new SparseArray<MagicFilterType>();
        filterArray.put(R.id.no_filter_btn, MagicFilterType.NONE);
        filterArray.put(R.id.filter_a_btn, MagicFilterType.PIXAR);
        filterArray.put(R.id.filter_b_btn, MagicFilterType.FAIRYTALE);
        filterArray.put(R.id.filter_c_btn, MagicFilterType.CALM);
        filterArray.put(R.id.filter_d_btn, MagicFilterType.BROOKLYN);
    }

    @OnClick({R.id.start1_recoding_btn, R.id.back_iv_entering, R.id.switch1_btn, R.id.audio_look, R.id.back_audio_rel, R.id.close_btn,
            R.id.filter_btn, R.id.look_video, R.id.stop_audio_record, R.id.upload_audio_record,R.id.finish_btn,R.id.switch_btn,R.id.start_recoding_btn,
            R.id.param_wrapper_layout,R.id.shortvideo_filter_layout,R.id.import_video,R.id.previous_btn,R.id.import_add_btn,
            R.id.param_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In video mode this increments currentCount and starts the controller. In audio mode
            // it starts the voice recorder.
            case R.id.start_recoding_btn:
                paramLayout.setVisibility(View.GONE);
                Log.d("gbl","11111111111");
                startRecording();
                break;
            case R.id.back_iv_entering:
                finish();
                break;
            case R.id.switch_btn:
                if(mediaCaptureController != null){
                    mediaCaptureController.switchCamera();
                }
                break;
            // Reached only by short taps, because a long press consumes the click.
            case R.id.start1_recoding_btn:
                if (record_type == 0) {
                    Log.d("gbl","2222222222222");
                } else if (record_type == 1 && AudioType == 0) {
                    ToastUtil.showToast("请长按录制音频");
                } else {
                    ToastUtil.showToast("已录制完成");
                }
                break;
            case R.id.switch1_btn:
                if(mediaCaptureController != null){
                    mediaCaptureController.switchCamera();
                }
                break;
            case R.id.back_audio_rel:
                finish();
                break;
            case R.id.close_btn:
                finish();
                break;
            case R.id.filter_btn:
                shortvideoFilterLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.audio_look:
                // Only after a finished recording. The time extra is the per-take length times the
                // number of paths, for example 15000 / 1 × 1 = 15000.
                if (AudioType == 3) {
                    List<String> audioList = new ArrayList<>();
                    audioList.add(filename);
                    Intent intent = new Intent(getApplicationContext(), EditAudioActivity.class);
                    intent.putExtra("type",fromType);
                    intent.putExtra("mediaType",1);
                    intent.putExtra("ViewList", (Serializable) audioList);
                    intent.putExtra("time", videoCaptureParams.getTime()/videoCaptureParams.getCount()*videoPathList.size());
                    intent.putExtra("options", mediaCaptureOptions);
                    startActivityForResult(intent,CHOOSE_AUDIO);
                } else {
                    ToastUtil.showToast("您还未录制音频");
                }
                break;
            case R.id.look_video:
                Log.d("gbl","look_video--------");
                // hasDone makes the onRelease that follows open the editor with needRemove set to
                // true.
                hasDone = true;
                if(mediaCaptureController != null){
                    mediaCaptureController.release();
                }
                break;
            case R.id.shortvideo_filter_layout:
                // Toggles the panel, but reads the filter group's visibility rather than the
                // panel's own.
                if(filterGroup.getVisibility() != View.VISIBLE){
                    shortvideoFilterLayout.setVisibility(View.VISIBLE);
                }else {
                    shortvideoFilterLayout.setVisibility(View.GONE);
                }
                break;
            // Clears the collected paths and releases the controller. Because hasDone stays false,
            // onRelease then rebuilds capture if the take count does not match.
            case R.id.param_wrapper_layout:
                videoPathList.clear();
                if(mediaCaptureController != null){
                    mediaCaptureController.release();
                }
                break;
            case R.id.stop_audio_record:
                stopAudioRecord();
                break;
            case R.id.upload_audio_record:
                uploadAudioRecord(filename);
                break;
            case R.id.finish_btn:
                // With no take recorded, the editor would open without a clip.
                if (record_type == 0 && currentCount == 0) {
                    ToastUtil.showToast("您还未录制视频");
                    break;
                }
                // Same effect as the preview button: the release leads onRelease to open the
                // editor.
                hasDone = true;
                if(mediaCaptureController != null){
                    mediaCaptureController.release();
                }
                break;
        }
    }

    /**
     * The video branch expects a live controller. After a finished take, the controller has been
     * set to null.
     */
    private void startRecording() {
        if (record_type == 1) {
            stopAudioRecord.setVisibility(View.VISIBLE);
            uploadAudioRecord.setVisibility(View.VISIBLE);
            startAudioRecord();
        }else{
            currentCount ++;
            mediaCaptureController.startRecording();
        }

    }

    private void startAudioRecord(){
        if (mediaRecorder != null){
            mediaRecorder.start();
        }
    }

    /**
     * Stops, releases and drops the recorder. A second call does nothing, and recording again
     * would need a new initMediaRecord.
     */
    private void stopAudioRecord(){
        if (mediaRecorder != null){
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Wraps the file in a single VideoItem: a "local" id and display name from the current time,
     * type 1, state 0, and a fixed 320×480 size. It then hands a one-item list to UploadController
     * marked as AUDIO_RECORD.
     */
    public void uploadAudioRecord(String path){
        Log.d("gbl","uploadAudioRecord----path = ="+path);
        VideoItem videoItem = new VideoItem();
        videoItem.setId("local" + System.currentTimeMillis());
        videoItem.setFilePath(path);
        videoItem.setDisplayName(System.currentTimeMillis() + "");
        videoItem.setDateTaken(TimeUtil.getNowDatetime());
        videoItem.setType(1);
        videoItem.setState(0);
        videoItem.setWidth(320);
        videoItem.setHeight(480);

        List<VideoItem> videoItemList = new ArrayList<VideoItem>(1);
        videoItemList.add(videoItem);
        UploadController.getInstance().uploadLocalItem(videoItemList,AUDIO_RECORD,true);
    }

    /**
     * Hides the camera preview in audio mode and shows it otherwise.
     */
    @Override
    public void onPreviewInited() {
        if (record_type == 1) {
            camerasurfaceview.setVisibility(View.GONE);
        } else {
            camerasurfaceview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPreviewSize(int videoPreviewWidth, int videoPreviewHeight) {
        camerasurfaceview.setPreviewSize(videoPreviewWidth,videoPreviewHeight);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return camerasurfaceview;
    }

    /**
     * Releases the recorder and the controller, then drops references before finishing.
     */
    @Override
    public void onBackPressed() {
        Log.d("gbl","onBackPressed--------------");
        // isFinish is set before the release, so an onRelease that follows neither rebuilds
        // capture nor opens the editor.
        isFinish = true;
        if(mediaCaptureController != null){
            mediaCaptureController.release();
            mediaCaptureController = null;
        }
        if(videoCaptureParams != null){
            videoCaptureParams = null;
        }
        if(mediaCaptureOptions != null){
            mediaCaptureOptions = null;
        }
        if(mediaRecorder != null){
            mediaRecorder.release();
            mediaRecorder = null;
        }
        finish();
    }

    @Override
    public void onStartRecording() {
    }

    private Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Sets up the recording layout and a progress ring whose maximum is the per-take length in
     * seconds, for example 15000 / 1 / 1000 = 15. Long division drops any fraction.
     */
    private void updateStartRecordingUI() {
        handler = new Handler(getMainLooper());
        if (record_type == 1) {
            camerasurfaceview.setVisibility(View.GONE);
        } else {
            camerasurfaceview.setVisibility(View.VISIBLE);
        }
        startLayout.setVisibility(View.GONE);
        recordingLayout.setVisibility(View.VISIBLE);
        takeCountsImage.setVisibility(View.GONE);
        progressView.setFormat("");
        Log.d("gbl","videoCaptureParams.getTime() = ="+videoCaptureParams.getTime());
        Log.d("gbl","videoCaptureParams.getCount() = ="+videoCaptureParams.getCount());
        progressView.setMaxProgress(videoCaptureParams.getTime()/videoCaptureParams.getCount()/1000L);
        time = 0;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Float steps of 0.1 drift, so the value is rounded to one decimal before
                        // display. Ticks past the maximum are skipped, but the timer keeps running
                        // until stopCounting.
                        time += 0.1;
                        float temp = Math.round(time*10)/10f;
                        if (temp > videoCaptureParams.getTime()/videoCaptureParams.getCount()/1000L) {
                            return;
                        }
                        progressView.setProgress(temp);
                        progressView.setContent(String.valueOf(temp));
                    }
                });
            }
        };
        // First tick after 1 ms, then one every 100 ms. Each tick posts to the main-thread handler
        // because views may only be touched there.
        timer.schedule(timerTask, 1L, 100L);
    }

    @Override
    public void onRelease() {
        if(!isFinish){
            camerasurfaceview.setVisibility(View.GONE);
            mediaCaptureController = null;
            if(hasDone){
                enterEdit(true);
            }else {
                if (currentCount != videoCaptureParams.getCount()) {
                    mediaCaptureOptions = null;
                    reInitMediaCapture();
                }
            }
        }
    }

    /**
     * With needRemove set, drops the last entry of videoPathList before sending the list. The time
     * extra is the per-take ms times the number of paths. Audio mode does nothing here.
     */
    private void enterEdit(boolean needRemove) {
        if(videoPathList.size() > 0 && needRemove){
            videoPathList.remove(videoPathList.size()-1);
        }
        if (record_type == 0) {
            Intent intent = new Intent(getApplicationContext(), EditAudioAndVideoActivity.class);
            intent.putExtra("type",fromType);
            intent.putExtra("mediaType",2);
            intent.putExtra("ViewList", (Serializable) videoPathList);
            intent.putExtra("time", videoCaptureParams.getTime()/videoCaptureParams.getCount()*videoPathList.size());
            intent.putExtra("options", mediaCaptureOptions);
            startActivityForResult(intent,CHOOSE_VIDEO);
        } else if (record_type == 1) {

        }
    }

    @Override
    public void onError(int errorCode) {
        // Code 8 gets its own message and every other code is shown in the toast. Either way the
        // screen closes.
        if (errorCode == 8) {
            Toast.makeText(this, "录音模块异常", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "录制异常:" + errorCode, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * Builds a new controller and output path, then resets the buttons to reflect how many takes
     * exist.
     */
    private void reInitMediaCapture() {
        initMediaCapture();
        updateStopRecodingUI();
    }

    /**
     * Creates fresh options with a timestamp-named file in video storage, appends that path to
     * videoPathList, sets the resolution from videoCaptureParams, and then builds the controller.
     */
    private void initMediaCapture() {
        mediaCaptureOptions = new MediaCaptureOptions();
        mediaCaptureOptions.mFilePath = StorageUtil.getWritePath(System.currentTimeMillis() + ".mp4", StorageType.TYPE_VIDEO);
        videoPathList.add(mediaCaptureOptions.mFilePath);
        setResolution(mediaCaptureOptions);
        mediaCaptureController = new MediaCaptureController(this, this, mediaCaptureOptions,record_type);
    }

    /**
     * HD uses 1280×720 and FLUENT uses 640×480. Any other resolution type falls back to 320×240.
     */
    private void setResolution(MediaCaptureOptions options) {
        if(videoCaptureParams.getResolutionType() == ResolutionType.HD){
            options.mVideoPreviewWidth = 1280;
            options.mVideoPreviewHeight = 720;
        }else if (videoCaptureParams.getResolutionType() == ResolutionType.FLUENT) {
            options.mVideoPreviewWidth = 640;
            options.mVideoPreviewHeight = 480;
        }else{
            options.mVideoPreviewWidth = 320;
            options.mVideoPreviewHeight = 240;
        }
    }

    /**
     * With no takes, it offers "start", shows the parameters and hides preview. After a take, it
     * offers "continue", shows preview and hides the parameters.
     */
    private void updateStopRecodingUI() {
        startLayout.setVisibility(View.GONE);
        recordingLayout.setVisibility(View.GONE);
        startRecodingBtn.setText(currentCount == 0 ? "开始录制" : "继续录制");
        lookVideo.setVisibility(currentCount != 0 ? View.VISIBLE : View.GONE);
        paramLayout.setVisibility(currentCount != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Cancels and clears both the timer and its task. Calling it when nothing is running does
     * nothing.
     */
    private void stopCounting() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: the editor was left with back; nothing comes back to the caller.
        if (resultCode == 101) {
            finish();
            return;
        }
        // Only editor results with fromType 2 or 3 are forwarded, as a "video" item with
        // RESULT_OK. Any other type leaves this screen open.
        if (requestCode == CHOOSE_VIDEO) {
            if (data != null) {
                int type = data.getIntExtra("fromType", 0);
                Log.d("gbl","onActivityResult----type = ="+type);
                VideoItem videoItem = (VideoItem) data.getSerializableExtra("videoItem");
                if (type == 2) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_VIDEO_ITEM, videoItem);
                    intent.putExtra("mediaType", "video");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (type == 3){
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_VIDEO_ITEM, videoItem);
                    intent.putExtra("mediaType", "video");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }else if (requestCode == CHOOSE_AUDIO){
            if (data != null){
                VideoItem videoItem = (VideoItem) data.getSerializableExtra("videoItem");
                String mediaType = data.getStringExtra("mediaType");
                Log.d("gbl","item = == "+videoItem);
                Log.d("gbl","mediaType = == "+mediaType);
                Intent intent = new Intent();
                intent.putExtra("mediaType",mediaType);
                intent.putExtra(EXTRA_VIDEO_ITEM, videoItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("gbl","onDestroy---------------");
        if(videoPathList != null){
            videoPathList = null;
        }
        if(mediaCaptureOptions != null){
           mediaCaptureOptions = null;
        }
        if(videoCaptureParams != null){
            videoCaptureParams = null;
        }
        // isFinish is set before the release, so onRelease does not rebuild capture during
        // teardown.
        isFinish = true;
        if(mediaCaptureController != null){
            mediaCaptureController.release();
            mediaCaptureController = null;
        }
        if(mediaRecorder != null){
            mediaRecorder.release();
            mediaRecorder = null;
        }
        stopCounting();
        if(handler != null){
            // Removes the pending stopRecodingRunnable and any queued progress updates, so none of
            // them run after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Fixed 15-second ring, matching the video countdown. It also schedules stopRecodingRunnable
     * after the per-take time, for example 15000 / 1 = 15000 ms.
     */
    private void updateProgressBar() {
        recordingLayout.setVisibility(View.VISIBLE);
        camerasurfaceview.setVisibility(View.VISIBLE);
        progressView.setFormat("");
        progressView.setMaxProgress(15.0F);
        time = 0;
        // The timer task posts to the handler, so it must exist before scheduling
        if(handler == null){
            handler = new Handler(getMainLooper());
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        time += 0.1;
                        float temp = Math.round(time*10)/10f;
                        if (temp > 15.0F) {
                            return;
                        }
                        progressView.setProgress(temp);
                        progressView.setContent(String.valueOf(temp));
                    }
                });
            }
        };
        timer.schedule(timerTask, 1L, 100L);
        Log.d("gbl","getTime = =" +videoCaptureParams.getTime());
        Log.d("gbl","getCount = =" +videoCaptureParams.getCount());
        handler.postDelayed(stopRecodingRunnable,videoCaptureParams.getTime()/videoCaptureParams.getCount());
    }

    /**
     * Ends a take by releasing the controller rather than stopping it, so onRelease then chooses
     * between the editor and a rebuild. It also stops the progress timer.
     */
    private Runnable stopRecodingRunnable = new Runnable() {
        @Override
        public void run() {
            if(mediaCaptureController != null){
                mediaCaptureController.release();
            }
            stopCounting();
        }
    };
}
