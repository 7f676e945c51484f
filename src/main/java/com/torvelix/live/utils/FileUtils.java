package com.torvelix.live.utils;

import android.text.TextUtils;

/**
 * File name helpers.
 */
public class FileUtils {

    /** Extension of the file at path without the dot, e.g. "png"; "" when it has none. */
    public static String getFileFormat(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot < 0 || dot < slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1);
    }
}
