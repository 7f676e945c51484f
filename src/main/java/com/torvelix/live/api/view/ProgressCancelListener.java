package com.torvelix.live.api.view;

/**
 * Told when the user cancels a loading dialog, so the request behind it can be dropped.
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
