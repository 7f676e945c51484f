/*
 * Shows a feedback form with a text field and a submit button in the title bar. Submitting
 * non-empty text sends it through the common API's doComment call together with the app version
 * code, while empty text only shows a toast. On success the field is cleared and a thank-you
 * dialog appears, and its button removes the fragment.
 */
package com.torvelix.live.module.setting.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.blankj.utilcode.util.AppUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.ProgressSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.utils.core.ToastUtil;

/**
 * 问题与反馈界面
 */
public class CommentFragment extends BaseTitleFragment {

    @Bind(R.id.et_comment)
    EditText mEditComment;

    public CommentFragment() {
    }

    public static CommentFragment newInstance() {
        CommentFragment fragment = new CommentFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(getActivity().getResources().getString(R.string.feedback_title))
                .setTitleBgColor(R.color.color_bg_title)
                .setRightBtn(getActivity().getResources().getString(R.string.feedback_submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String commentStr = mEditComment.getText().toString();
                        // TextUtils.isEmpty only checks for zero length, so text made of spaces is
                        // still sent.
                        if (!TextUtils.isEmpty(commentStr)) {
                            doCommitCommet(commentStr);
                        } else {
                            ToastUtil.showToast(getActivity().getResources().getString(R.string.feedback_submit_null));
                        }
                    }
                });
    }

    private void doCommitCommet(String content) {
        // The request carries the app version code, the text and the fixed string "3". Only onSucc
        // is overridden, so failures take ProgressSubscriber's own path.
        addSubscribe(DataManager.getInstance().getCommonApi()
                .doComment(AppUtils.getAppVersionCode(getActivity()), content, "3")
                .compose(RxHelper.defaultHandleResult())
                .subscribe(new ProgressSubscriber<BaseEntity>(getActivity()) {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        // Clearing the text first means another tap on submit hits the empty-text
                        // toast instead of sending again.
                        mEditComment.setText("");
                        showCommitOkDialog();
                    }
                }));
    }

    private void showCommitOkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.feedback_thank));
        builder.setPositiveButton(getActivity().getResources().getString(R.string.black_tv_know_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes this fragment through the base class once the thanks are acknowledged.
                removeFragment();
            }
        });
        builder.show();
    }
}
