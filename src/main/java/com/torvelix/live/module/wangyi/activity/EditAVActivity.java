/*
 * Plays back the video path passed in the "path" extra, then turns it into a saved mp4 when the
 * user commits. Commit stops playback and snapshots the first video to a thumbnail. The snapshot
 * callback shows a progress overlay and starts transcoding with the serialized "options" extra. On
 * success the source files are deleted and, after a delay, a GainViewItemEvent carrying the new
 * VideoItem is posted before the activity closes. fileName is set at commit and reused for the
 * thumbnail path, the output path and the item, and every failure callback shows a toast and
 * finishes.
 */
package com.torvelix.live.module.wangyi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dordedor.dzmlive.R;
import com.torvelix.live.module.live.event.GainViewItemEvent;
import com.torvelix.live.module.wangyi.earning.MediaCaptureOptions;
import com.torvelix.live.module.wangyi.earning.VideoItem;
import com.torvelix.live.module.wangyi.earning.VideoProcessController;
import com.torvelix.live.module.wangyi.earning.VideoProcessOptions;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.utils.FileUtil;
import com.torvelix.live.widgets.progressbar.CircleProgressView;
import com.netease.neliveplayer.NELivePlayer;
import com.netease.neliveplayer.NEMediaPlayer;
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

/**
 * The activity receives the snapshot, progress and result callbacks of VideoProcessController
 * itself.
 */
public class EditAVActivity extends BaseActivity implements VideoProcessController.VideoProcessCallback {

    @Bind(R.id.video_view)
    NeteaseView videoView;
    @Bind(R.id.back_preview_iv)
    TextView backPreviewIv;
    @Bind(R.id.commit_btn)
    TextView commitBtn;
    @Bind(R.id.preview_rel)
    RelativeLayout previewRel;
    @Bind(R.id.combination_layout)
    RelativeLayout combinationLayout;
    @Bind(R.id.loading_image)
    ImageView loadingImage;
    @Bind(com.chad.library.R.id.loading_view)
    CircleProgressView loadingView;

    private VideoProcessController videoProcessController;

    /**
     * Array copy of videoPathList: it is handed to the preview player and later reused as the
     * transcoding input array.
     */
    private String[] arrayView;
    /**
     * Gets at most one entry in onCreate, the "path" extra, and stays empty when that extra is
     * missing or empty.
     */
    private List<String> videoPathList = new ArrayList<>();
    private MediaPlayerAPI mPlayer;
    private NELivePlayer mMediaPlayer = null;

