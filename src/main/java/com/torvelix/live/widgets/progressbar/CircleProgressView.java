/*
 * Ring progress indicator with a caption. Each setter stores its value and invalidates, and onDraw
 * computes everything from the current size. It draws a grey full ring, then an arc clockwise from
 * the top for progress/maxProgress, then content plus format centred inside.
 */
package com.torvelix.live.widgets.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with progress / max, with a text in the middle: the content
 * followed by the format suffix (for example "42" and "%").
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxProgress = 100;
    private float progress;
    private String content = "";
    private String format = "";

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Text drawn right after the content, such as a unit. */
    public void setFormat(String format) {
        // Null becomes empty, so the drawn text never reads "null".
        this.format = format == null ? "" : format;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The oval is inset by half the stroke, so the stroke's outer edge touches the square of
        // side size and is not clipped.
        oval.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2,
                cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFDDDDDD);
        canvas.drawOval(oval, paint);
        // The ratio is clamped to 0..1, and a maxProgress of zero or less draws no arc. Example:
        // progress 42 of 100 sweeps 151.2 degrees from -90, the top.
        float ratio = maxProgress > 0 ? Math.max(0, Math.min(1, progress / maxProgress)) : 0;
        paint.setColor(0xFFFF4081);
        canvas.drawArc(oval, -90, 360 * ratio, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent+descent puts the middle of the glyphs
        // on cy.
        canvas.drawText(content + format, cx, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
