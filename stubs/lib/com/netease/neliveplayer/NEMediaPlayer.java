// Stand-in for the NetEase live/VOD player SDK (com.netease.neliveplayer, not served by any
// registry): a player with no decoder. prepareAsync loads the source (a local file or an http URL,
// reporting buffering as it reads), and takes its length from the capture stand-in's clip lines
// ("NEMEDIA <kind> <w>x<h> <ms> ...", summed) or, for other files, from their size at the app's
// 96 kbit/s recording rate. It then reports prepared, progress (getCurrentPosition), seek and
// completion as time passes, drawing a caption frame (time played) on the display it is given.
package com.netease.neliveplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NEMediaPlayer implements NELivePlayer {
    /** The source can't be read. */
    public static final int ERROR_SOURCE = -1;
    /** The source holds nothing to play. */
    public static final int ERROR_FORMAT = -2;
    private static final long FRAME_MS = 250;
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String source;
    private SurfaceHolder holder;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnBufferingUpdateListener onBuffering;
    private OnSeekCompleteListener onSeekComplete;
    private volatile boolean released;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long position;
    private long startedAt;

    public NEMediaPlayer(Context context) {
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** 0 low delay … 3 smooth: accepted; this stand-in reads the whole source before it is prepared. */
    @Override
    public void setBufferStrategy(int strategy) {
    }

    @Override
    public void setDataSource(String path) {
        source = path;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBuffering = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void prepareAsync() {
        final String src = source;
        new Thread(() -> {
            byte[] data;
            try {
                data = load(src);
            } catch (IOException | RuntimeException e) {
                fail(ERROR_SOURCE);
                return;
            }
            if (!parse(data)) {
                fail(ERROR_FORMAT);
                return;
            }
            handler.post(() -> {
                if (released) {
                    return;
                }
                prepared = true;
                drawFrame();
                if (onPrepared != null) {
                    onPrepared.onPrepared(this);
                }
            });
        }, "NEMediaPlayer-prepare").start();
    }

    private byte[] load(String src) throws IOException {
        if (src == null) {
            throw new IOException("no source");
        }
        if (src.startsWith("http://") || src.startsWith("https://")) {
            try (Response response = HTTP.newCall(new Request.Builder().url(src).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return read(response.body().byteStream(), response.body().contentLength());
            }
        }
        try (InputStream in = new FileInputStream(src.startsWith("file://") ? src.substring(7) : src)) {
            return read(in, -1);
        }
    }

    private byte[] read(InputStream in, long length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int lastPercent = -1;
        for (int n; (n = in.read(buf)) > 0 && !released; ) {
            out.write(buf, 0, n);
            final int percent = length > 0 ? (int) (out.size() * 100L / length) : 0;
            if (length > 0 && percent != lastPercent) {
                lastPercent = percent;
                handler.post(() -> {
                    if (!released && onBuffering != null) {
                        onBuffering.onBufferingUpdate(this, percent);
                    }
                });
            }
        }
        return out.toByteArray();
    }

    private boolean parse(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("NEMEDIA ")) {
            // No media headers are read here, unlike a real decoder: any other file's length is
            // its byte count times 8 divided by 96, so a 12,000-byte file gives 96,000 / 96 = 1000
            // ms, and an empty file gives 0 and fails with ERROR_FORMAT.
            duration = data.length * 8L / 96;
            return duration > 0;
        }
        long total = 0;
        for (String line : text.split("\n")) {
            String[] f = line.split(" ");
            if (f.length < 4 || !"NEMEDIA".equals(f[0])) {
                continue;
            }
            String[] size = f[2].split("x");
            try {
                if (videoWidth == 0 && size.length == 2) {
                    videoWidth = Integer.parseInt(size[0]);
                    videoHeight = Integer.parseInt(size[1]);
                }
                total += Long.parseLong(f[3]);
            } catch (NumberFormatException ignored) {
            }
        }
        duration = total;
        return total > 0;
    }

    private void fail(final int what) {
        handler.post(() -> {
            if (!released && onError != null) {
                onError.onError(this, what, 0);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing || released) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        startedAt = SystemClock.uptimeMillis() - position;
        playing = true;
        handler.post(frame);
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(frame);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        // The position is wall-clock time since start, not the time of a decoded frame. For
        // example, start() at position 3000 sets startedAt to now minus 3000, so 500 ms later this
        // returns 3500, capped at the duration.
        return playing ? Math.min(duration, SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared || released) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        startedAt = SystemClock.uptimeMillis() - position;
        handler.post(() -> {
            drawFrame();
            if (!released && onSeekComplete != null) {
                onSeekComplete.onSeekComplete(this);
            }
        });
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        holder = null;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long now = getCurrentPosition();
            drawFrame();
            if (now >= duration) {
                playing = false;
                position = duration;
                if (onCompletion != null) {
                    onCompletion.onCompletion(NEMediaPlayer.this);
                }
            } else {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    private void drawFrame() {
        if (holder == null) {
            return;
        }
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                long t = getCurrentPosition() / 1000;
                canvas.drawColor(Color.BLACK);
                paint.setTextSize(canvas.getHeight() / 10f);
                canvas.drawText(String.format(Locale.US, "%02d:%02d / %02d:%02d", t / 60, t % 60, duration / 60000,
                        duration / 1000 % 60), canvas.getWidth() / 2f, canvas.getHeight() / 2f, paint);
            }
        } catch (RuntimeException ignored) {
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
