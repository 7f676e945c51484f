package com.torvelix.live.module.wangyi.widgets;

import android.view.View;

/**
 * Hears a {@link ToggleView}: a press turns it on or off; disabling it is reported too.
 */
public interface ToggleListener {
    void toggleOn(View view);

    void toggleOff(View view);

    void toggleDisable(View view);
}
