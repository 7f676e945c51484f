// Stand-in for the app maker's own library com.ljlib.core (not served by any registry): error log
// lines under one tag.
package com.ljlib.core.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
