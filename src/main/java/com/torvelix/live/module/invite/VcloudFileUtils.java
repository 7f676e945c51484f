/*
 * A lazily created singleton holds the application context. init() is guarded by a flag, so its
 * scan runs once per process and deletes plain files, not folders, in the temp directory that were
 * last modified more than STALE_MS ago.
 */
package com.torvelix.live.module.invite;

import android.content.Context;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;

/**
 * 录制、剪辑、播放共用的文件夹。init() 备好临时文件夹，并清掉一天以前留下的临时录音
 * （录音在编辑页提交后不再需要，正常流程不会删它们）。每个进程只做一次。
 */
public class VcloudFileUtils {
    private static final long STALE_MS = 24 * 60 * 60 * 1000L;
    private static VcloudFileUtils instance;
    private final Context context;
    private boolean done;

    private VcloudFileUtils(Context context) {
        // Keeping the application context stops the singleton from holding an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized VcloudFileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VcloudFileUtils(context);
        }
        return instance;
    }

    public synchronized void init() {
        if (done) {
            return;
        }
        // The flag is set before the scan, so a failed or partial cleanup is not retried in this
        // process.
        done = true;
        File tempDir = new File(StorageUtil.getWritePath(context, "", StorageType.TYPE_TEMP));
        File[] files = tempDir.listFiles();
        long now = System.currentTimeMillis();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && now - f.lastModified() > STALE_MS) {
                    f.delete();
                }
            }
        }
    }
}