    private MediaCaptureOptions mediaCaptureOptions;
    /**
     * Set once per commit and shared by the snapshot thumbnail, the output mp4 and the posted
     * VideoItem.
     */
    private String fileName;
    private int videoWidth;
    private int videoHeight;
    /**
     * Built in startCombination before transcoding starts and read only by the delayed post in
     * onVideoProcessSuccess.
     */
    private VideoItem videoItem;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_layout);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        String path = intent.getStringExtra("path");

        Log.d("123", "first Path  = =" + path);

        if (!TextUtils.isEmpty(path)) {
            videoPathList.add(path);
        }

        mediaCaptureOptions = (MediaCaptureOptions) intent.getSerializableExtra("options");
        videoProcessController = new VideoProcessController(this, this);

        showView();
    }

    private void showView() {
        NEMediaPlayer mNEMediaPlayer = new NEMediaPlayer(getApplicationContext());

        mMediaPlayer = mNEMediaPlayer;

        mMediaPlayer.setBufferStrategy(3);
        // toArray fills the given array in place when it is large enough, so with one path
        // arrayView has length 1.
        arrayView = new String[videoPathList.size()];
        arrayView = videoPathList.toArray(arrayView);

        mPlayer = MediaPlayerAPI.getInstance();

        Log.d("123", "path = " + arrayView[0]);
        Log.d("123", "videoView.size = " + arrayView.length);

        // The shared MediaPlayerAPI instance renders the path array into videoView and must be
        // initialised before start.
        mPlayer.init(getApplicationContext(), arrayView, videoView);
        mPlayer.start();
    }


    /**
     * Can run more than once: after the first call mPlayer and mMediaPlayer are null and later
     * calls only reassign null.
     */
    private void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.unInit();
        }
        mPlayer = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
    }


    /**
     * Both ids reach this method through the listeners set up in the ViewBinder.
     */
    @OnClick({R.id.back_preview_iv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_preview_iv:
                finish();
                break;
            case R.id.commit_btn:
                //截取第一个视频返回
                showloadVideoFile();
                break;
        }
    }

    /**
     * 当点击保存到相册时才开始截图，合成视频
     */
    private void showloadVideoFile() {
        // The name is stamped with the current time from TimeUtil and has no extension; each later
        // path adds its own.
        fileName = "media--" + TimeUtil.getTimeString(System.currentTimeMillis());

        Log.d("gbl", "fileName = = =" + fileName);

        DialogMaker.showProgressDialog(this, "等待截图");
        // Playback is released before processing begins; the progress dialog stays up until a
        // snapshot callback dismisses it.
        stopPlayer();
        startVideoProcess(fileName);
    }

    /***
     * 获取第一个视频截图
     * @param fileName 文件名
     */
    private void startVideoProcess(String fileName) {
        TranscodingAPI.SnapshotPara mSnapshotPara = new TranscodingAPI.SnapshotPara();
        try {
            // Only the first path is snapshotted, even though the combination step takes the whole
            // list.
            mSnapshotPara.setInputFile(videoPathList.get(0));
            TranscodingImpl.SInputFileInfo sInputFileInfo = new TranscodingImpl.SInputFileInfo();
            // A native call reads the input file and fills the width and height fields used below.
            TranscodingNative.FfmpegTranscodingGetInputInfo(videoPathList.get(0), sInputFileInfo);
            videoWidth = sInputFileInfo.iVideoWidth;
            videoHeight = sInputFileInfo.iVideoHeight;

            Log.d("gbl", "videoWidth= = " + videoWidth);
            Log.d("gbl", "videoHeight= = " + videoHeight);

            mSnapshotPara.setOffset(1);
            mSnapshotPara.setInterval(0);

            // Picks the picture size. For 180x320 both sides are positive, so the source size is
            // kept. For 0x0 (no readable size) and for 1280x720, neither of which passes the inner
            // check, it falls back to 240x320.
            if (sInputFileInfo.iVideoWidth < 240 || sInputFileInfo.iVideoHeight < 320) {
                if (sInputFileInfo.iVideoWidth > 0 && sInputFileInfo.iVideoHeight > 0) {
                    mSnapshotPara.setPicWidth(sInputFileInfo.iVideoWidth);
                    mSnapshotPara.setPicHeight(sInputFileInfo.iVideoHeight);
                } else {
                    mSnapshotPara.setPicWidth(240);
                    mSnapshotPara.setPicHeight(320);
                }
            } else {
                mSnapshotPara.setPicWidth(240);
                mSnapshotPara.setPicHeight(320);
            }
            // The same getThumbPath call in startCombination gives the VideoItem this snapshot's
            // path as its uri string.
            String thumbPath = FileUtil.getThumbPath(fileName, ".jpg", StorageType.TYPE_THUMB_IMAGE);
            mSnapshotPara.setOutputFile(thumbPath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        videoProcessController.startSnapShot(mSnapshotPara);
    }


    @Override
    public void onVideoProcessSuccess() {
        Toast.makeText(EditAVActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();

        // Every source path is deleted only after transcoding succeeds; on failure they are left
        // in place.
        for (String path : videoPathList) {
            FileUtil.deleteFile(path);
        }

        // The handler is bound to the main looper, so the event post and finish run on the UI
        // thread 3000 ms later.
        mHandler = new Handler(getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GainViewItemEvent(videoItem));
                finish();
            }
        }, 3000);


    }

    @Override
    public void onVideoProcessFailed(final int resultCode) {
        Toast.makeText(EditAVActivity.this, "视频保存失败:" + resultCode, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onVideoSnapshotSuccess(String filePath) {
        Log.d("gbl", "onVideoSnapshotSuccess---------");

        DialogMaker.dismissProgressDialog();
        combinationLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(videoPathList.get(0)).into(loadingImage);

        loadingView.setFormat("%");
        loadingView.setProgress(0);
        loadingView.setContent("0");

        startCombination();
    }

    private void startCombination() {
        VideoProcessOptions videoProcessOptions = null;
        String outputPath = null;
        try {
            videoProcessOptions = new VideoProcessOptions(mediaCaptureOptions);
            TranscodingAPI.InputFilePara mInputFilePara = videoProcessOptions.getInputFilePara();
            // arrayView is already sized to the list, so toArray refills the same array rather
            // than allocating a new one.
            arrayView = videoPathList.toArray(arrayView);
            mInputFilePara.setInputMainFileArray(arrayView);
            videoProcessOptions.setInputFilePara(mInputFilePara);
            // The output goes to the video storage directory under fileName plus ".mp4".
            outputPath = StorageUtil.getWritePath(fileName + ".mp4", StorageType.TYPE_VIDEO);
            Log.d("gbl", "outputPath= = = @@@@@ == " + outputPath);

            TranscodingAPI.OutputFilePara mOutputFilePara = videoProcessOptions.getOutputFilePara();
            mOutputFilePara.setOutputFile(outputPath);
            videoProcessOptions.setOutputFilePara(mOutputFilePara);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(EditAVActivity.this, "视频保存失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoItem = new VideoItem();
        // The id is "local" followed by the current milliseconds.
        videoItem.setId("local" + System.currentTimeMillis());
        videoItem.setFilePath(outputPath);
        videoItem.setDisplayName(fileName);
        videoItem.setDateTaken(TimeUtil.getNowDatetime());
        String thumbPath = FileUtil.getThumbPath(fileName, ".jpg", StorageType.TYPE_THUMB_IMAGE);
        videoItem.setUriString(thumbPath);

        videoProcessController.startCombination(videoProcessOptions);
    }


    @Override
    public void onVideoSnapshotFailed(int errorCode) {
        DialogMaker.dismissProgressDialog();
        Toast.makeText(EditAVActivity.this, "截图失败:" + errorCode, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onVideoProcessUpdate(int number, int index) {
        loadingView.setMaxProgress(index);
        loadingView.setProgress(number);

        NumberFormat numberFormat = NumberFormat.getInstance();
        // With no fraction digits, NumberFormat rounds half-even in the default locale, so 12.5
        // becomes "12" and 33.3 becomes "33".
        numberFormat.setMaximumFractionDigits(0);
        String result = numberFormat.format((float) number / (float) index * 100);
        loadingView.setContent(result);
    }

    @Override
    protected void onDestroy() {
        // Releases the player when the user leaves before committing; after a commit the fields
        // are already null.
        stopPlayer();
        super.onDestroy();
    }
}
