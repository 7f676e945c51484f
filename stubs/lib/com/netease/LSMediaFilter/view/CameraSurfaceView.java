// Stand-in for the NetEase short-video capture SDK (com.netease.LSMediaFilter, not served by any
// registry): the camera preview view. It keeps the preview's aspect ratio inside the space it gets.
package com.netease.LSMediaFilter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView {
    private int previewWidth;
    private int previewHeight;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (previewWidth > 0 && previewHeight > 0 && w > 0 && h > 0) {
            // The camera delivers landscape frames; a portrait view shows them turned upright.
            int pw = w < h ? previewHeight : previewWidth;
            int ph = w < h ? previewWidth : previewHeight;
            if ((long) pw * h > (long) ph * w) {
                h = (int) ((long) w * ph / pw);
            } else {
                w = (int) ((long) h * pw / ph);
            }
        }
        setMeasuredDimension(w, h);
    }
}
