/*
 * Dialog fragment for reporting a user. newInstance stores the uid and display name as arguments,
 * and onCreateDialog reads them back to show a list of reasons. Tapping a reason sends its type to
 * the user API through the shared Rx result handling, and a toast is shown on success.
 */
package com.torvelix.live.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.utils.core.ToastUtil;

/**
 * 举报用户：选一个原因（序号 1..6 即举报类型），提交到 user/report
 */
public class ReportDialogFragment extends DialogFragment {

    /**
     * Values are kept in arguments rather than fields, so a dialog that the system re-creates
     * after a configuration change still has them.
     */
    private static final String EXTRA_UID = "extra_uid";
    private static final String EXTRA_NAME = "extra_name";

    public static ReportDialogFragment newInstance(String uid, String name) {
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_UID, uid);
        args.putString(EXTRA_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String uid = getArguments().getString(EXTRA_UID);
        // A missing name becomes an empty string in the formatted title.
        String name = getArguments().getString(EXTRA_NAME);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.acct_report_title, name == null ? "" : name))
                .setItems(R.array.acct_report_types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based row in acct_report_types, so the first row sends
                        // type 1 and the sixth sends 6. The order of that array therefore decides
                        // which type each reason sends.
                        report(uid, which + 1);
                    }
                })
                .setNegativeButton(R.string.acct_cancel, null)
                .create();
    }

    /**
     * The method is static, so the pending request holds no reference to the fragment, and the
     * toast text comes from the application context.
     */
    private static void report(String uid, int type) {
        // Not tied to the dialog, which is already gone when the answer comes.
        DataManager.getInstance().getUserApi().addReport(uid, String.valueOf(type))
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity entity) {
                        // The server's message is shown when it has one; otherwise the local
                        // success string is shown.
                        ToastUtil.showToast(TextUtils.isEmpty(entity.getMsg())
                                ? AppContext.getInstance().getString(R.string.acct_report_success) : entity.getMsg());
                    }
                });
    }
}
