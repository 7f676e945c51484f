/*
 * Shows a bottom, full-width dialog with a log-out row and a cancel row. onCreateDialog inflates
 * the layout, binds the two row fields and attaches click handlers. onStart positions the window,
 * and onDestroyView releases the bindings. Tapping log out starts two independent requests: one
 * sets the online status to "4" and stores it locally. The other logs out and then, whether it
 * succeeds or fails, sends the user to the login page and closes the dialog.
 */
package com.torvelix.live.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.api.network.subscriber.ProgressSubscriber;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.core.ToastUtil;

public class LoginOutDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.Dialog_Share);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_loginout, null);
        builder.setView(view);
        // Binding must come before initView, which sets listeners on the bound fields and would
        // otherwise find them null.
        ButterKnife.bind(this, view);
        initView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and reapplies bottom gravity and full width to the dialog's window.
        // setAttributes pushes the edited parameters back.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view is destroyed, pairing with the bind in
        // onCreateDialog.
        ButterKnife.unbind(this);
    }

    @Bind(R.id.rl_login_out)
    RelativeLayout mLoginOutLayout;

    @Bind(R.id.rl_cancel)
    RelativeLayout mRlCancel;

    private void initView(View view) {
        mLoginOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both requests start at once. The logout does not wait for the status update, so
                // either may finish first.
                offLine();
                loginOut();
            }
        });

        mRlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void offLine() {
        DataManager.getInstance().getUserApi().setOnLineStatus(UserModel.getInstance().getMid(), "4")
                .compose(RxHelper.<String>defaultHandleResult()).subscribe(
                new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        // The local status changes only after the server accepts it. On failure it
                        // stays as it was and the base handler runs.
                        Log.i("devlog", "--offLine--" + s);
                        UserModel.getInstance().setOnLineStatus("4");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        Log.i("devlog", "--offLine--" + msg);
                        super.onFail(code, msg);
                    }
                });
    }

    private void loginOut() {
        DataManager.getInstance()
                .getUserApi().logout()
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new ProgressSubscriber<BaseEntity>(getActivity()) {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        Log.i("devlog", "----loginOut--onSucc" + baseEntity.getMsg());
                        ToastUtil.showToast(baseEntity.getMsg());
                        // Both LoginHelper logouts run before navigating to the login page. The
                        // failure path skips them but still navigates and dismisses.
                        LoginHelper.imLogout();
                        LoginHelper.wyLogout();
                        UIHelper.goLoginPage(getActivity());
                        dismiss();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        Log.i("devlog", "----loginOut--onFail-----" + msg);
                        ToastUtil.showToast(msg);
                        // A failed logout still shows its message, goes to the login page and
                        // closes the dialog, so the user leaves this screen either way.
                        UIHelper.goLoginPage(getActivity());
                        dismiss();
                    }
                });
    }
}
