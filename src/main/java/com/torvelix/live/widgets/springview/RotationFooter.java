package com.torvelix.live.widgets.springview;

import android.content.Context;

/**
 * Footer drawn like {@link RotationHeader}: a ring turning with the pull and while loading.
 */
public class RotationFooter extends RotationHeader {

    public RotationFooter(Context context) {
        super(context);
    }
}
