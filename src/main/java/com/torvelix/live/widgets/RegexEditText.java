package com.torvelix.live.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field of the nickname / signature page. Its callers use it as a plain EditText; the
 * length limit is kept by the page's own TextWatcher.
 */
public class RegexEditText extends EditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
