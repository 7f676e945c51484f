/*
 * Singleton queue that uploads VideoItem files one at a time. Each upload runs an init request,
 * then a resumable HTTP put. next picks the first waiting item. finish records the outcome,
 * reports it, and calls next again unless the item went back to waiting. suspend cancels the
 * transfer in flight, which stops the queue until uploadLocalItem is called with start true. Queue
 * state is changed under the instance lock, and every UI call is posted to the main thread through
 * notifyUi.
 */
package com.torvelix.live.module.wangyi.earning;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvelix.live.AppContext;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.vcloudnosupload.NOSUpload;
import com.netease.vcloudnosupload.NOSUploadHandler;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地音视频上传队列：逐个把 VideoItem 的文件传到 NOS，进度与结果报给挂上的界面
 * （界面 isUiInit() 为 true 时才报，都在主线程）。
 */
public class UploadController {
    /**
     * Codes stored on each VideoItem. STATE_WAIT covers both queued items and items put back after
     * a cancel.
     */
    public static final int STATE_WAIT = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    public interface UploadUi {
        boolean isUiInit();

        void updateAllItems();

        void updateUploadState(int state);

        void updateItemProgress(String id, int progress, int state);

        void onAddVideoResult(int code, String id, AddVideoResponseEntity addVideoResponseEntity);

        Context getContext();

        void onDataSetChanged(List<VideoItem> data);
    }

    private interface UiCall {
        void run(UploadUi ui);
    }

    private static UploadController instance;
    /**
     * Lets callbacks from any thread reach the UI on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoItem> items = new ArrayList<>();
    private Context context;
    private UploadUi ui;
    /**
     * The item in flight, or null when idle; it keeps the queue to one upload at a time.
     */
    private VideoItem current;
    private NOSUpload.UploadExecutor executor;
    /**
     * Read when the init callback returns, so an upload whose init finishes after suspend goes
     * back to waiting and never starts its put.
     */
    private boolean suspended;

    public static synchronized UploadController getInstance() {
        if (instance == null) {
            instance = new UploadController();
        }
        return instance;
    }

    public void init(Context context) {
        // If init is never called, upload falls back to AppContext.getInstance().
        this.context = context.getApplicationContext();
    }

    public void attachUi(UploadUi ui) {
        this.ui = ui;
        // The UI receives a snapshot copied now, not the live list that later calls keep changing.
        final List<VideoItem> copy = new ArrayList<>(items);
        notifyUi(u -> {
            u.onDataSetChanged(copy);
            u.updateAllItems();
        });
    }

    /** 界面离开：不再回报，并停下正在传的那个（它回到等待，下次开始时重传）。 */
    public synchronized void suspend() {
        ui = null;
        suspended = true;
        if (executor != null) {
            // The cancel ends in onCanceled, which calls finish with STATE_WAIT, so next is not
            // called.
            executor.cancel();
        }
    }

    /** 把文件加入队列（类型 type：0 视频，1 音频）；start 为 true 时开始上传。 */
    public synchronized void uploadLocalItem(List<VideoItem> list, int type, boolean start) {
        for (VideoItem item : list) {
            item.setType(type);
            item.setState(STATE_WAIT);
            items.add(item);
        }
        final List<VideoItem> copy = new ArrayList<>(items);
        notifyUi(u -> u.onDataSetChanged(copy));
        if (start) {
            // Only a start request clears the flag. With start false the new items just wait.
            suspended = false;
            next();
        }
    }

    /**
     * Does nothing while an upload is in flight. Failed items are skipped; only STATE_WAIT items
     * are picked, in the order they were added.
     */
    private synchronized void next() {
        if (current != null) {
            return;
        }
        for (VideoItem item : items) {
            if (item.getState() == STATE_WAIT) {
                current = item;
                break;
            }
        }
        // STATE_WAIT tells the UI the queue is idle because nothing is waiting.
        final int state = current == null ? STATE_WAIT : STATE_UPLOADING;
        notifyUi(u -> u.updateUploadState(state));
        if (current != null) {
            upload(current);
        }
    }

    private void upload(final VideoItem item) {
        item.setState(STATE_UPLOADING);
        final File file = new File(item.getFilePath());
        final NOSUpload nos = NOSUpload.getInstace(context != null ? context : AppContext.getInstance());
        nos.fileUploadInit(file.getName(), item.getDisplayName(), -1, -1, null, null, -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String nosToken, String bucket, String object) {
                // suspend holds the same lock. It therefore runs either before this check, so the
                // item returns to waiting, or after executor is set, so the cancel reaches it.
                synchronized (UploadController.this) {
                    if (suspended) {
                        finish(item, STATE_WAIT, -1, null);
                        return;
                    }
                    // getUploadContext returns what onUploadContextCreate saved for this file, so
                    // an interrupted file can resume. It is cleared on success.
                    executor = nos.putFileByHttp(file, nos.getUploadContext(file), bucket, object, nosToken, new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String oldUploadContext, String newUploadContext) {
                            nos.setUploadContext(file, newUploadContext);
                        }

                        @Override
                        public void onProcess(final long current, final long total) {
                            // Example: 2,500,000 of 10,000,000 bytes gives 25. Math.max keeps a
                            // zero total from dividing by zero.
                            notifyUi(u -> u.updateItemProgress(item.getId(), (int) (current * 100 / Math.max(total, 1)), STATE_UPLOADING));
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            nos.setUploadContext(file, "");
                            finish(item, STATE_SUCCESS, 0, parse(ret.getResponse()));
                        }

                        @Override
                        public void onFailure(CallRet ret) {
                            // A null result is reported as code -1.
                            finish(item, STATE_FAIL, ret == null ? -1 : ret.getHttpCode(), null);
                        }

                        @Override
                        public void onCanceled(CallRet ret) {
                            finish(item, STATE_WAIT, -1, null);
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                finish(item, STATE_FAIL, code, null);
            }
        });
    }

    /**
     * Item state, current and executor change under the lock. The UI is notified by a post, and
     * next runs outside the lock.
     */
    private void finish(final VideoItem item, final int state, final int code, final AddVideoResponseEntity entity) {
        boolean goOn;
        synchronized (this) {
            item.setState(state);
            current = null;
            executor = null;
            // STATE_WAIT means the item was cancelled or suspended, so the queue stops here
            // instead of moving on.
            goOn = state != STATE_WAIT;
        }
        notifyUi(u -> {
            // Progress is 100 on success and 0 otherwise. The item result is reported only for
            // success or failure.
            u.updateItemProgress(item.getId(), state == STATE_SUCCESS ? 100 : 0, state);
            if (state != STATE_WAIT) {
                u.onAddVideoResult(code, item.getId(), entity);
            }
        });
        if (goOn) {
            next();
        }
    }

    private static AddVideoResponseEntity parse(String response) {
        try {
            // Any response without a readable "data" object gives a null entity, while the item is
            // still marked as successful with code 0.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            return new AddVideoResponseEntity(data.optString("name"), data.optString("url"));
        } catch (Exception e) {
            return null;
        }
    }

    private void notifyUi(final UiCall call) {
        handler.post(() -> {
            // ui is read when the post runs, not when it is queued, so posts still pending after
            // suspend are dropped.
            UploadUi target = ui;
            if (target != null && target.isUiInit()) {
                call.run(target);
            }
        });
    }
}
