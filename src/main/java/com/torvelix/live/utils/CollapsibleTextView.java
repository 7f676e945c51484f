/*
 * A vertical layout holding a text view with a link-coloured toggle beneath it. setDesc shows the
 * full text, waits for the next pre-draw to learn the laid-out line count, then lets update apply
 * the state. A click on the toggle flips mExpanded and calls update again. update reads only
 * mTooLong and mExpanded, so those two fields fully decide what is visible.
 */
package com.torvelix.live.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

/**
 * Text that shows at most MAX_LINES lines, with a "全文"/"收起" toggle below it when it is longer.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int MAX_LINES = 3;

    private final TextView mDesc;
    private final TextView mToggle;
    /**
     * mExpanded matters only while mTooLong is true, and every setDesc resets it.
     */
    private boolean mExpanded;
    private boolean mTooLong;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDesc = new TextView(context);
        mToggle = new TextView(context);
        mToggle.setTextColor(getResources().getColor(R.color.base_link_text));
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                update();
            }
        });
        addView(mDesc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** New text, shown collapsed. */
    public void setDesc(CharSequence text, TextView.BufferType type) {
        mExpanded = false;
        mTooLong = false;
        // The line cap is lifted before the new text is set, so onPreDraw counts every line
        // instead of a count capped at 3 by a previous collapsed text.
        mDesc.setMaxLines(Integer.MAX_VALUE);
        mDesc.setText(text, type);
        mToggle.setVisibility(GONE);
        // The line count is known once the full text is laid out.
        mDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so it runs once for each setDesc; every call
                // adds its own listener.
                mDesc.getViewTreeObserver().removeOnPreDrawListener(this);
                mTooLong = mDesc.getLineCount() > MAX_LINES;
                update();
                // Returning false cancels this frame for long text, so it is not drawn at full
                // height before the 3-line cap applies; short text is drawn at once.
                return !mTooLong;
            }
        });
    }

    private void update() {
        mToggle.setVisibility(mTooLong ? VISIBLE : GONE);
        mToggle.setText(mExpanded ? R.string.base_collapse : R.string.base_expand);
        // For example, 5 lines collapsed gives maxLines 3 with the expand label; after a tap the
        // label is collapse and there is no cap. Text of 2 lines has no cap and no toggle.
        mDesc.setMaxLines(mTooLong && !mExpanded ? MAX_LINES : Integer.MAX_VALUE);
    }
}
