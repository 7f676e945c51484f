/*
 * Builds a translucent bar from ne_video_control_layout and drives it against a MediaControl.
 * Button clicks and seek-bar drags call into the player, and a ticker Runnable re-reads the player
 * every 500 ms while the bar is visible. show() makes the bar visible, restarts the ticker and,
 * outside MODE_FIXED, arms the hider; hide() cancels both. The dragging flag is shared by the
 * seek-bar listener, refresh() and the hider, so a drag is neither overwritten nor hidden.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

import java.util.Locale;

/**
 * 播放控制条：播放/暂停、进度条、时间，可选全屏键。由 VideoPlayerController 挂到 NEVideoView 底部。
 * mode 0 一直显示；1 无操作 3 秒后隐藏，点画面再显示；2 同 1，用于全屏页，全屏键显示为"退出全屏"。
 */
public class NEVideoControlLayout extends LinearLayout {
    public static final int MODE_FIXED = 0;
    public static final int MODE_AUTO_HIDE = 1;
    public static final int MODE_FULL = 2;
    /**
     * Re-armed on every show(), so each tap or the end of each drag restarts the full 3 s.
     */
    private static final long HIDE_DELAY = 3000;
    private static final long REFRESH_INTERVAL = 500;

    public interface FullVisibleListener {
        void showFull();
    }

    public interface ChangeVisibleListener {
        void onShown();

        void onHidden();
    }

    /** 控制条操作的播放器一方。 */
    interface MediaControl {
        boolean isPlaying();

        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);
    }

    private final int mode;
    private final ImageView playBtn;
    private final TextView timeTv;
    private final SeekBar seekBar;
    private MediaControl control;
    /**
     * When true, the seek bar is gone and the time text shows only the position.
     */
    private boolean live;
    /**
     * True from the start to the end of a seek-bar touch; refresh leaves the bar and the time
     * alone meanwhile, so the thumb does not jump back to the playing position.
     */
    private boolean dragging;
    private FullVisibleListener fullListener;
    private ChangeVisibleListener visibleListener;

    public NEVideoControlLayout(Context context, boolean showFullIcon, int mode) {
        super(context);
        this.mode = mode;
        LayoutInflater.from(context).inflate(R.layout.ne_video_control_layout, this);
        setBackgroundColor(0x99000000);
        playBtn = (ImageView) findViewById(R.id.ne_control_play);
        timeTv = (TextView) findViewById(R.id.ne_control_time);
        seekBar = (SeekBar) findViewById(R.id.ne_control_seek);
        TextView fullTv = (TextView) findViewById(R.id.ne_control_full);
        fullTv.setVisibility(showFullIcon ? VISIBLE : GONE);
        fullTv.setText(mode == MODE_FULL ? R.string.media_exit_full : R.string.media_full);
        // Starts hidden; the first show(), from the controller or a tap, makes it visible and
        // fires onShown.
        setVisibility(GONE);
        playBtn.setOnClickListener(v -> {
            if (control != null) {
                if (control.isPlaying()) {
                    control.pause();
                } else {
                    control.start();
                }
            }
            // Runs even with no control attached, so a tap still reveals the bar and restarts the
            // hide timer.
            show();
        });
        fullTv.setOnClickListener(v -> {
            if (fullListener != null) {
                fullListener.showFull();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && control != null) {
                    // Only user moves update the text here. Example: dragging to 65000 of a 180000
                    // ms duration shows 01:05/03:00.
                    timeTv.setText(format(progress) + "/" + format(control.getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                removeCallbacks(hider);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (control != null) {
                    // Progress is in milliseconds because refresh sets max to the duration and
                    // progress to the position.
                    control.seekTo(bar.getProgress());
                }
                show();
            }
        });
    }

    public void setShowFullListener(FullVisibleListener listener) {
        fullListener = listener;
    }

    public void setChangeVisibleListener(ChangeVisibleListener listener) {
        visibleListener = listener;
    }

    void setMediaControl(MediaControl control, boolean live) {
        this.control = control;
        this.live = live;
        seekBar.setVisibility(live ? GONE : VISIBLE);
        refresh();
    }

    /** 显示控制条；非固定模式下无操作 3 秒后自动隐藏。 */
    public void show() {
        // onShown fires only on a real hidden-to-visible change, so repeated show() calls do not
        // repeat it.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (visibleListener != null) {
                visibleListener.onShown();
            }
        }
        removeCallbacks(hider);
        if (mode != MODE_FIXED) {
            postDelayed(hider, HIDE_DELAY);
        }
        // Removing the ticker before posting keeps a single ticker chain instead of stacking one
        // per show().
        removeCallbacks(ticker);
        post(ticker);
    }

    public void hide() {
        removeCallbacks(ticker);
        removeCallbacks(hider);
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (visibleListener != null) {
                visibleListener.onHidden();
            }
        }
    }

    /** 按播放器当前状态更新播放键、进度和时间。 */
    void refresh() {
        if (control == null) {
            return;
        }
        long duration = control.getDuration();
        long position = control.getCurrentPosition();
        playBtn.setImageResource(control.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playBtn.setContentDescription(getContext().getString(control.isPlaying() ? R.string.media_pause : R.string.media_play));
        if (!dragging) {
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
            timeTv.setText(live ? format(position) : format(position) + "/" + format(duration));
        }
    }

    private static String format(long ms) {
        // Minutes do not roll into hours: 3725000 ms is 3725 s and prints 62:05.
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    private final Runnable hider = () -> {
        if (!dragging) {
            hide();
        }
    };

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refresh();
            // The chain ends by itself once the bar is hidden; show() starts it again.
            if (getVisibility() == VISIBLE) {
                postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        removeCallbacks(hider);
        super.onDetachedFromWindow();
    }
}
