package com.torvelix.live.widgets.countdown.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Shows the time left as "mm:ss", counting down once a second from {@link #start(long)} and
 * calling {@link OnCountdownEndListener#onEnd} when it reaches zero.
 */
public class CountdownView extends View {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener endListener;
    private long endAt;
    private long remain;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remain = Math.max(0, endAt - SystemClock.elapsedRealtime());
            invalidate();
            if (remain == 0) {
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
            } else {
                // Next tick on the next whole second, so the shown second changes on time.
                long next = remain % 1000;
                handler.postDelayed(this, next == 0 ? 1000 : next);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE53935);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    /** Starts (or restarts) counting down from the given number of milliseconds. */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    /** Stops counting; the time left stays shown and no end is reported. */
    public void stop() {
        handler.removeCallbacks(tick);
    }

    private String text() {
        long seconds = (remain + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int pad = (int) paint.getTextSize() / 2;
        setMeasuredDimension(resolveSize((int) paint.measureText("00:00") + 2 * pad, widthMeasureSpec),
                resolveSize((int) (fm.descent - fm.ascent) + pad, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text(), getWidth() / 2f, baseline, paint);
    }
}
