/*
 * Payment method dialog: tapping either of the two rows updates payType and the radio buttons, and
 * the pay button posts that choice as a PayType event on the default EventBus and then dismisses.
 * Views are bound in onCreateDialog and unbound in onDestroyView, and onStart sizes the window
 * once it exists.
 */
package com.torvelix.live.module.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.event.PayType;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付方式dialog
 */
public class PayMannerDialogFragment extends DialogFragment {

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
    TextView mIvRechargePay;
    @Bind(R.id.iv_pay_close)
    ImageView mIvPayClose;
    /**
     * Defaults to "1", the alipay row, so pressing pay without touching a row still sends "1"; the
     * wxpay row sets "2".
     */
    private String payType = "1";

    public static PayMannerDialogFragment newInstance() {
        PayMannerDialogFragment dialog = new PayMannerDialogFragment();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the view fields after the dialog's views are gone.
        ButterKnife.unbind(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Pay);
        // Inflated without a parent because the dialog builder supplies the container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pay_manner, null);
        builder.setView(view);
        // Binding has to happen before any click, since onClick reads the radio button fields.
        ButterKnife.bind(this, view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because the dialog window is available by then; the width setting
        // makes the dialog fill the screen width, centered.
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

                payType = "1";

                // Both radio buttons are set explicitly so that only the tapped row shows as
                // checked.
                mRbPayAlipay.setChecked(true);

                mRbPayWxpay.setChecked(false);


                break;
            case R.id.rl_pay_wxpay:

                payType = "2";

                mRbPayAlipay.setChecked(false);

                mRbPayWxpay.setChecked(true);


                break;
            case R.id.iv_recharge_pay:
                // Subscribers receive whichever payType was chosen last, and the dialog then
                // closes.
                EventBus.getDefault().post(new PayType(payType));
                dismiss();
                break;
            case R.id.iv_pay_close:
                dismiss();
                break;
        }
    }
}
