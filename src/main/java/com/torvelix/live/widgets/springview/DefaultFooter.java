package com.torvelix.live.widgets.springview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

/**
 * Footer with one line of text. Its text view is {@code R.id.default_footer_title}, which the
 * home list uses to show a load error.
 */
public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, (TextView) LayoutInflater.from(context).inflate(R.layout.default_footer, null),
                R.string.widgets_pull_load, R.string.widgets_release_load, R.string.widgets_loading);
    }
}
