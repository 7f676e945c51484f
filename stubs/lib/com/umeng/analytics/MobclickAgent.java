// Stand-in for Umeng analytics (not served by any registry): nothing is sent anywhere; with debug mode on,
// page and session events are written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static boolean sDebug;

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        log("catch uncaught exceptions: " + enable);
    }

    public static void openActivityDurationTrack(boolean enable) {
        log("activity duration track: " + enable);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("scenario: " + type);
    }

    public static void onPageStart(String page) {
        log("page start: " + page);
    }

    public static void onPageEnd(String page) {
        log("page end: " + page);
    }

    public static void onResume(Context context) {
        log("resume: " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause: " + context.getClass().getSimpleName());
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
