/*
 * Draws a round progress ring with a time label in its middle. The setters store the progress,
 * colour and text, and inVallidate asks for a redraw. onDraw sizes the ring, its stroke and the
 * text from the view's smaller side.
 */
package com.torvelix.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The talk-time ring of a call: an arc filled to progress (0..100) in the circle colour, with the
 * remaining time written in the middle. Setters only store; {@link #inVallidate()} redraws.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int circleColor = 0xFF4CD964;
    private String time = "";

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public void setProgress(float progress) {
        // Clamped to 0..100: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
    }

    public void setCricleColor(int color) {
        circleColor = color;
    }

    /** Redraws with the values set; safe from any thread. */
    public void inVallidate() {
        // postInvalidate queues the redraw for the UI thread, so it can be called from a timer
        // thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 100dp when the parent leaves the size open; resolveSize keeps an exact size and
        // caps the request at an at-most limit.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by half the stroke so the stroke stays inside the view: at 300px the stroke is
        // 18.75 and the radius 140.625.
        float r = size / 2 - stroke / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawOval(oval, paint);
        paint.setColor(circleColor);
        // Starts at the top (-90 degrees) and sweeps clockwise, so progress 25 fills a quarter, 90
        // degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 7);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(time, cx, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
