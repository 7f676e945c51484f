/*
 * Vertical slider whose touch handling and drawing share one mapping. A touch down or move turns
 * the finger's y into value, clamped to -1..1 around the middle, and onDraw turns value back into
 * the thumb's y. Both use the same half-span: half the height less the thumb radius, so the thumb
 * stays inside the view. Example: height 160 px and radius 10 give a half-span of 70; a finger at
 * y=45 gives (80-45)/70 = 0.5, drawn back at 80-0.5*70 = 45.
 */
package com.torvelix.live.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider whose rest point is the middle: it is dragged up for a positive and down for
 * a negative value, and the part between the middle and the thumb is filled.
 */
public class TwoWaysVerticalSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** Position of the thumb, from -1 (bottom) through 0 (middle) to 1 (top). */
    private float value;

    public TwoWaysVerticalSeekBar(Context context) {
        this(context, null);
    }

    public TwoWaysVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (30 * density), widthMeasureSpec),
                resolveSize((int) (160 * density), heightMeasureSpec));
    }

    /**
     * The radius is 10 dp, capped at half the width so the thumb fits a narrow view.
     */
    private float thumbRadius() {
        return Math.min(getWidth() / 2f, 10 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float x = getWidth() / 2f;
        float mid = getHeight() / 2f;
        float half = mid - r;
        float thumbY = mid - value * half;
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(x, r, x, getHeight() - r, paint);
        paint.setColor(0xFFFF4081);
        canvas.drawLine(x, mid, x, thumbY, paint);
        canvas.drawCircle(x, thumbY, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking over the vertical drag once it has started
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                float half = getHeight() / 2f - thumbRadius();
                // When the view is no taller than two thumb radii the span is zero or negative,
                // and dividing by it would give nonsense, so value is left unchanged.
                if (half > 0) {
                    value = Math.max(-1f, Math.min(1f, (getHeight() / 2f - event.getY()) / half));
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
