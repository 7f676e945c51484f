// Stand-in for the NetEase NIM UIKit (not served by any registry): paths for new files, under the
// app's external files dir (its internal files dir when no external storage is mounted).
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;

import java.io.File;

public class StorageUtil {
    /** Uses the context NimUIKit.init was given. */
    public static String getWritePath(String fileName, StorageType type) {
        return getWritePath(NimUIKit.getContext(), fileName, type);
    }

    /** The full path of fileName in the folder for type; the folder is created when missing. */
    public static String getWritePath(Context context, String fileName, StorageType type) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, type.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
