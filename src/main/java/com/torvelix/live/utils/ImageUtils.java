package com.torvelix.live.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * File paths of picked images.
 */
public class ImageUtils {

    /** The path of a file:// Uri; null for any other kind. */
    public static String getAbsolutePathFromNoStandardUri(Uri uri) {
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return null;
        }
        return uri.getPath();
    }

    /** The file path the media store keeps for a content Uri; null when it has none. */
    public static String getAbsoluteImagePath(Context context, Uri uri) {
        return PicPath.getDataColumn(context, uri, null, null);
    }
}
