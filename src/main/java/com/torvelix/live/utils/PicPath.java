/*
 * Turns a picked Uri into a local file path. getPath tries a file Uri first, then a
 * document-provider Uri (KitKat and up), then a plain content Uri. Document Uris are routed by
 * provider authority and mostly end in a media store query through getDataColumn, which ImageUtils
 * also calls.
 */
package com.torvelix.live.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File path behind a Uri from the gallery or a document picker.
 */
public class PicPath {

    /** The file path, or null when the Uri names no local file. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Runs before the content-scheme branch because document Uris also use the content scheme
        // but need their id decoded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        // A media document id such as "image:42" splits into type "image" and row id "42", which
        // becomes the _id=? query on the images table.
        String[] split = docId.split(":");
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // Only the primary volume maps to a path; ids on other volumes fall through to null.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            // Downloads ids with a "raw:" prefix already carry the file path after the prefix.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            try {
                // Numeric ids name a row of the public downloads table; an id that is not a number
                // gives null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return null;
    }

    /** The _data column of the row the Uri (and selection) names. */
    static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Any failure of the query is printed and ends in null, and the finally block closes
            // the cursor on every path.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
