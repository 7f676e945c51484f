/*
 * Loading dialog whose show and dismiss requests are posted as messages to the main looper and
 * handled there in the order sent, so a show followed by a dismiss from the same thread leaves no
 * dialog on screen.
 */
package com.torvelix.live.api.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.LoginLoadingDialog;

/**
 * Loading dialog driven through the main looper, so show/dismiss may be asked from any thread.
 * Cancelling the dialog tells the ProgressCancelListener.
 */
public class SimpleLoadDialogHandler extends Handler {
    private static final int SHOW_PROGRESS_DIALOG = 1;
    private static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final ProgressCancelListener cancelListener;
    private final boolean cancelable;
    private LoginLoadingDialog dialog;

    public SimpleLoadDialogHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        // Bound to the main looper whatever thread builds it, so handleMessage always touches the
        // dialog on the UI thread.
        super(Looper.getMainLooper());
        this.context = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    public void show() {
        obtainMessage(SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    public void dismiss() {
        obtainMessage(DISMISS_PROGRESS_DIALOG).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // The dialog is built once per show/dismiss cycle; with a null context nothing is
                // created or shown.
                if (dialog == null && context != null) {
                    dialog = new LoginLoadingDialog(context, context.getString(R.string.base_loading), cancelable);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            cancelListener.onCancelProgress();
                        }
                    });
                }
                // A second show while the dialog is up does nothing.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (dialog != null) {
                    dialog.close();
                }
                // Cleared even when no dialog existed, so the next show builds a fresh one.
                dialog = null;
                break;
        }
    }
}
