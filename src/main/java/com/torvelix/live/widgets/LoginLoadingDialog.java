/*
 * A modal dialog built in code, with a spinner above a message and no title. close dismisses it
 * only while it is showing.
 */
package com.torvelix.live.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message, shown while a request runs.
 */
public class LoginLoadingDialog extends Dialog {

    public LoginLoadingDialog(Context context, String msg, boolean cancelable) {
        super(context);
        // Must come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp of padding around the box; the message gets half of it above.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        setContentView(box);
        // Back follows the cancelable argument, while a touch outside never closes the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    /** Dismisses the dialog if it is still shown. */
    public void close() {
        // Calling close on a dialog that is not showing does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
