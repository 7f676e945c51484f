// Stand-in for lzy ImagePicker (not served by any registry): the shared picker settings. The app's own
// picking screen (CommentPhotoActivity) reads the select limit; it answers with result code 1004 and the
// picked ArrayList<ImageItem> under "extra_result_items".
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {

    private static ImagePicker sInstance;

    private int selectLimit = 9;
    private boolean showCamera = true;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
