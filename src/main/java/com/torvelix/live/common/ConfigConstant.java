/*
 * App-wide constants and getters: the server address is read from a system property on each call
 * and the API and socket addresses are derived from it, while the third-party ids and keys are
 * returned as stored.
 */
package com.torvelix.live.common;

import android.os.Environment;

import java.io.File;

/**
 * App-wide settings. The server address has one setting: the Java system property
 * "dzmlive.server" (default http://127.0.0.1:8090).
 */
public class ConfigConstant {
    private static final String SERVER_PROPERTY = "dzmlive.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8090";

    // 第三方平台 id/key: placeholders only, no real keys are kept in the code
    private static final String QQ_ID = "qq_app_id";
    private static final String QQ_KEY = "qq_app_key";
    private static final String WX_ID = "wx_app_id";
    private static final String WX_SECRET = "wx_app_secret";
    private static final String SINA_ID = "sina_app_id";
    private static final String SINA_KEY = "sina_app_key";

    /**
     * 下载文件保存目录, ends with a separator
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "dzmlive" + File.separator;

    /**
     * 首次启动显示引导页
     */
    public static final boolean START_GUIDE_ENABLE = true;

    /**
     * Not cached: setting the property later changes every following BASE_API and SOCKET_API
     * result.
     */
    private static String SERVER() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    public static String BASE_API() {
        // Appends the path with a trailing slash, which Retrofit requires of a base URL; a server
        // value ending in a slash would give a double slash.
        return SERVER() + "/api/";
    }

    public static String SOCKET_API() {
        // The bare server address, with no API path.
        return SERVER();
    }

    public static String QQ_APP_ID() {
        return QQ_ID;
    }

    public static String QQ_APP_KEY() {
        return QQ_KEY;
    }

    public static String WX_APP_ID() {
        return WX_ID;
    }

    public static String WX_APP_SECRET() {
        return WX_SECRET;
    }

    public static String SINA_APP_ID() {
        return SINA_ID;
    }

    public static String SINA_APP_KEY() {
        return SINA_KEY;
    }
}
