// Stand-in for the NetEase transcoding SDK's preview player (com.netease.transcoding.player, not
// served by any registry): plays a list of clips one after another, over and over, on a NeteaseView.
// With no decoder, each frame is a caption: clip number and time in it. Lengths come from the probe.
package com.netease.transcoding.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.transcoding.TranscodingImpl;
import com.netease.transcoding.TranscodingNative;
import com.netease.vcloud.video.render.NeteaseView;

import java.util.Locale;

public class MediaPlayerAPI {
    private static final long FRAME_MS = 500;
    private static MediaPlayerAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] durations;
    private long total;
    private NeteaseView view;
    private long startedAt;

    public static synchronized MediaPlayerAPI getInstance() {
        if (instance == null) {
            instance = new MediaPlayerAPI();
        }
        return instance;
    }

    /** Returns 0, or -1 when no clip can be read. */
    public int init(Context context, String[] files, NeteaseView view) {
        this.view = view;
        durations = new int[files == null ? 0 : files.length];
        total = 0;
        for (int i = 0; i < durations.length; i++) {
            TranscodingImpl.SInputFileInfo info = new TranscodingImpl.SInputFileInfo();
            if (TranscodingNative.FfmpegTranscodingGetInputInfo(files[i], info) == 0) {
                durations[i] = info.iDuration;
                total += info.iDuration;
            }
        }
        return total > 0 ? 0 : -1;
    }

    public void start() {
        if (total <= 0) {
            return;
        }
        handler.removeCallbacks(frame);
        startedAt = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    public void stop() {
        handler.removeCallbacks(frame);
    }

    public void unInit() {
        stop();
        view = null;
        durations = null;
        total = 0;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (view == null) {
                return;
            }
            long t = (SystemClock.uptimeMillis() - startedAt) % total;
            int clip = 0;
            while (t >= durations[clip]) {
                t -= durations[clip++];
            }
            view.drawFrame(String.format(Locale.US, "%d/%d  %02d:%02d", clip + 1, durations.length, t / 60000, t / 1000 % 60));
            handler.postDelayed(this, FRAME_MS);
        }
    };
}
