/*
 * Lets the user preview recorded clips and then commit them as either an audio or a video item.
 * onCreate reads the clip paths, media type, caller type and capture options from the launching
 * intent, then plays the first path through VideoPlayerController. Pressing done stops playback.
 * For audio it builds a VideoItem from the first path. For video it first takes a thumbnail
 * snapshot, and that callback starts merging all clips with the stored colour, fade and volume
 * settings through VideoProcessController, whose progress and result callbacks drive the progress
 * ring. AppConfig.getAudioAndVideoType() then chooses between uploading through SaveFileUtil and
 * handing the item back to the caller.
 */
package com.torvelix.live.module.wangyi.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.ComstantQJM;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.module.invite.NEVideoControlLayout;
import com.torvelix.live.module.invite.NEVideoView;
import com.torvelix.live.module.invite.PlayerContract;
import com.torvelix.live.module.invite.VcloudFileUtils;
import com.torvelix.live.module.invite.VideoPlayerController;
import com.torvelix.live.module.wangyi.earning.MediaCaptureOptions;
import com.torvelix.live.module.wangyi.earning.VideoItem;
import com.torvelix.live.module.wangyi.earning.VideoProcessController;
import com.torvelix.live.module.wangyi.earning.VideoProcessOptions;
import com.torvelix.live.module.wangyi.util.SaveFileUtil;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.utils.FileUtil;
import com.torvelix.live.widgets.MoveImageView;
import com.torvelix.live.widgets.TwoWaysVerticalSeekBar;
import com.torvelix.live.widgets.progressbar.CircleProgressView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.transcoding.TranscodingAPI;
import com.netease.transcoding.TranscodingImpl;
import com.netease.transcoding.TranscodingNative;
import com.netease.transcoding.player.MediaPlayerAPI;
import com.netease.vcloud.video.render.NeteaseView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives snapshot, merge progress and merge result callbacks from VideoProcessController, and
 * acts as the PlayerUi for the preview controller. Most of the PlayerUi callbacks are left empty.
 */
