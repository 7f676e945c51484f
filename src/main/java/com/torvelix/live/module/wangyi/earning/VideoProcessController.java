/*
 * Runs transcoding-library jobs (frame snapshot and file combination) off the main thread and
 * hands the results back on it. Each start method queues a job on a one-thread executor. The job
 * calls the library synchronously, then posts the returned code to a main-looper Handler, which
 * calls the matching success or failure method of the callback. Combination progress reaches the
 * callback the same way.
 */
package com.torvelix.live.module.wangyi.earning;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.transcoding.TranscodingAPI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 截图与合成：在后台线程一次做一件，结果和进度回到主线程的 VideoProcessCallback。
 */
public class VideoProcessController {

    public interface VideoProcessCallback {
        void onVideoProcessSuccess();

        void onVideoProcessFailed(int code);

        void onVideoSnapshotSuccess(String path);

        void onVideoSnapshotFailed(int code);

        void onVideoProcessUpdate(int process, int total);
    }

    /**
     * With one thread and an unbounded queue, jobs run strictly one after another in submission
     * order, and a snapshot never overlaps a combination.
     */
    private final ExecutorService worker = newIdleEndingWorker();

    private static ExecutorService newIdleEndingWorker() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory());
        // Lets the only thread exit after 60 seconds idle. The next execute starts a fresh one, so
        // an idle controller keeps no thread alive.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoProcessCallback callback;

    public VideoProcessController(Context context, VideoProcessCallback callback) {
        this.callback = callback;
    }

    public void startSnapShot(final TranscodingAPI.SnapshotPara para) {
        worker.execute(() -> {
            // A return code of 0 counts as success. Any other value is passed unchanged to the
            // failure method.
            int code = TranscodingAPI.getInstance().snapShot(para);
            handler.post(() -> {
                if (code == 0) {
                    callback.onVideoSnapshotSuccess(para.getOutputFile());
                } else {
                    callback.onVideoSnapshotFailed(code);
                }
            });
        });
    }

    public void startCombination(final VideoProcessOptions options) {
        worker.execute(() -> {
            // Progress posts made by the listener before combine returns are queued on the same
            // handler ahead of the result post, so the callback sees updates before success or
            // failure.
            int code = TranscodingAPI.getInstance().combine(options.getInputFilePara(), options.getOutputFilePara(),
                    options.getColourAdjustPara(), options.getMixAudioPara(),
                    (current, total) -> handler.post(() -> callback.onVideoProcessUpdate(current, total)));
            handler.post(() -> {
                if (code == 0) {
                    callback.onVideoProcessSuccess();
                } else {
                    callback.onVideoProcessFailed(code);
                }
            });
        });
    }
}
