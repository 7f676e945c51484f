// Stand-in for the NetEase NIM UIKit (not served by any registry): time formatting helpers.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** 当前时间，如 2017-08-23 10:15:30 */
    public static String getNowDatetime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The time as digits only (e.g. 20170823101530), fit for a file name. */
    public static String getTimeString(long milliseconds) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(milliseconds));
    }
}
