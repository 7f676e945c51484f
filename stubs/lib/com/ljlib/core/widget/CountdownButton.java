// Stand-in for the app maker's own library com.ljlib.core (not served by any registry): a button
// for "get SMS code". A tap starts a 60 s countdown (disabled, showing the seconds left) and then
// runs the click listener; clearTimer stops it and restores the button.
package com.ljlib.core.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.ljlib.core.R;

public class CountdownButton extends Button {
    private static final long TOTAL_MS = 60 * 1000L;

    private CountDownTimer mTimer;
    private CharSequence mIdleText;

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(l == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
                l.onClick(v);
            }
        });
    }

    public boolean isRunning() {
        return mTimer != null;
    }

    /** Stops a running countdown and gives the button its text back. */
    public void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mIdleText);
        }
        setEnabled(true);
    }

    private void start() {
        if (mTimer != null) {
            return;
        }
        mIdleText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getResources().getString(R.string.base_countdown, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                clearTimer();
            }
        };
        setText(getResources().getString(R.string.base_countdown, TOTAL_MS / 1000));
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        clearTimer();
        super.onDetachedFromWindow();
    }
}
