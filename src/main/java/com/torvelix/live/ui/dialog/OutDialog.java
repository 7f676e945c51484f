/*
 * Wraps an AlertDialog with a custom title-and-message layout, used for confirmations and for
 * downloading and installing an APK with a progress bar. The three-argument constructor gives a
 * cancelable dialog with confirm and cancel buttons. The four-argument one keeps the context,
 * hides cancel, finds the progress bar and can lock the dialog. Callers attach click handlers
 * afterwards with setPositiveButton and setNegativeButton, and close dismisses. downLoadUrl drives
 * the download, updates the bar from the callback and installs the file when it arrives.
 */
package com.torvelix.live.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dordedor.dzmlive.R;
import com.ljlib.core.util.LogUtil;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.utils.core.MDAppUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 描述：退出弹窗
 */
public class OutDialog {

    private AlertDialog outDialog;
    private TextView  outTitle, outContent, outCancel, outConfirm;
    private Context mContext;
    private NumberProgressBar mNumBar;
    private LinearLayout outAllView;

    public OutDialog(Activity context, String title, String content) {

        outDialog = new AlertDialog.Builder(context, R.style.loading_dialog).create();
        outDialog.setCancelable(true);
        // The dialog is shown before its window is configured, so the window exists by then.
        // setContentView afterwards replaces the window content with dialog_out, and the lookups
        // below search that layout.
        outDialog.show();

        Window window = outDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window fills the screen in both directions, with its content centered.
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        window.setContentView(R.layout.dialog_out);
        outCancel = (TextView) window.findViewById(R.id.tv_out_cancel);
        outConfirm = (TextView) window.findViewById(R.id.tv_out_confirm);
        outTitle = (TextView) window.findViewById(R.id.tv_out_title);
        outContent = (TextView) window.findViewById(R.id.tv_out_content);
        outTitle.setText(title);
        outContent.setText(content);
    }

    public OutDialog(Context context, String title, String content, int flag) {
        mContext = context;
        outDialog = new AlertDialog.Builder(context, R.style.loading_dialog).create();
        outDialog.show();

        Window window = outDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        window.setContentView(R.layout.dialog_out);
        LogUtil.e("弹层");
        // flag 3：弹窗不可取消
        switch (flag) {
            case 3:
                outDialog.setCanceledOnTouchOutside(false);
                outDialog.setCancelable(false);
                break;
            default:
                break;
        }

        outConfirm = (TextView) window.findViewById(R.id.tv_out_confirm);
        outTitle = (TextView) window.findViewById(R.id.tv_out_title);
        outContent = (TextView) window.findViewById(R.id.tv_out_content);
        outCancel = (TextView) window.findViewById(R.id.tv_out_cancel);
        // Cancel is hidden in this variant, so setNegativeButton has no visible effect here.
        outCancel.setVisibility(View.GONE);
        mNumBar = (NumberProgressBar) window.findViewById(R.id.number_progress_bar);
        outTitle.setText(title);
        outContent.setText(content);
        LogUtil.e("弹层1");
    }

    public void setPositiveButton(View.OnClickListener listenter) {
        // The listener is attached as given, so a handler must call close itself if the dialog
        // should go away.
        outConfirm.setOnClickListener(listenter);
    }

    public void setNegativeButton(View.OnClickListener listenter) {
        outCancel.setOnClickListener(listenter);
    }

    public void close() {
        outDialog.dismiss();
    }



    /**
     * Needs the four-argument constructor, because it reads mContext and mNumBar. The message is
     * swapped for the bar and confirm is disabled, so a running download cannot be started again.
     * The file is named from the app_name string plus ".apk".
     */
    public void downLoadUrl(String url) {
        outContent.setVisibility(View.GONE);
        mNumBar.setVisibility(View.VISIBLE);
        outConfirm.setEnabled(false);
        String fileName = mContext.getResources().getString(com.lj.open.R.string.app_name) + ".apk";
        downloadApk(url, new FileCallBack(ConfigConstant.DEFAULT_SAVE_FILE_PATH, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("下载错误：" + id + "  " + e.getMessage());
                mNumBar.setVisibility(View.GONE);
                // On failure the bar is hidden, a retry message replaces the text, and confirm is
                // re-enabled for another attempt.
                outContent.setText("下载失败，请重试");
                outContent.setVisibility(View.VISIBLE);
                outConfirm.setEnabled(true);
            }

            @Override
            public void onResponse(File response, int id) {
                LogUtil.e("下载完成：" + id);
                outConfirm.setEnabled(true);
                // The install path joins the save directory and the same file name that was handed
                // to the callback.
                installApk(ConfigConstant.DEFAULT_SAVE_FILE_PATH + fileName);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Progress arrives as a fraction, so 0.42 is shown as 42 on the bar.
                mNumBar.setProgress((int) (progress * 100));
            }
        });
    }

    /**
     * 下载apk
     *
     * @param url          下载路径
     * @param fileCallBack 回调接口
     */
    private void downloadApk(String url, FileCallBack fileCallBack) {
        // Tagging the request "apk" lets OkHttpUtils cancel it by that tag.
        OkHttpUtils.get().url(url).tag("apk")
                .build()
                .execute(fileCallBack);
    }

    private void installApk(String fielName) {
        File apkfile = new File(fielName);
        // If the file is absent, nothing happens and the user gets no message.
        if (apkfile.exists()) {
            MDAppUtils.installAPK(mContext, apkfile);
        }
    }
}
