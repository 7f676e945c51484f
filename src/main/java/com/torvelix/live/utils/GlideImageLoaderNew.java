/*
 * The ImageLoader the picker calls for local files. Glide sizes the image to the ImageView itself,
 * so the width and height arguments are not used.
 */
package com.torvelix.live.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.torvelix.live.AppContext;

import java.io.File;

/**
 * Image loader the picker uses: local files through Glide, centre-cropped into the cell.
 */
public class GlideImageLoaderNew implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(AppContext.getInstance()).clearMemory();
    }
}
