// Stand-in for the NetEase video render SDK (com.netease.vcloud.video.render, not served by any
// registry): the surface the editors' preview player draws on. With no decoder, a frame is a
// caption (what plays, and where) on black.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class NeteaseView extends SurfaceView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NeteaseView(Context context) {
        this(context, null);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws one frame; does nothing while the surface isn't ready. */
    public void drawFrame(String caption) {
        SurfaceHolder holder = getHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                paint.setTextSize(canvas.getHeight() / 16f);
                canvas.drawText(caption, canvas.getWidth() / 2f, canvas.getHeight() / 2f, paint);
            }
        } catch (RuntimeException ignored) {
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
