/*
 * A Glide transformation that takes the circular bitmap from GlideCircleTransform and draws a
 * stroked ring over its edge when the border width is positive.
 */
package com.torvelix.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.torvelix.live.widgets.GlideCircleTransform;

/**
 * The circle of GlideCircleTransform with a ring of the given width (pixels) and colour around it.
 */
public class GlideCircleTansformV2 extends GlideCircleTransform {

    private final int mBorderWidth;
    private final int mBorderColor;

    public GlideCircleTansformV2(Context context, int borderWidth, int borderColor) {
        super(context);
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = super.transform(pool, toTransform, outWidth, outHeight);
        if (mBorderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderWidth);
            border.setColor(mBorderColor);
            // A stroke is centred on its path, so the radius is inset by half the width to keep
            // the ring inside the bitmap. For example, a width of 100 with border 4 gives r 50 and
            // a circle radius of 48, so the ring covers 46 to 50.
            float r = result.getWidth() / 2f;
            new Canvas(result).drawCircle(r, r, r - mBorderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached transformed images by this id, so including the width and colour keeps
        // differently bordered copies of the same image apart.
        return getClass().getName() + mBorderWidth + "-" + mBorderColor;
    }
}
