/*
 * Full-screen, centered popup offering edit and delete actions for a box item, shown as soon as it
 * is constructed. Callers attach the two button actions afterward and call close themselves, while
 * a tap on the surrounding container dismisses it.
 */
package com.torvelix.live.module.user.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

public class BoxOperateDialog {
    private AlertDialog outDialog;
    private TextView mTvBoxEdit;
    private TextView mTvBoxDelete;
    private LinearLayout mLlBoxAll;


    public BoxOperateDialog(Activity activity) {
        outDialog = new AlertDialog.Builder(activity, R.style.loading_dialog).create();
        // show comes before the window setup: AlertDialog builds its window content on show, so
        // setting the content view and layout attributes afterward keeps the custom layout instead
        // of having it replaced.
        outDialog.show();
        Window window = outDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setContentView(R.layout.dialog_box_operate);
        mTvBoxEdit = (TextView) window.findViewById(R.id.tv_box_edit);
        mTvBoxDelete = (TextView) window.findViewById(R.id.tv_box_delete);
        mLlBoxAll = (LinearLayout) window.findViewById(R.id.ll_box_all);

        mLlBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * Replaces any earlier listener and does not dismiss the dialog by itself, so the action
     * should call close when done.
     */
    public void setDeleteButton(View.OnClickListener onClickListener) {
        mTvBoxDelete.setOnClickListener(onClickListener);
    }
    public void setEditButton(View.OnClickListener onClickListener) {
        mTvBoxEdit.setOnClickListener(onClickListener);
    }

    public void close() {
        outDialog.dismiss();
    }
}
