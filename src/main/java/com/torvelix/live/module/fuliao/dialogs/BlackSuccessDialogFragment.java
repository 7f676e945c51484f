/*
 * Shows a centered dialog with the avatar and nickname of a member who has just been blocked.
 * newInstance stores the member in the arguments, and onCreate reads it back. onCreateDialog
 * inflates the layout, binds the views and fills them through init. onStart then sets the window's
 * gravity and width. The confirm button only dismisses the dialog, and onDestroyView releases the
 * bound views.
 */
package com.torvelix.live.module.fuliao.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.MemberEntity;
import com.torvelix.live.utils.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 拉黑成功
 */

public class BlackSuccessDialogFragment extends DialogFragment {
    /**
     * Argument key shared by newInstance, which writes the member, and onCreate, which reads it.
     */
    private static final String USER = "user";

    public static BlackSuccessDialogFragment newInstance(MemberEntity user) {
        BlackSuccessDialogFragment fragment = new BlackSuccessDialogFragment();
        Bundle bundle = new Bundle();
        // The member travels in the arguments bundle, so it is available again when the fragment
        // is recreated from its arguments.
        bundle.putSerializable(USER, user);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These fields are filled by the matching binder in onCreateDialog and cleared in
     * onDestroyView, so they are valid only while the dialog view exists.
     */
    @Bind(R.id.civ_deny_head)
    CircleImageView mCivDenyHead;
    @Bind(R.id.tv_black_nickname)
    TextView mTvBlackNickname;
    @Bind(R.id.tv_black_confirm)
    TextView mTvBlackConfirm;
    private MemberEntity users;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EmptyUtils.isEmpty(getArguments())){
            dismiss();
        }
        users =  (MemberEntity) getArguments().getSerializable(USER);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Shares);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_black_success, null);
        builder.setView(view);
        // Binding must come before init, because init writes into the bound avatar and nickname
        // views.
        ButterKnife.bind(this, view);
        init();
        return builder.create();
    }

    /**
     * Relies on users having been set in onCreate, which runs before onCreateDialog.
     */
    private void init() {
        ImageLoader.disPlayCircleByUrl(getActivity(),
                users.getAvatarUrl(), mCivDenyHead);
        mTvBlackNickname.setText(users.getNickName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted here because getDialog() returns the dialog built in
        // onCreateDialog only from this point on. The change centers it and lets its width wrap
        // its content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width =  ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_black_confirm)
    public void onClick() {
       dismiss();
    }
}
