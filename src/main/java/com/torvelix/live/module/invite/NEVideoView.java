/*
 * Hosts one SurfaceView for the player and sizes it in onMeasure from the video size and the
 * scaling mode, while the FrameLayout centres it. An optional control bar is pinned to the bottom;
 * once it is set, every touch is consumed and a finger-up shows the bar. setVideoSize and
 * setVideoScalingMode both request a layout so the surface is resized.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 视频画面：里面一块 SurfaceView 供播放器绘制，按缩放模式（VideoConstant）摆放；
 * 播放控制条挂在底部，点画面会把它显示出来。
 */
public class NEVideoView extends FrameLayout {
    private final SurfaceView surface;
    /**
     * Starts at NONE, so until a mode is set the surface is capped at the video's own size.
     */
    private int scalingMode = VideoConstant.VIDEO_SCALING_MODE_NONE;
    private int videoWidth;
    private int videoHeight;
    private NEVideoControlLayout controlLayout;

    public NEVideoView(Context context) {
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public SurfaceHolder getHolder() {
        return surface.getHolder();
    }

    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
        setBackgroundColor(mode == VideoConstant.VIDEO_SCALING_MODE_FILL_BLACK ? Color.BLACK : Color.TRANSPARENT);
        requestLayout();
    }

    void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    void setMediaController(NEVideoControlLayout control) {
        // Setting the same bar again does nothing; otherwise the new bar is first taken from any
        // earlier parent, since a view can have only one parent.
        if (controlLayout == control) {
            return;
        }
        if (controlLayout != null) {
            removeView(controlLayout);
        }
        if (control.getParent() instanceof ViewGroup) {
            ((ViewGroup) control.getParent()).removeView(control);
        }
        controlLayout = control;
        addView(control, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controlLayout == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controlLayout.show();
            performClick();
        }
        return true;
    }

    /** NONE 原尺寸居中；FIT / FILL_BLACK 保持比例完整显示；FILL_SCALE 铺满。 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (videoWidth > 0 && videoHeight > 0 && scalingMode != VideoConstant.VIDEO_SCALING_MODE_FILL_SCALE) {
            if (scalingMode == VideoConstant.VIDEO_SCALING_MODE_NONE) {
                w = Math.min(w, videoWidth);
                h = Math.min(h, videoHeight);
            } else if ((long) videoWidth * h > (long) videoHeight * w) {
                h = (int) ((long) w * videoHeight / videoWidth);
            } else {
                w = (int) ((long) h * videoWidth / videoHeight);
            }
        }
        // Only the surface is re-measured; the view keeps its size from super.onMeasure, so
        // FILL_SCALE or an unknown video size fills the whole view.
        surface.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
