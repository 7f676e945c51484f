/*
 * Pull indicator drawn as a 270-degree arc. In pull and release states the arc's start angle is
 * twice the pulled offset, so it turns with the finger. In the loading state a runnable reposts
 * itself every 16 ms, adding 12 degrees each time, until another state or detaching clears the
 * spinning flag and removes it.
 */
package com.torvelix.live.widgets.springview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Header drawn as an open ring that turns with the pull and keeps turning while loading.
 */
public class RotationHeader extends SpringView.Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private float angle;
    private boolean spinning;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            if (spinning) {
                angle += 12;
                invalidate();
                postDelayed(this, 16);
            }
        }
    };

    public RotationHeader(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        // FrameLayout skips onDraw by default, and this header has nothing to draw without it.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFF888888);
    }

    @Override
    protected void onState(int state, int offset) {
        boolean loading = state == SpringView.STATE_LOADING;
        // Stops a repeated loading report from posting a second loop that would double the speed.
        if (loading && !spinning) {
            spinning = true;
            post(spin);
        } else if (!loading) {
            spinning = false;
            removeCallbacks(spin);
            // Example: a 30 px pull sets the start angle to 60 degrees.
            angle = offset * 2;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-posting loop when the view leaves its window.
        spinning = false;
        removeCallbacks(spin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 12 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, angle, 270, false, paint);
    }
}
