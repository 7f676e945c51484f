/*
 * Shows a full-screen prompt inflated from chat_dialog. The constructor creates and shows the
 * AlertDialog, stretches its window, binds the text views and fills them through showDialogType.
 * Callers then attach handlers with setPositiveButton and setNegativeButton and end it with
 * close().
 */
package com.torvelix.live.module.live.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

/**
 * Builds and shows a full-screen chat prompt with title, message, remind line and two buttons. Clicking a
 * button never dismisses it by itself; the listener must call close().
 */
public class ChatDialog {
    private android.support.v7.app.AlertDialog outDialog;
    private TextView exitConfirm, exitCancel;
    private TextView dialogRemind;
    private TextView dialogTitle;
    private TextView dialogMessage;
    private TextView nextLive;
    public static int CALL_ANSWER = 0;    //呼叫：等待接听
    public static int VIDEO_CALL = 1;    //视频通话：请求视频，等待接听
    public static int NO_MONEY = 2;      //余额不足


    public ChatDialog(Context context, String title, String content, String remind, String confirm, String cancel) {
        outDialog = new android.support.v7.app.AlertDialog.Builder(context, R.style.loading_dialog).create();
        outDialog.setCancelable(true);

        // show() runs before the window is touched so the AlertDialog has already installed its
        // own content; the setContentView call below then replaces it with chat_dialog.
        outDialog.show();
        Window exitWindow = outDialog.getWindow();
        WindowManager.LayoutParams wlp = exitWindow.getAttributes();
        wlp.gravity = Gravity.CENTER;

        // MATCH_PARENT in both directions makes the dialog window cover the whole screen, so the
        // layout itself decides where the visible box sits.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        exitWindow.setAttributes(wlp);
        exitWindow.setContentView(R.layout.chat_dialog);
        dialogTitle = (TextView) exitWindow.findViewById(R.id.tv_dialog_title);
        dialogRemind = (TextView) exitWindow.findViewById(R.id.tv_dialog_remind);
        dialogMessage = (TextView) exitWindow.findViewById(R.id.tv_dialog_message);
        exitCancel = (TextView) exitWindow.findViewById(R.id.dialog_cancel);
        exitConfirm = (TextView) exitWindow.findViewById(R.id.dialog_confirm);
        exitWindow.findViewById(R.id.tv_dialog_message);
        showDialogType(context, title, content, remind, confirm, cancel);

    }

    //确定
    public void setPositiveButton(View.OnClickListener onClickListener) {
        // Replaces any listener set earlier on the confirm button; passing null leaves the button
        // with no handler.
        exitConfirm.setOnClickListener(onClickListener);
    }

    //取消
    public void setNegativeButton(View.OnClickListener onClickListener) {
        exitCancel.setOnClickListener(onClickListener);
    }

    /**
     * The only place the dialog is dismissed from code; setCancelable(true) also lets the system
     * back action cancel it.
     */
    public void close() {
        outDialog.dismiss();
    }


    /**
     * 根据调用场景，显示不同的弹框
     */
    public void showDialogType(Context context, String title, String content, String remind, String confirm, String cancel) {
        // remind and content must be non-null because isEmpty() is called on them. An empty remind
        // hides that line, but nothing here makes it visible again, whereas the message line is
        // switched both ways below.
        if (remind.isEmpty()) {
            dialogRemind.setVisibility(View.GONE);
        }
        dialogTitle.setText(title);
        dialogRemind.setText(remind);
        dialogMessage.setText(content);
        // An empty content hides the message line so the layout can close up; for example, ""
        // gives GONE and "Hi" gives VISIBLE.
        dialogMessage.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
        exitConfirm.setText(confirm);
        exitCancel.setText(cancel);
    }
}
