// Stand-in for the NetEase short-video capture SDK (com.netease.LSMediaFilter, not served by any
// registry): a device stand-in with no camera or encoder. While recording it writes the file at the
// path it is given, one line per stretch of recorded time:
//     NEMEDIA <video|audio> <width>x<height> <milliseconds> <filter> <front|back>
// The transcoding and player stand-ins read these lines back (lengths add up when files are joined).
// Like a camera that loses its surface, recording stops by itself once the preview view is no longer
// shown.
package com.netease.LSMediaFilter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.LSMediaFilter.filter.helper.MagicFilterType;
import com.netease.LSMediaFilter.view.CameraSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class MediaCapture {
    /** The output file can't be written. */
    public static final int ERROR_OUTPUT = 3;
    private static final long SPAN_MS = 100;

    public interface ErrorListener {
        void onError(int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CameraSurfaceView preview;
    private final int width;
    private final int height;
    private final ErrorListener listener;
    private MagicFilterType filter = MagicFilterType.NONE;
    private boolean frontCamera;
    private FileOutputStream out;
    private long spanStart;

    /** preview null: sound only. */
    public MediaCapture(CameraSurfaceView preview, int width, int height, ErrorListener listener) {
        this.preview = preview;
        this.width = preview == null ? 0 : width;
        this.height = preview == null ? 0 : height;
        this.listener = listener;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setFilterType(MagicFilterType type) {
        filter = type == null ? MagicFilterType.NONE : type;
    }

    public boolean isRecording() {
        return out != null;
    }

    public boolean startRecording(String path) {
        if (out != null) {
            return true;
        }
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
        } catch (IOException | RuntimeException e) {
            listener.onError(ERROR_OUTPUT);
            return false;
        }
        spanStart = SystemClock.uptimeMillis();
        handler.postDelayed(tick, SPAN_MS);
        return true;
    }

    public void stopRecording() {
        if (out == null) {
            return;
        }
        handler.removeCallbacks(tick);
        writeSpan();
        try {
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }

    public void release() {
        stopRecording();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (preview != null && !preview.isShown()) {
                stopRecording();
                return;
            }
            writeSpan();
            handler.postDelayed(this, SPAN_MS);
        }
    };

    private void writeSpan() {
        long now = SystemClock.uptimeMillis();
        long ms = now - spanStart;
        spanStart = now;
        if (ms <= 0 || out == null) {
            return;
        }
        String line = String.format(Locale.US, "NEMEDIA %s %dx%d %d %s %s\n", preview == null ? "audio" : "video",
                width, height, ms, filter.name(), frontCamera ? "front" : "back");
        try {
            out.write(line.getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            handler.removeCallbacks(tick);
            out = null;
            listener.onError(ERROR_OUTPUT);
        }
    }
}
