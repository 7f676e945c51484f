package com.torvelix.live.utils;

import android.text.TextUtils;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.torvelix.live.AppContext;

import java.io.File;

/**
 * Paths for generated media files and their removal.
 */
public class FileUtil {

    /** Path for a new file named name + ext (ext with its dot) in the folder for type. */
    public static String getThumbPath(String name, String ext, StorageType type) {
        return StorageUtil.getWritePath(AppContext.getInstance(), name + ext, type);
    }

    /** Deletes the file at path; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
