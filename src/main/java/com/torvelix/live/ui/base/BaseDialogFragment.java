package com.torvelix.live.ui.base;

import android.support.v4.app.DialogFragment;

/**
 * Common parent of the older dialog fragments (support DialogFragment). Subclasses build their
 * dialog in onCreateDialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
