/*
 * Previews the first media path and, when the user confirms, either merges all video clips into
 * one processed MP4 or wraps the audio file as a VideoItem, then passes the result to
 * SaveFileUtil.uploadFile or back to the caller. onCreate reads the paths, media kind and capture
 * options from the intent and starts the preview player. For video, done stops playback and
 * requests a thumbnail snapshot; its success callback shows the progress overlay and calls
 * startCombination, whose progress and outcome come back through the VideoProcessCallback methods.
 * The colour, volume, fade and accompaniment fields, and displayName, are read when
 * startCombination builds its options.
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
 * Serves as both the processing callback for VideoProcessController and the UI callback for the
 * preview player. Every callback works on the same instance fields, so pathList and videoItem must
 * be set before the callbacks that read them fire.
 */
public class EditAudioActivity extends BaseActivity implements VideoProcessController.VideoProcessCallback, PlayerContract.PlayerUi {
    /**
     * 视频Activity跳转请求码
     */
    public static final int EXTRA_REQUEST_CODE = 1010;

    /**
     * 视频路径列表
     */
    public static final String EXTRA_PATH_LIST = "path_list";
    /**
     * Result-intent key; every result intent built here puts false under it.
     */
    public static final String COMMIT = "commit";


    /**
     * 视频编辑过后的时长
     */
    public static final String EXTRA_TOTAL_TIME = "total_time";

    /**
     * 视频编辑采集参数
     */
    public static final String EXTRA_MEDIA_OPTIONS = "media_options";
    public static final String EXTRA_EDIT_DONE = "edit_done";

    private static final String ADJUST_TAB = "adjust_tab";
    private static final String SUBSECTION_TAB = "subsection_tab";
    private static final String TEXTURES_TAB = "textures_tab";
    private static final String ACCOMPANY_SOUND_TAB = "accompany_sound_tab";

    /**
     * Filled from the ViewList extra. Its first entry is previewed, snapshotted and, for audio,
     * wrapped as the item; for video all entries are merged and then deleted once merging
     * succeeds.
     */
    private List<String> pathList;
    /**
     * Read from the time extra; initData turns it into textureDuration by dividing by 1000, so
     * 15000 becomes 15.0.
     */
    private float totalTime;
    /**
     * Copied from the options extra and used only to seed VideoProcessOptions in startCombination.
     */
    private MediaCaptureOptions mediaCaptureOptions;
    /**
     * Created only in initData, so it exists only when mediaType is 2; startVideoProcess and
     * startCombination both depend on it being set.
     */
    private VideoProcessController videoProcessController;

    NEVideoControlLayout controlLayout;
    /**
     * Preview player wrapper; stopPlayer releases it, and onPause and onRestart pause and restart
     * it.
     */
    VideoPlayerController mediaPlayController;

    /**
     * Built in startCombination and read after a delay in onVideoProcessSuccess, so it must be
     * created before the merge is started.
     */
    private VideoItem videoItem;
    private VideoItem videoItemAudio;

