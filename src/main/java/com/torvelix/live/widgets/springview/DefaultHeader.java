/*
 * Pull indicator made of one text line whose text follows the pull state. The three strings are
 * stored in the order pull, release, loading, so SpringView's state constants 0, 1 and 2 index
 * them directly.
 */
package com.torvelix.live.widgets.springview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

/**
 * Header with one line of text telling the user what the pull will do.
 */
public class DefaultHeader extends SpringView.Indicator {

    protected final TextView title;
    private final String[] texts;

    public DefaultHeader(Context context) {
        this(context, new TextView(context), R.string.widgets_pull_refresh,
                R.string.widgets_release_refresh, R.string.widgets_refreshing);
    }

    /** The texts are given for the pull, release and loading states. */
    protected DefaultHeader(Context context, TextView title, int pull, int release, int loading) {
        super(context);
        this.title = title;
        texts = new String[]{context.getString(pull), context.getString(release), context.getString(loading)};
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF888888);
        addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shows the pull text before any drag has reported a state.
        onState(SpringView.STATE_PULL, 0);
    }

    @Override
    protected void onState(int state, int offset) {
        // The state is used as an array index, so only the three state values are valid here.
        title.setText(texts[state]);
    }
}
