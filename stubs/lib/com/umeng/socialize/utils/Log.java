// Stand-in for Umeng share (not served by any registry): its logger, writing to the Android log while
// Config.DEBUG is on.
package com.umeng.socialize.utils;

import com.umeng.socialize.Config;

public class Log {
    public static void e(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.e(tag, msg);
        }
    }
}
