package com.torvelix.live.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torvelix.live.AppContext;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Prepares a picture for upload: scaled down so its longer side is at most MAX_SIDE pixels and
 * saved as a JPEG in the app's cache folder.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /** Path of the prepared copy; the original path if it can't be decoded or written. */
    public String prepareFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(AppContext.getInstance().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
