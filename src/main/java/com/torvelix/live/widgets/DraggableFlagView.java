/*
 * A round red badge that follows the finger by translation and snaps back when released. A release
 * far enough from its place hides it with GONE instead. The down position is stored and every move
 * sets the translation from it.
 */
package com.torvelix.live.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A red badge dot the user can drag away: let go far enough from its place and it hides itself;
 * otherwise it jumps back. Its listener type is what a page that reacts to the dismissal implements.
 */
public class DraggableFlagView extends View {

    public interface OnDraggableFlagViewListener {
        void onFlagDismiss(DraggableFlagView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public DraggableFlagView(Context context) {
        this(context, null);
    }

    public DraggableFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF3B30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fills the smaller side, so a non-square view still shows a round dot.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates shift as it
                // is translated.
                downX = event.getRawX();
                downY = event.getRawY();
                // Stops the parent, such as a scrolling list, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Measured before the reset below. Only an UP, not a CANCEL, can hide the dot, and
                // only beyond three times its larger side: a 20px dot must travel more than 60px.
                float moved = (float) Math.hypot(getTranslationX(), getTranslationY());
                setTranslationX(0);
                setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && moved > 3 * Math.max(getWidth(), getHeight())) {
                    setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
