/*
 * initVideo builds an NEMediaPlayer for the url, wires its prepared, buffering, seek, completion
 * and error callbacks, attaches the control bar and starts async preparation. The prepared
 * callback sizes the view, may start playback and shows the bar. This class is also the bar's
 * MediaControl, so every bar action and refresh goes through the null-checked methods below.
 * release_resource is reached on view detach, player error, re-init and onActivityDestroy.
 */
package com.torvelix.live.module.invite;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.dordedor.dzmlive.R;
import com.torvelix.live.utils.core.ToastUtil;
import com.netease.neliveplayer.NELivePlayer;
import com.netease.neliveplayer.NEMediaPlayer;

/**
 * 点播/直播播放：NEMediaPlayer 在 NEVideoView 上播放 url，NEVideoControlLayout 作控制条，状态回报给 PlayerUi。
 * bufferStrategy 交给播放器；isLive 为直播（无进度条、不循环）；loop 播完从头再播；autoStart 准备好即播放
 * （界面手动暂停时除外）。画面离开窗口时自动释放。
 */
public class VideoPlayerController implements NEVideoControlLayout.MediaControl {
    private final Activity activity;
    private final PlayerContract.PlayerUi ui;
    private final NEVideoView videoView;
    private final NEVideoControlLayout controlLayout;
    private final String url;
    private final int bufferStrategy;
    private final boolean isLive;
    private final boolean loop;
    private final boolean autoStart;
    private NELivePlayer player;
    private boolean manualPause;

    public VideoPlayerController(Activity activity, PlayerContract.PlayerUi ui, NEVideoView videoView, NEVideoControlLayout controlLayout,
                                 String url, int bufferStrategy, boolean isLive, boolean loop, boolean autoStart) {
        this.activity = activity;
        this.ui = ui;
        this.videoView = videoView;
        this.controlLayout = controlLayout;
        this.url = url;
        this.bufferStrategy = bufferStrategy;
        this.isLive = isLive;
        // Forcing loop off here lets the completion callback check loop alone.
        this.loop = loop && !isLive;
        this.autoStart = autoStart;
    }

    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            release_resource();
        }
    };

    /** 建播放器并开始加载；再次调用从头重新加载。 */
    public void initVideo() {
        // The old player is released first so that a second call starts over; the listener is
        // removed before it is added so it is registered once.
        release_resource();
        videoView.removeOnAttachStateChangeListener(detachListener);
        videoView.addOnAttachStateChangeListener(detachListener);
        if (TextUtils.isEmpty(url)) {
            // With no url no player is made and the bar is not attached; the message goes to the
            // UI or to a toast.
            showError(activity.getString(R.string.media_no_source));
            return;
        }
        player = new NEMediaPlayer(activity.getApplicationContext());
        player.setBufferStrategy(bufferStrategy);
        player.setDataSource(url);
        player.setDisplay(videoView.getHolder());
        player.setOnPreparedListener(mp -> {
            // The video size is known only now, so from here on the surface is measured against
            // it.
            videoView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            ui.showLoading(false);
            if (autoStart && !manualPause) {
                start();
            }
            controlLayout.show();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> ui.onBufferingUpdate());
        player.setOnSeekCompleteListener(mp -> {
            controlLayout.refresh();
            ui.onSeekComplete();
        });
        player.setOnCompletionListener(mp -> {
            if (loop) {
                // Restarts inside the completion callback without touching the screen-on flag or
                // the bar, since playback goes on.
                mp.start();
                return;
            }
            keepScreenOn(false);
            ui.showAudioAnimate(false);
            if (!ui.onCompletion()) {
                controlLayout.show();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // The player is released before reporting, so the bar hides and only a new initVideo
            // can retry; the message ends with the numeric what code in brackets.
            release_resource();
            ui.showLoading(false);
            showError(activity.getString(R.string.media_play_failed) + "(" + what + ")");
            return true;
        });
        videoView.setMediaController(controlLayout);
        controlLayout.setMediaControl(this, isLive);
        ui.setFileName(Uri.parse(url).getLastPathSegment());
        ui.showLoading(true);
        player.prepareAsync();
    }

    private void showError(String info) {
        if (!ui.onError(info)) {
            ToastUtil.showToast(info);
        }
    }

    @Override
    public void start() {
        // Does nothing without a player or while already playing, so repeated calls from the bar
        // or autoStart do not re-run the side effects.
        if (player != null && !player.isPlaying()) {
            player.start();
            keepScreenOn(true);
            ui.showAudioAnimate(true);
            controlLayout.refresh();
        }
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            keepScreenOn(false);
            ui.showAudioAnimate(false);
            controlLayout.refresh();
        }
    }

    /** 界面自己暂停时设为 true，加载完成后不再自动播放。 */
    public void setManualPause(boolean manualPause) {
        this.manualPause = manualPause;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public void seekTo(long position) {
        // Ignored for live streams and when there is no player.
        if (player != null && !isLive) {
            player.seekTo(position);
        }
    }

    /** 释放播放器；之后 initVideo 可重新开始。 */
    public void release_resource() {
        if (player != null) {
            // With the player nulled, every MediaControl method returns 0 or false, and start and
            // pause do nothing.
            player.release();
            player = null;
            keepScreenOn(false);
            controlLayout.hide();
        }
    }

    public void onActivityDestroy() {
        release_resource();
        videoView.removeOnAttachStateChangeListener(detachListener);
        // A null control makes the bar's refresh return at once, so the ticker no longer reads
        // this controller.
        controlLayout.setMediaControl(null, isLive);
    }

    private void keepScreenOn(boolean on) {
        // The flag applies to the whole Activity window, which is why pause, completion and
        // release all clear it.
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