public class EditAudioAndVideoActivity extends BaseActivity implements VideoProcessController.VideoProcessCallback, PlayerContract.PlayerUi {
    public static final String EXTRA_PATH_LIST = "path_list";
    public static final String EXTRA_TOTAL_TIME = "total_time";
    public static final String EXTRA_EDIT_DONE = "edit_done";
    /**
     * Key under which every result intent built here stores false.
     */
    public static final String COMMIT = "commit";
    private static final String ADJUST_TAB = "adjust_tab";
    private static final String SUBSECTION_TAB = "subsection_tab";
    private static final String TEXTURES_TAB = "textures_tab";
    private static final String ACCOMPANY_SOUND_TAB = "accompany_sound_tab";
    public static final String EXTRA_MEDIA_OPTIONS = "media_options";
    public static final int EXTRA_REQUEST_CODE = 1010;
    @Bind(R.id.back_btn)
    TextView backBtn;
    @Bind(R.id.done_btn)
    TextView doneBtn;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.video_view)
    NeteaseView videoView;
    @Bind(R.id.big_textures)
    MoveImageView bigTextures;
    @Bind(R.id.loading_image)
    ImageView loadingImage;
    @Bind(com.chad.library.R.id.loading_view)
    CircleProgressView loadingView;
    @Bind(R.id.combination_layout)
    RelativeLayout combinationLayout;
    @Bind(R.id.adjust_text)
    TextView adjustText;
    @Bind(R.id.subsection_text)
    TextView subsectionText;
    @Bind(R.id.textures_text)
    TextView texturesText;
    @Bind(R.id.accompany_sound_text)
    TextView accompanySoundText;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.brightness_seekbar)
    TwoWaysVerticalSeekBar brightnessSeekbar;
    @Bind(R.id.contrast_seekbar)
    TwoWaysVerticalSeekBar contrastSeekbar;
    @Bind(R.id.saturation_seekbar)
    TwoWaysVerticalSeekBar saturationSeekbar;
    @Bind(R.id.color_temperature_seekbar)
    TwoWaysVerticalSeekBar colorTemperatureSeekbar;
    @Bind(R.id.sharpness_seekbar)
    TwoWaysVerticalSeekBar sharpnessSeekbar;
    @Bind(R.id.adjust_layout)
    LinearLayout adjustLayout;
    @Bind(R.id.circle_1)
    ImageView circle1;
    @Bind(R.id.circle_1_layout)
    RelativeLayout circle1Layout;
    @Bind(R.id.picture_1)
    ImageView picture1;
    @Bind(R.id.picture_1_layout)
    RelativeLayout picture1Layout;
    @Bind(R.id.circle_2)
    ImageView circle2;
    @Bind(R.id.circle_2_layout)
    RelativeLayout circle2Layout;
    @Bind(R.id.picture_2)
    ImageView picture2;
    @Bind(R.id.picture_2_layout)
    RelativeLayout picture2Layout;
    @Bind(R.id.circle_3)
    ImageView circle3;
    @Bind(R.id.circle_3_layout)
    RelativeLayout circle3Layout;
    @Bind(R.id.picture_3)
    ImageView picture3;
    @Bind(R.id.picture_3_layout)
    RelativeLayout picture3Layout;
    @Bind(R.id.over)
    TextView over;
    @Bind(R.id.trasition_none)
    TextView trasitionNone;
    @Bind(R.id.trasition_fade)
    TextView trasitionFade;
    @Bind(R.id.subsection_circle_layout)
    RelativeLayout subsectionCircleLayout;
    @Bind(R.id.left_text)
    TextView leftText;
    @Bind(R.id.move_forward)
    TextView moveForward;
    @Bind(R.id.move_backward)
    TextView moveBackward;
    @Bind(R.id.volume_seekbar)
    SeekBar volumeSeekbar;
    @Bind(R.id.subsection_sound_layout)
    RelativeLayout subsectionSoundLayout;
    @Bind(R.id.subsection_imageview_layout)
    RelativeLayout subsectionImageviewLayout;
    @Bind(R.id.subsection_layout)
    RelativeLayout subsectionLayout;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @Bind(R.id.kiss_view)
    ImageView kissView;
    @Bind(R.id.kiss_layout)
    RelativeLayout kissLayout;
    @Bind(R.id.knife_view)
    ImageView knifeView;
    @Bind(R.id.knife_layout)
    RelativeLayout knifeLayout;
    @Bind(R.id.grimace_view)
    ImageView grimaceView;
    @Bind(R.id.grimace_layout)
    RelativeLayout grimaceLayout;
    @Bind(R.id.textures_layout)
    RelativeLayout texturesLayout;
    @Bind(R.id.empty_sound)
    RelativeLayout emptySound;
    @Bind(R.id.sound_1)
    RelativeLayout sound1;
    @Bind(R.id.sound_2)
    RelativeLayout sound2;
    @Bind(R.id.sound_3)
    RelativeLayout sound3;
    @Bind(R.id.accompany_volume_seekbar)
    SeekBar accompanyVolumeSeekbar;
    @Bind(R.id.sound_layout)
    RelativeLayout soundLayout;
    @Bind(R.id.accompany_sound_layout)
    RelativeLayout accompanySoundLayout;
    @Bind(R.id.edit_layout)
    RelativeLayout editLayout;
    @Bind(R.id.audio_bg_icon)
    ImageView audioBgIcon;
    NEVideoControlLayout controlLayout;
    @Bind(R.id.video_view_player)
    NEVideoView videoViewPlayer;
    VideoPlayerController mediaPlayController;
    private String Mediapath;
    /**
     * Starts on the adjust tab. The four tab names are only compared against this field.
     */
    private String currentTab = ADJUST_TAB;
    private int videoIndex = 0;
    private MediaPlayerAPI mPlayer;
    private String displayName = "";
    /**
     * These five values go unchanged into ColourAdjustPara in startCombination, where
     * colorTemperature is passed as hue. Nothing in this class changes them after these defaults.
     */
    private float brightness = 0.0f;
    private float contrast = 1f;
    private float saturation = 1f;
    private float colorTemperature = 0f;
    private float sharpness = 0f;
    private List<String> pathList;
    private List<Integer> videoThumbList;
    private float textureOffset;
    private float textureDuration;
    private String texturePath;
    /**
     * Passed to MixAudioPara as the main track's level. accompanyVolume is applied only when
     * accompanySoundPath is non-empty.
     */
    private float volume = 0.3f;
    private VideoProcessController videoProcessController;
    private int currentVideoLayout = 0;
    private int currentPictureLayout = -1;
    private int currentCircle = -1;
    private int currentTexturesLayout = -1;
    private boolean isTrasition;
    private int currentSoundLayout = -1;
    private String accompanySoundPath;
    private float accompanyVolume = 0.3f;
    private Handler mHandler;
    /**
     * Read from the intent. A value of 2 selects the video path (initData, the snapshot, then the
     * merge). Any other value commits through uploadAudio, and 1 also shows the audio background
     * icon.
     */
    private int mediaType;
    private int videoWidth;
    private int videoHeight;
    private MediaCaptureOptions mediaCaptureOptions;
    private VideoItem videoItem;
    private float totalTime;
    /**
     * Selects what onVideoProcessSuccess does when it is not uploading: 1 starts an activity,
     * while 2 and 3 return the item as the result.
     */
    private int mType;
    /**
     * Holds the voice-call volume that openSpeaker saves, so that closeSpeaker can restore it. It
     * stays 0 until openSpeaker has run.
     */
    private int currVolume = 0;
    private VideoItem videoItemAudio;
    /**
     * Array copy of pathList. initview sizes and fills it, and startCombination refills it in
     * place before handing it to the merge as the main inputs.
     */
    private String[] arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, because the binder looks every view
        // up in the inflated layout. EventBus is registered here and unregistered in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_video_edit_activity);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Increments the shared counter and then stores the new name back as the prefix, so names
        // build on each other. Starting from prefix N and count 0, the first screen is named N1
        // and the next one N12.
        displayName = ComstantQJM.MEDIA_NAME + (++ComstantQJM.MEDIA_COUNT);
        ComstantQJM.MEDIA_NAME = displayName;
        Intent intent = getIntent();
        if (intent != null) {
            // Extras are read under literal keys: "type" goes to mType, "ViewList" to the path
            // list, "time" to totalTime and "options" to the capture options. All of them keep
            // their defaults if they are absent.
            mType = intent.getIntExtra("type", 0);
            mediaType = intent.getIntExtra("mediaType", 0);
            Log.d("gbl", "mediaType = =" + mediaType);
            pathList = intent.getStringArrayListExtra("ViewList");
            totalTime = intent.getFloatExtra("time", 0);
            mediaCaptureOptions = (MediaCaptureOptions) intent.getSerializableExtra("options");
        }
        Log.d("gbl", "EditAudioAndVideoActivity------path.size = =" + pathList.size());
        if ((pathList != null) && (pathList.size() > 0)) {
            Log.d("gbl", "EditAudioAndVideoActivity-------path = =" + pathList.get(0));
        }
        // Only the video branch builds videoProcessController. The snapshot and merge steps rely
        // on it, and they run only when mediaType is 2.
        if (mediaType == 2) {
            initData();
            updateUI();
            audioBgIcon.setVisibility(View.GONE);
        } else if (mediaType == 1) {
            audioBgIcon.setVisibility(View.VISIBLE);
        }
        initview();
    }

    private void initview() {
        // toArray fills arr because it is sized exactly to the list. Only arr[0] is played, so at
        // least one path is required here.
        arr = new String[pathList.size()];
        arr = pathList.toArray(arr);
        controlLayout = new NEVideoControlLayout(this, false, 0);
        initAudienceParam(arr[0]);
        VcloudFileUtils.getInstance(getApplicationContext()).init();
        Log.d("gbl", "arr = = =" + arr[0]);
        Log.d("gbl", "arr.length = = =" + arr.length);
    }

    /**
     * 初始化观众端播放参数
     */
    private void initAudienceParam(String mUrl) {
        Log.d("gbl", "player video URL = = " + mUrl);
        // The controller receives this activity both as the context and as the PlayerUi, together
        // with the bound NEVideoView and the control layout built in initview. initVideo then
        // starts it on the given path.
        mediaPlayController = new VideoPlayerController(this, this, videoViewPlayer, controlLayout, mUrl, 0, false, false, true);
        mediaPlayController.initVideo();
    }

    /**
     * Loads three fixed gift drawables as thumbnails. The texture then covers the clip from offset
     * 0 for totalTime/1000; for example, a time of 15000 gives a duration of 15.
     */
    private void initData() {
        videoProcessController = new VideoProcessController(this, this);
        videoThumbList = new ArrayList<>();
        videoThumbList.add(R.drawable.icon_gift_rose);
        videoThumbList.add(R.drawable.icon_gift_bear);
        videoThumbList.add(R.drawable.icon_gift_icecream);
        textureOffset = 0;
        textureDuration = (totalTime / 1000);
    }

    /**
     * Slot n is shown only when there are at least n paths. With two paths, picture1/picture2 and
     * circle1/circle2 are visible and the third pair is gone; with an empty list all six are gone.
     */
    private void updateUI() {
        if (pathList != null) {
            picture1Layout.setVisibility(pathList.size() > 0 ? View.VISIBLE : View.GONE);
            picture2Layout.setVisibility(pathList.size() > 1 ? View.VISIBLE : View.GONE);
            picture3Layout.setVisibility(pathList.size() > 2 ? View.VISIBLE : View.GONE);
            circle1.setVisibility(pathList.size() > 0 ? View.VISIBLE : View.GONE);
            circle2.setVisibility(pathList.size() > 1 ? View.VISIBLE : View.GONE);
            circle3.setVisibility(pathList.size() > 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Playback is stopped before either commit path begins, and it is not restarted here, even if
     * processing later fails.
     */
    private void commitMedia() {
        stopPlayer();
        if (mediaType == 2) {
            startVideoProcess();
        } else {
            uploadAudio();
        }

    }

    /**
     * Builds the audio item from the first path only, with a "local" id taken from the current
     * time, a fixed 320x480 size, type 1 and state 0. When type "2" is not configured, it returns
     * the item with result code -1 (RESULT_OK) and finishes.
     */
    private void uploadAudio() {
        videoItemAudio = new VideoItem();
        videoItemAudio.setId("local" + System.currentTimeMillis());
        videoItemAudio.setFilePath(pathList.get(0));
        videoItemAudio.setDisplayName(displayName);
        videoItemAudio.setDateTaken(TimeUtil.getNowDatetime());
        videoItemAudio.setType(1);
        videoItemAudio.setState(0);
        videoItemAudio.setWidth(320);
        videoItemAudio.setHeight(480);
        if (AppConfig.getAudioAndVideoType().equals("2")) {
            SaveFileUtil saveFileUtil = new SaveFileUtil();
            saveFileUtil.uploadFile(this, videoItemAudio, mediaType);
        } else {
            Intent intent = new Intent();
            intent.putExtra(COMMIT, false);
            intent.putExtra("mediaType", "audio");
            intent.putExtra("fromType", mType);
            intent.putExtra("videoItem", videoItemAudio);
            setResult(-1, intent);
            finish();
        }

    }

    /**
     * First stage of the video commit. On success, onVideoSnapshotSuccess starts the merge. If
     * anything in the try block throws, the method returns before startSnapShot, so no thumbnail
     * is taken and no merge follows.
     */
    private void startVideoProcess() {
        TranscodingAPI.SnapshotPara para = new TranscodingAPI.SnapshotPara();
        try {
            para.setInputFile(pathList.get(0));
            TranscodingImpl.SInputFileInfo inputFileInfo = new TranscodingImpl.SInputFileInfo();
            TranscodingNative.FfmpegTranscodingGetInputInfo(pathList.get(0), inputFileInfo);
            videoWidth = inputFileInfo.iVideoWidth;
            videoHeight = inputFileInfo.iVideoHeight;
            para.setOffset(1);
            para.setInterval(0);
            Log.d("gbl", "startVideoProcess---width = =" + videoWidth + "height = =" + videoHeight);
            // A source of at least 240x320, or with an unknown size (<= 0), gets a 240x320
            // thumbnail; otherwise the source size is kept. For example, 1080x1920 gives 240x320,
            // 200x300 stays 200x300, and 480x200 stays 480x200 because its height is under 320.
            if ((inputFileInfo.iVideoWidth >= 240 && inputFileInfo.iVideoHeight >= 320) || inputFileInfo.iVideoWidth <= 0 || inputFileInfo.iVideoHeight <= 0) {
                para.setPicWidth(240);
                para.setPicHeight(320);
            } else {
                para.setPicWidth(inputFileInfo.iVideoWidth);
                para.setPicHeight(inputFileInfo.iVideoHeight);
            }
            // startCombination computes this same path from displayName for the item's uri, so
            // both calls must use the same name, extension and storage type.
            String thumbPath = FileUtil.getThumbPath(displayName, ".jpg", StorageType.TYPE_THUMB_IMAGE);
            para.setOutputFile(thumbPath);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        videoProcessController.startSnapShot(para);
    }

    /**
     * Runs only from onVideoSnapshotSuccess. It starts from the options derived from the capture
     * options, then overwrites the inputs, output, colour and audio mix before handing everything
     * to the controller.
     */
    private void startCombination() {
        VideoProcessOptions videoProcessOptions = null;
        String outputPath = null;
        try {
            videoProcessOptions = new VideoProcessOptions(mediaCaptureOptions);
            TranscodingAPI.InputFilePara inputFilePara = videoProcessOptions.getInputFilePara();
            // Refreshes arr in place from pathList, so the merge gets every clip as a main input,
            // in list order.
            arr = pathList.toArray(arr);
            inputFilePara.setInputMainFileArray(arr);
            videoProcessOptions.setInputFilePara(inputFilePara);
            // Adds a fade of duration 1 between clips only when isTrasition is set; otherwise the
            // fade is left as the options supplied it.
            if (isTrasition) {
                inputFilePara.setVideoFadeDuration(1);
            }

            outputPath = StorageUtil.getWritePath(displayName + ".mp4", StorageType.TYPE_VIDEO);
            TranscodingAPI.OutputFilePara outputFilePara = videoProcessOptions.getOutputFilePara();
            outputFilePara.setOutputFile(outputPath);
            videoProcessOptions.setOutputFilePara(outputFilePara);

            TranscodingAPI.ColourAdjustPara colourAdjustPara = videoProcessOptions.getColourAdjustPara();
            colourAdjustPara.setBrightness(brightness);
            colourAdjustPara.setContrast(contrast);
            colourAdjustPara.setSaturation(saturation);
            colourAdjustPara.setHue(colorTemperature);
            colourAdjustPara.setSharpenness(sharpness);
            videoProcessOptions.setColourAdjustPara(colourAdjustPara);

            TranscodingAPI.MixAudioPara mixAudioPara = videoProcessOptions.getMixAudioPara();
            mixAudioPara.setVolumeLevel(volume);
            // The secondary track and its level are set only when an accompaniment path exists;
            // otherwise only the main volume is changed.
            if(!TextUtils.isEmpty(accompanySoundPath)){
                mixAudioPara.setInputSecondaryFile(accompanySoundPath);
                mixAudioPara.setMixAudioVolumeLevel(accompanyVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The item is built before the merge starts so that onVideoProcessSuccess can pass it on.
        // Its file path is the output the merge writes, and its uri is the snapshot thumbnail.
        videoItem = new VideoItem();
        videoItem.setId("local" + System.currentTimeMillis());
        videoItem.setFilePath(outputPath);
        videoItem.setDisplayName(displayName);
        videoItem.setDateTaken(TimeUtil.getNowDatetime());
        String path = FileUtil.getThumbPath(displayName, ".jpg", StorageType.TYPE_THUMB_IMAGE);
        Log.d("gbl", "path--path = = =" + path);
        videoItem.setUriString(path);
        videoProcessController.startCombination(videoProcessOptions);
    }

    @Override
    public void onVideoProcessSuccess() {
        Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
        // The handler is bound to the main looper, so the delayed step runs on the UI thread.
        mHandler = new Handler(getMainLooper());
        // All source clips are deleted before the delayed step, so they are gone whichever branch
        // follows.
        for (String path : pathList) {
            FileUtil.deleteFile(path);
        }
        // After 1000 ms, type "2" uploads through SaveFileUtil without finishing here. Otherwise
        // mType 1 starts an activity with the built intent, 2 and 3 return the item with
        // RESULT_OK, other values return nothing, and every non-upload case finishes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                Log.d("gbl", "handler----type = =" + mType);
                if (AppConfig.getAudioAndVideoType().equals("2")) {
                    SaveFileUtil saveFileUtil = new SaveFileUtil();
                    saveFileUtil.uploadFile(getApplicationContext(), videoItem, mediaType);
                } else {
                    if (mType == 1) {
                        intent.putExtra("VideoPath", Mediapath);
                        startActivity(intent);
                    } else if (mType == 2) {
                        intent.putExtra(COMMIT, false);
                        intent.putExtra("fromType", mType);
                        intent.putExtra("videoItem", videoItem);
                        setResult(-1, intent);
                    } else if (mType == 3) {
                        intent.putExtra(COMMIT, false);
                        intent.putExtra("fromType", mType);
                        intent.putExtra("videoItem", videoItem);
                        setResult(-1, intent);
                    }
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent_1 = new Intent();
                setResult(101, intent_1);
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onVideoProcessFailed(int code) {
        Toast.makeText(this, "视频保存失败:" + code, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onVideoSnapshotSuccess(String path) {
        DialogMaker.dismissProgressDialog();
        combinationLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(pathList.get(0)).into(loadingImage);
        loadingView.setFormat("%");
        loadingView.setProgress(0f);
        loadingView.setContent("0");
        startCombination();
    }

    @Override
    public void onVideoSnapshotFailed(int code) {
        DialogMaker.dismissProgressDialog();
        Toast.makeText(this, "截图失败:" + code, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onVideoProcessUpdate(int process, int total) {
        loadingView.setMaxProgress(total);
        loadingView.setProgress(process);
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        String result = numberFormat.format((float) process / (float) total * 100);
        loadingView.setContent(result);
    }

    @Override
    protected void onDestroy() {
        // The player is released before unregistering, and both happen before super.onDestroy.
        stopPlayer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 接收到分发到事件
     *
     * @param userEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        Log.i("zoujian", "onMessageEvent----EditAudioAndVideoActivity---");
        if (userEvent.getCode() == 264) {
            NewEnteringAVActivity.deleteActivity();
            finish();
            EventBus.getDefault().post(new UserEvent(200, "", null));
        }
    }

    /**
     * Called from both commitMedia and onDestroy. mPlayer is nulled so that its stop and unInit
     * run at most once, while the controller's release_resource runs on each call.
     */
    private void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.unInit();
        }
        if (mediaPlayController != null) {
            Log.i("zoujian", "---stop----mediaPlayController------");
            mediaPlayController.release_resource();
        }
        mPlayer = null;
    }

    @OnClick({R.id.back_btn, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                Intent intent = new Intent();
                setResult(101, intent);
                finish();
                break;
            case R.id.done_btn:
                commitMedia();
                break;
        }
    }

    /**
     * The PlayerUi callbacks from here on do nothing. onCompletion and onError report false to the
     * controller.
     */
    @Override
    public void onBufferingUpdate() {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public boolean onCompletion() {
        return false;
    }

    @Override
    public void setFileName(String names) {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public boolean onError(String what) {
        return false;
    }

    @Override
    public void showAudioAnimate(boolean isAnimation) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayController != null) {
            mediaPlayController.pause();
            mediaPlayController.setManualPause(true);
        }

    }

    @Override
    protected void onRestart() {
        // Runs only after the activity was stopped. It restarts playback and clears the
        // manual-pause flag set in onPause.
        super.onRestart();
        if (mediaPlayController != null) {
            mediaPlayController.start();
            mediaPlayController.setManualPause(false);
        }
    }

    /**
     * Puts audio into in-call mode, saves the current voice-call volume into currVolume, turns the
     * speakerphone on and raises the voice-call stream to its maximum. Any exception is printed
     * and ignored.
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
                /*
                 * 获取当前通话音量
                 */
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

            audioManager.setMode(AudioManager.MODE_IN_CALL);
            //开启扬声器
            audioManager.setSpeakerphoneOn(true);
            //设置声音
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the speakerphone off and restores the voice-call volume saved by openSpeaker, which is
     * 0 if openSpeaker never ran. The audio mode is not changed back.
     */
    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
