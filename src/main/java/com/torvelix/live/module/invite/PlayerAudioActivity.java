/*
 * Plays one media file whose path comes from the "mediaPath" intent extra, with the audio
 * background image always visible over the video view. onCreate builds the control layout first
 * and then passes it, with the video view and the URL, to a VideoPlayerController. initVideo on
 * that controller starts playback, and onDestroy has the controller release before both references
 * are dropped. The PlayerUi callbacks take no action.
 */
package com.torvelix.live.module.invite;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.ui.base.BaseActivity;

public class PlayerAudioActivity extends BaseActivity implements PlayerContract.PlayerUi {

    NEVideoControlLayout controlLayout;
    private  boolean isshwoFullIcon=false;
    private String mUrl;
    @Bind(R.id.video_view)
    NEVideoView videoView;
    VideoPlayerController mediaPlayController;
    private int attachType;
    @Bind(R.id.title_rel)
    RelativeLayout titleRel;
    @Bind(R.id.audio_bg_icon)
    ImageView audioBgIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_audio_layout);
        ButterKnife.bind(this);


        Intent inetnt = getIntent();
        if (inetnt != null) {
            mUrl = inetnt.getStringExtra("mediaPath");
            attachType = inetnt.getIntExtra("attachType", 0);
        }

        // Made visible whatever the attachType extra holds.
        audioBgIcon.setVisibility(View.VISIBLE);
        // Must exist before initAudienceParam, which hands it to the controller.
        controlLayout = new NEVideoControlLayout(this,isshwoFullIcon,0);
        initAudienceParam();
        setonListener();

        VcloudFileUtils.getInstance(getApplicationContext()).init();
    }

    private void setonListener() {

    }

    private void initAudienceParam(){
        Log.d("gbl", "player  URL = = "+mUrl);

        mediaPlayController = new VideoPlayerController(this,this,
                videoView,controlLayout,mUrl,
                0,false,false,true);
        mediaPlayController.initVideo();
    }

    /**
     * Tapping the title bar only finishes the activity; the controller is released later in
     * onDestroy.
     */
    @OnClick(R.id.title_rel)
    public void onViewClicked() {
        Log.d("gbl","aaaaaaaaaaaaaaaa");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The controller is told to stop before super.onDestroy runs, and the reference is cleared
        // only afterwards.
        if (mediaPlayController != null){
            mediaPlayController.onActivityDestroy();
        }
        super.onDestroy();
        if (mediaPlayController != null){
            mediaPlayController = null;
        }

        if (controlLayout != null){
            controlLayout = null;
        }
    }

    @Override
    public void onBufferingUpdate() {

    }

    @Override
    public void onSeekComplete() {

    }

    /**
     * Both result callbacks return false and do nothing else.
     */
    @Override
    public boolean onCompletion() {
        return false;
    }

    @Override
    public boolean onError(String errorInfo) {
        return false;
    }

    @Override
    public void setFileName(String name) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showAudioAnimate(boolean isShow) {
    }
}
