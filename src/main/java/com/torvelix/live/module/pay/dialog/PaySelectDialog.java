/*
 * Payment method dialog built on BaseDialogFragment that inflates the dialog_pay_manner layout and
 * binds its views. onStart centers the window at full width, and onClick either toggles the two
 * radio buttons or dismisses on close. The dialog keeps no separate record of the chosen method.
 */
package com.torvelix.live.module.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseDialogFragment;

/**
 * 支付方式Dialog
 */

public class PaySelectDialog extends BaseDialogFragment {

    @Bind(R.id.iv_recharge_alipay)
    ImageView mIvRechargeAlipay;
    @Bind(R.id.rb_pay_alipay)
    RadioButton mRbPayAlipay;
    @Bind(R.id.rl_pay_alipay)
    RelativeLayout mRlPayAlipay;
    @Bind(R.id.iv_recharge_wxpay)
    ImageView mIvRechargeWxpay;
    @Bind(R.id.rb_pay_wxpay)
    RadioButton mRbPayWxpay;
    @Bind(R.id.rl_pay_wxpay)
    RelativeLayout mRlPayWxpay;
    @Bind(R.id.iv_recharge_pay)
    ImageView mIvRechargePay;
    @Bind(R.id.iv_pay_close)
    ImageView mIvPayClose;

    public static PayMannerDialogFragment newInstance() {
        PayMannerDialogFragment dialog = new PayMannerDialogFragment();
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Pay);
        // Inflated with no parent because the builder's dialog supplies the container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pay_manner, null);
        builder.setView(view);
        // Binding before create() lets onClick use the radio button fields as soon as the dialog
        // is shown.
        ButterKnife.bind(this, view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog exists, so its window can be given centered gravity and
        // full screen width here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.rl_pay_alipay, R.id.rl_pay_wxpay, R.id.iv_recharge_pay, R.id.iv_pay_close})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_pay_alipay:
                // Both buttons are set so that only the tapped row appears checked, and the choice
                // is held only in the radio buttons.
                mRbPayAlipay.setChecked(true);

                mRbPayWxpay.setChecked(false);

                break;

            case R.id.rl_pay_wxpay:
                mRbPayAlipay.setChecked(false);

                mRbPayWxpay.setChecked(true);
                break;

            case R.id.iv_pay_close:

                dismiss();
                break;
        }
    }

}