    @Bind(R.id.back_iv)
    TextView backIv;
    @Bind(R.id.back_btn)
    TextView backBtn;
    @Bind(R.id.done_btn)
    TextView doneBtn;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.video_view)
    NeteaseView videoView;
    @Bind(R.id.video_view_player)
    NEVideoView videoViewPlayer;
    @Bind(R.id.audio_bg_icon)
    ImageView audioBgIcon;
    @Bind(R.id.big_textures)
    MoveImageView bigTextures;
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
    @Bind(R.id.loading_image)
    ImageView loadingImage;
    @Bind(com.chad.library.R.id.loading_view)
    CircleProgressView loadingView;
    @Bind(R.id.combination_layout)
    RelativeLayout combinationLayout;

    private String currentTab = ADJUST_TAB;
    private int videoIndex = 0;

    /**
     * One fixed name for the thumbnail, the merged MP4 and the display name of both items, so
     * every run writes to the same thumbnail and video paths.
     */
    private String displayName = "VIDEO001";
    /**
     * These colour values are passed unchanged to ColourAdjustPara in startCombination;
     * colorTemperature goes to setHue.
     */
    private float brightness = 0.0f; //亮度
    private float contrast = 1.0f;//对比度
    private float saturation = 1.0f;//饱和度
    private float colorTemperature = 0.0f;//色温 色彩
    private float sharpness = 0.0f;//清晰度

    /**
     * Holds the three drawable ids added in initData.
     */
    private List<Integer> videoThumbList;//视频缩略图列表
    private int currentVideoLayout = 0;//当前选中的分段图
    private int currentPictureLayout = -1;//当前选中的预览图
    private int currentCircle = -1;//当前选中的选择圆点
    private float volume = 0.3f;//视频系统声音音量[0.0-1.0；默认值：0.3]
    private int currentTexturesLayout = -1;
    private int currentSoundLayout = -1;
    private float accompanyVolume = 0.3f;//视频背景声音音量[0.0-1.0]
    /**
     * Both are set in initData: an offset of 0 and a duration of totalTime / 1000.
     */
    private float textureOffset;
    private float textureDuration;
    private String texturePath;
    /**
     * Sent as the VideoPath extra when mType is 1.
     */
    private String Mediapath;
    /**
     * When null or empty, startCombination mixes no secondary input and leaves the accompaniment
     * volume unset.
     */
    private String accompanySoundPath;
    /**
     * When true, startCombination sets a video fade duration of 1 on the inputs.
     */
    private boolean isTrasition;
    /**
     * Array copy of pathList; arr[0] is the preview URL, and the whole array is the merge input.
     */
    private String[] arr;
    /**
     * From the mediaType extra. 2 selects the video path in onCreate and in commitMedia; in
     * commitMedia any other value takes the audio path.
     */
    private int mediaType;
    /**
     * From the type extra. After a successful merge, when AppConfig's type is not "2", it decides
     * what follows: 1 starts an activity, 2 and 3 set a result, any other value sets nothing, and
     * each case then finishes.
     */
    private int mType;

    /**
     * Filled from the probed input file in startVideoProcess.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Created on the main looper when merging succeeds, to delay the follow-up by one second.
     */
    private Handler mHandler;
    /**
     * Checked and released by stopPlayer, which also resets it to null.
     */
    private MediaPlayerAPI mPlayer;

    /**
     * setContentView must run before ButterKnife.bind, because binding looks up views in the
     * inflated layout; the EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_audio_edit_activity);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent every extra keeps its default, which leaves pathList null.
        if (intent != null) {
            mType = intent.getIntExtra("type", 0);
            mediaType = intent.getIntExtra("mediaType", 0);
            Log.d("gbl", "mediaType = =" + mediaType);
            pathList = intent.getStringArrayListExtra("ViewList");
            totalTime = intent.getFloatExtra("time", 0);
            mediaCaptureOptions = (MediaCaptureOptions) intent.getSerializableExtra("options");
        }
        Log.d("gbl", "EditAudioAndVideoActivity------path.size = =" + pathList.size());
        if (pathList != null && pathList.size() > 0)
            Log.d("gbl", "EditAudioAndVideoActivity-------path = =" + pathList.get(0));
        // 2 = video, 1 = audio
        if (mediaType == 2) {
            // initData must run on the video path because it creates videoProcessController, which
            // the done button later needs.
            initData();
            updateUI();
            audioBgIcon.setVisibility(View.GONE);
        } else if (mediaType == 1) {
            audioBgIcon.setVisibility(View.VISIBLE);
        }
        // Runs for every mediaType, including values that are neither 1 nor 2, so the preview
        // starts whatever the media kind.
        initview();
    }

    /**
     * Requires at least one path: arr[0] is read right away for the preview, and an empty list
     * leaves no such element.
     */
    private void initview() {
        arr = new String[pathList.size()];
        arr = pathList.toArray(arr);
        controlLayout = new NEVideoControlLayout(this, false, 0);
        initAudienceParam(arr[0]);
        VcloudFileUtils.getInstance(getApplicationContext()).init();
        Log.d("gbl", "arr = = =" + arr[0]);
        Log.d("gbl", "arr.length = = =" + arr.length);
    }

    /**
     * Passes this activity in both as context and as the PlayerUi callback, with the bound
     * videoViewPlayer as the view; initVideo is called straight after construction.
     */
    private void initAudienceParam(String mUrl) {
        Log.d("gbl", "player video URL = = " + mUrl);
        mediaPlayController = new VideoPlayerController(this, this, videoViewPlayer, controlLayout, mUrl,
                0, false, false, true);
        mediaPlayController.initVideo();
    }

    private void initData() {
        videoProcessController = new VideoProcessController(this, this);
        videoThumbList = new ArrayList<>();
        videoThumbList.add(R.drawable.icon_gift_rose);
        videoThumbList.add(R.drawable.icon_gift_bear);
        videoThumbList.add(R.drawable.icon_gift_icecream);
        textureOffset = 0;
        textureDuration = totalTime / 1000;
    }

    /**
     * Shows one picture slot and one circle per path, up to three. For two paths, slots 1 and 2
     * are visible and slot 3 is gone; paths beyond the third get no slot.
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
     * Stops the preview first, so the player is released before the file it reads is processed,
     * handed on or, after a merge, deleted.
     */
    private void commitMedia() {
        Log.i("editaudio", "----commitMedia------");
        stopPlayer();
        if (mediaType == 2)
            startVideoProcess();
        else {
            uploadAudio();
        }
    }

    /**
     * Describes the audio file as a VideoItem with a timestamp-based local id, type 1, state 0 and
     * a fixed 320x480 size.
     */
    private void uploadAudio() {
        videoItemAudio = new VideoItem();
        videoItemAudio.setId("local" + System.currentTimeMillis());
        videoItemAudio.setFilePath(pathList.get(0));
        videoItemAudio.setDisplayName(displayName);
        videoItemAudio.setDateTaken(TimeUtil.getNowDatetime());
        videoItemAudio.setType(1);
        videoItemAudio.setState(0);
        videoItemAudio.setWidth(320L);
        videoItemAudio.setHeight(480L);
        // When AppConfig's type is "2", the item goes to SaveFileUtil.uploadFile and the activity
        // stays open; otherwise it is returned to the caller with mediaType "audio", and the
        // activity finishes.
        if (AppConfig.getAudioAndVideoType().equals("2")) {
            SaveFileUtil saveFileUtil = new SaveFileUtil();
            saveFileUtil.uploadFile(this, videoItemAudio, mediaType);
        } else {
            Intent intent = new Intent();
            intent.putExtra(COMMIT, false);
            intent.putExtra("mediaType", "audio");
            intent.putExtra("fromType", mType);
            intent.putExtra("videoItem", videoItemAudio);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Probes the first clip's size and asks the controller for a single snapshot one second in,
     * saved as displayName.jpg; the merge starts only from the snapshot's success callback.
     */
    private void startVideoProcess() {
        TranscodingAPI.SnapshotPara snapshotPara = new TranscodingAPI.SnapshotPara();
        try {
            snapshotPara.setInputFile(pathList.get(0));
            TranscodingImpl.SInputFileInfo sInputFileInfo = new TranscodingImpl.SInputFileInfo();
            TranscodingNative.FfmpegTranscodingGetInputInfo(pathList.get(0), sInputFileInfo);
            videoWidth = sInputFileInfo.iVideoWidth;
            videoHeight = sInputFileInfo.iVideoHeight;

            snapshotPara.setOffset(1.0F);
            snapshotPara.setInterval(0.0F);
            Log.d("gbl", "startVideoProcess---width = =" + videoWidth + "height = =" + videoHeight);
            // A clip smaller than 240x320 in either dimension keeps its own size, provided both
            // dimensions are positive; anything else gets 240x320. For example, 180x1280 stays
            // 180x1280, 1080x1920 becomes 240x320, and a probe that leaves 0x0 also gets 240x320.
            if ((sInputFileInfo.iVideoWidth < 240 || sInputFileInfo.iVideoHeight < 320) && sInputFileInfo.iVideoWidth > 0 && sInputFileInfo.iVideoHeight > 0) {
                snapshotPara.setPicWidth(sInputFileInfo.iVideoWidth);
                snapshotPara.setPicHeight(sInputFileInfo.iVideoHeight);
            } else {
                snapshotPara.setPicWidth(240);
                snapshotPara.setPicHeight(320);
            }
            snapshotPara.setOutputFile(FileUtil.getThumbPath(displayName, ".jpg", StorageType.TYPE_THUMB_IMAGE));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        videoProcessController.startSnapShot(snapshotPara);
    }

    /**
     * Builds the merge options from the capture options and this screen's fields, prepares
     * videoItem for the output, then starts the merge.
     */
    private void startCombination() {
        VideoProcessOptions videoProcessOptions;
        String outputFile;
        try {
            videoProcessOptions = new VideoProcessOptions(mediaCaptureOptions);
            TranscodingAPI.InputFilePara inputFilePara = videoProcessOptions.getInputFilePara();
            // toArray fills the existing array in place because it is already pathList's size.
            arr = pathList.toArray(arr);
            inputFilePara.setInputMainFileArray(arr);
            videoProcessOptions.setInputFilePara(inputFilePara);
            if (isTrasition) {
                inputFilePara.setVideoFadeDuration(1);
            }
            // The output path depends only on displayName, so each merge writes to the same MP4
            // path as the one before.
            outputFile = StorageUtil.getWritePath(displayName + ".mp4", StorageType.TYPE_VIDEO);
            TranscodingAPI.OutputFilePara outputFilePara = videoProcessOptions.getOutputFilePara();
            outputFilePara.setOutputFile(outputFile);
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
            if (!TextUtils.isEmpty(accompanySoundPath)) {
                mixAudioPara.setInputSecondaryFile(accompanySoundPath);
                mixAudioPara.setMixAudioVolumeLevel(accompanyVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        videoItem = new VideoItem();
        videoItem.setId("local" + System.currentTimeMillis());
        videoItem.setFilePath(outputFile);
        videoItem.setDisplayName(displayName);
        videoItem.setDateTaken(TimeUtil.getNowDatetime());
        // The same thumbnail path the snapshot step wrote to, so the item points at that image.
        String path = FileUtil.getThumbPath(displayName, ".jpg", StorageType.TYPE_THUMB_IMAGE);
        Log.d("gbl", "path--path = = =" + path);
        videoItem.setUriString(path);

        videoProcessController.startCombination(videoProcessOptions);
    }

    /**
     * Deletes every source clip at once. After 1000 ms on the main thread it either passes
     * videoItem to SaveFileUtil.uploadFile (AppConfig type "2", activity left open) or acts on
     * mType and finishes.
     */
    @Override
    public void onVideoProcessSuccess() {
        Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
        mHandler = new Handler(this.getMainLooper());
        for (String path : pathList) {
            FileUtil.deleteFile(path);
        }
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
                        setResult(RESULT_OK, intent);
                    } else if (mType == 3) {
                        intent.putExtra(COMMIT, false);
                        intent.putExtra("fromType", mType);
                        intent.putExtra("videoItem", videoItem);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            }
        }, 1000);
    }

    /**
     * Releasing the back key sets result code 101 and finishes, the same as the back button; false
     * is returned for every key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(101, intent);
            finish();
        }
        return false;
    }

    @Override
    public void onVideoProcessFailed(int code) {
        Toast.makeText(this, "视频保存失败:" + code, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The only caller of startCombination. It shows the progress overlay with the first clip
     * loaded by Glide as its image, resets the counter to 0, then starts the merge.
     */
    @Override
    public void onVideoSnapshotSuccess(String snapPath) {
        DialogMaker.dismissProgressDialog();
        combinationLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(pathList.get(0)).into(loadingImage);
        loadingView.setFormat("%");
        loadingView.setProgress(0);
        loadingView.setContent("0");
        startCombination();
    }

    /**
     * A snapshot failure ends the screen without merging.
     */
    @Override
    public void onVideoSnapshotFailed(int code) {
        DialogMaker.dismissProgressDialog();
        Toast.makeText(this, "截图失败:" + code, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Shows progress as a whole percentage of cur over duration. For cur 45 of 120 the ratio is
     * 37.5, which NumberFormat with no fraction digits prints as 38; a duration of 0 makes the
     * ratio non-finite.
     */
    @Override
    public void onVideoProcessUpdate(int cur, int duration) {
        loadingView.setMaxProgress(duration);
        loadingView.setProgress(cur);
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        String result = numberFormat.format((float) cur / (float) duration * 100);
        loadingView.setContent(result);
    }

    /**
     * Preview player callbacks that this screen does not act on; onCompletion and onError below
     * return false.
     */
    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void setFileName(String fileName) {

    }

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
    public boolean onError(String error) {
        return false;
    }

    @Override
    public void showAudioAnimate(boolean isTv) {

    }

    /**
     * Releases the player before unregistering, pairing with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        stopPlayer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread and handles only code 264. It finishes this screen and posts a code
     * 200 event, which this still-registered subscriber receives and ignores because the code
     * differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        Log.i("editaudio", "onMessageEvent----EditAudioAndVideoActivity---");
        if (event.getCode() == 264) {
            NewEnteringAVActivity.deleteActivity();
            finish();
            EventBus.getDefault().post(new UserEvent(200, "", null));
        }
    }

    /**
     * Stops and uninitialises mPlayer only when it is set, then clears it. mediaPlayController is
     * released but kept, so a later call, such as from onDestroy after commitMedia, calls
     * release_resource on it again.
     */
    private void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.unInit();
        }
        if (mediaPlayController != null) {
            Log.i("editaudio", "---stop----mediaPlayController------");
            mediaPlayController.release_resource();
        }
        mPlayer = null;
    }

    /**
     * Handles both buttons wired in the binder: back returns result code 101 and finishes, and
     * done starts commitMedia.
     */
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
     * Pauses the preview and marks it as a manual pause. The resume sits in onRestart, which
     * Android calls only after the activity has been stopped, not after a pause alone.
     */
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
        super.onRestart();
        if (mediaPlayController != null) {
            mediaPlayController.start();
            mediaPlayController.setManualPause(false);
        }
    }

    /**
     * Switches audio to in-call mode, saves the voice-call volume in currVolume, turns the
     * speakerphone on and raises the voice-call volume to its maximum; any exception is only
     * printed.
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays 0 until openSpeaker runs, so calling closeSpeaker first would set the voice-call
     * volume to 0.
     */
    private int currVolume = 0;

    /**
     * Turns the speakerphone off and restores the voice-call volume saved by openSpeaker; it
     * leaves the audio mode as openSpeaker set it.
     */
    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        currVolume,
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
