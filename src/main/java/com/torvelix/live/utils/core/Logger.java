package com.torvelix.live.utils.core;

import android.util.Log;

/**
 * Debug log lines with the caller's tag.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
