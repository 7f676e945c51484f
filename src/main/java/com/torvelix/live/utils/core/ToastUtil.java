/*
 * Shows a short toast on the main thread: called there it shows at once, and from any other thread
 * it is posted through a handler on the main looper.
 */
package com.torvelix.live.utils.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvelix.live.AppContext;

/**
 * Short toasts on the application context; callable from any thread.
 */
public class ToastUtil {

    /**
     * Created once, bound to the main looper, so posted runnables always run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
