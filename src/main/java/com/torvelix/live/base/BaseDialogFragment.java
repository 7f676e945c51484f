package com.torvelix.live.base;

import android.support.v4.app.DialogFragment;

/**
 * Common parent of the app's dialog fragments (support DialogFragment). Subclasses build their
 * dialog in onCreateDialog and size its window in onStart.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
