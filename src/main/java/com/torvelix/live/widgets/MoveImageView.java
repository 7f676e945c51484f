/*
 * An ImageView that moves by translation under the finger. Each move adds the change since the
 * last event, then clamps the result so the view stays within its parent's bounds.
 */
package com.torvelix.live.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView the user can drag around inside its parent.
 */
public class MoveImageView extends ImageView {

    private float lastX;
    private float lastY;

    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Keeps the parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                // Keeps the whole image inside the parent.
                float tx = getTranslationX() + event.getRawX() - lastX;
                float ty = getTranslationY() + event.getRawY() - lastY;
                // With left 10, right 110 and a parent 300 wide, the translation is held between
                // -10 and 190.
                setTranslationX(Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx)));
                setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty)));
                // Stored after each move so the next delta counts only the new movement.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
