/*
 * Plays the media file from the "mediaPath" intent extra, shows the background image only when
 * attachType is 1, and picks the control layout from the "Full" extra. onCreate must build the
 * control layout before initAudienceParam passes it to the VideoPlayerController and before
 * setonListener registers this activity on it. Calling either of those first would dereference
 * null. The full-screen callback and the title bar both finish the activity, and onDestroy
 * releases the controller.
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

public class PlayerMediaActivity extends BaseActivity implements PlayerContract.PlayerUi, NEVideoControlLayout.FullVisibleListener {
    NEVideoControlLayout controlLayout;
    private  boolean isshwoFullIcon=false;
    private String mUrl;
    private int showBackIcon;
    @Bind(R.id.video_view)
    NEVideoView videoView;
    VideoPlayerController mediaPlayController;
    private int attachType;
    @Bind(R.id.title_rel)
    RelativeLayout titleRel;
    @Bind(R.id.audio_bg_icon)
    ImageView  audioBgIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_media_layout);
        ButterKnife.bind(this);

        Intent inetnt = getIntent();
        if (inetnt != null){
            mUrl = inetnt.getStringExtra("mediaPath");
            attachType   = inetnt.getIntExtra("attachType",0);
            showBackIcon = inetnt.getIntExtra("Full",0);
        }

        // An attachType of 1 shows the icon. Any other value hides it, including the default 0
        // used when the extra is absent.
        if (attachType == 1){
            audioBgIcon.setVisibility(View.VISIBLE);
        }else {
            audioBgIcon.setVisibility(View.GONE);
        }

        // With Full=1 the layout gets true and mode 2. A missing extra or any other value gives it
        // isshwoFullIcon (false) and mode 0.
        if (showBackIcon == 1) {
            controlLayout = new NEVideoControlLayout(this,true,2);
        } else {
            controlLayout = new NEVideoControlLayout(this,isshwoFullIcon,0);
        }

        initAudienceParam();
        setonListener();

        VcloudFileUtils.getInstance(getApplicationContext()).init();
    }

    private void setonListener() {

        // Registering here routes the layout's full-screen event to showFull below.
        controlLayout.setShowFullListener(this);
    }

    private void initAudienceParam(){
        Log.d("gbl", "player video URL = = "+mUrl);

        mediaPlayController = new VideoPlayerController(this,this,
                videoView,controlLayout,mUrl,
                0,false,false,true);
        mediaPlayController.initVideo();
    }

    @OnClick(R.id.title_rel)
    public void onViewClicked() {
        Log.d("gbl","aaaaaaaaaaaaaaaa");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The controller is released before super.onDestroy, and the references are cleared
        // afterwards.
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

    @Override
    public boolean onCompletion() {
        return false;
    }

    /**
     * Returns false and takes no other action on a playback error.
     */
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


    /**
     * Reached through the listener set in setonListener; it closes this player, and onDestroy then
     * releases the controller.
     */
    @Override
    public void showFull() {
        finish();
    }
}
