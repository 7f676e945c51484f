/*
 * Registration screen where the user enters a phone number, an SMS code and a password twice, and
 * ticks the terms box. The code button validates the number and requests a code of type reg, and a
 * countdown keeps the button disabled until it ends. Submit first checks that the passwords match,
 * then runs the field and terms checks and sends the registration. On success it stops the
 * countdown and logs in with the same phone and password. The login result returns as a
 * LoginEventV2 on the main thread, where only a failure message is shown.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.RegexUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.entity.PhoneCode;
import com.torvelix.live.model.entity.PlatInfo;
import com.torvelix.live.model.entity.RegisterEntity;
import com.torvelix.live.module.web.WebFragment;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.CountTimer;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息注册
 */
public class RegisterFragment extends BaseTitleFragment {

    @Bind(R.id.et_phone)
    EditText mPhoneNumField;
    @Bind(R.id.et_phone_code)
    EditText mPhoneCodeField;
    @Bind(R.id.et_register_password)
    EditText mPasswordField;
    @Bind(R.id.et_register_confirm_password)
    EditText mConfirmPasswordField;
    @Bind(R.id.cb_regist_check)
    CheckBox checkBox;
    @Bind(R.id.tv_regist_caluse)
    TextView tvRegistCaluse;
    @Bind(R.id.btn_regsit)
    Button mSubmitButton;
    @Bind(R.id.btn_getcode)
    Button mGetCodeButton;
    //获取手机验证码计时器
    private CountTimer mCountTimer;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onTick and onFinish from touching the code button after the view is
        // gone.
        if (mCountTimer != null && mCountTimer.isRunning()) {
            mCountTimer.cancel();
        }
        // After a successful registration the dialog stays open until the login event arrives, so
        // closing it here covers leaving the screen before then.
        stopProgressDialog();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.regsit_title, com.ljlib.core.R.color.white);
        // The PlatInfo reference is taken once here and read only when the terms text is clicked.
        final PlatInfo platInfo = AppModel.getInstance().getPlatInfo();
        //获取手机验证码
        mGetCodeButton.setBackground(getResources().getDrawable(R.drawable.btn_code_bg_able));
        mGetCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneStr = mPhoneNumField.getText().toString();
                if (RegexUtils.isMobileExact(phoneStr)) {
                    // The button is disabled before the request is sent, so a second tap cannot
                    // request another code. getPhoneCode re-enables it only when the request
                    // fails.
                    mGetCodeButton.setEnabled(false);
                    getPhoneCode(phoneStr, "reg");
                } else {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_formal_error));
                }
            }
        });
        //注册
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passwordStr = mPasswordField.getText().toString();
                String confirmPassword = mConfirmPasswordField.getText().toString();
                // The password match is checked first and reported on its own. Only when both
                // entries are equal do the phone, password, code and terms checks run, and the &&
                // chain stops at the first one that fails.
                if (!passwordStr.equals(confirmPassword)) {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.general_password_identical));
                } else {
                    String phoneStr = mPhoneNumField.getText().toString();
                    String phoneCode = mPhoneCodeField.getText().toString();
                    if (MDAppUtils.checkPhoneNum(phoneStr) && MDAppUtils.checkPassword(passwordStr)
                            && MDAppUtils.checkPhoneCode(phoneCode) && checkRegistCaluse()) {
                        register(phoneStr, passwordStr, phoneCode);
                    }
                }
            }
        });
        tvRegistCaluse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(WebFragment.newInstance(getResources().getString(R.string.login_tv_service_ok)
                        , platInfo.getUserAgreement()));
            }
        });
        //验证码计时器
        mCountTimer = new CountTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick also applies the grey background and white text, then shows whole
                // seconds left; 59400 ms shows 59 followed by the tv_second text.
                mGetCodeButton.setBackground(getResources().getDrawable(R.drawable.btn_code_bg_gray_unable));
                mGetCodeButton.setTextColor(getResources().getColor(R.color.color_white));
                mGetCodeButton.setText(millisUntilFinished / 1000 + getActivity().getResources().getString(R.string.tv_second));
            }

            @Override
            public void onFinish() {
                // Restores the enabled background and the code label so that a new code can be
                // requested.
                mGetCodeButton.setBackground(getResources().getDrawable(R.drawable.btn_code_bg_able));
                mGetCodeButton.setTextColor(getResources().getColor(R.color.color_white));
                mGetCodeButton.setEnabled(true);
                mGetCodeButton.setText(getActivity().getResources().getString(R.string.general_phone_code));
            }
        };
    }

    /**
     * 检测是否勾选注册条款
     */
    public boolean checkRegistCaluse() {
        // Returns true only when the box is ticked. Otherwise it shows the regist_caluse toast and
        // returns false, so callers need no message of their own.
        boolean flag = false;
        if (!checkBox.isChecked()) {
            ToastUtil.showToast(getResources().getString(R.string.regist_caluse));
        } else {
            flag = checkBox.isChecked();
        }
        return flag;
    }

    /**
     * 获取手机验证码
     *
     * @param phoneStr 手机号
     * @param type     reg：注册，modify_phone:设置手机号
     */
    private void getPhoneCode(String phoneStr, String type) {
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().getPhoneCode(phoneStr, type)
                .compose(RxHelper.<PhoneCode>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<PhoneCode>() {
                    @Override
                    protected void onSucc(PhoneCode data) {
                        // The button stays off on success until the countdown's onFinish; on
                        // failure it is enabled at once after the server message is shown.
                        mGetCodeButton.setEnabled(false);
                        mCountTimer.start();
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                        mGetCodeButton.setEnabled(true);
                    }
                }));
    }

    /**
     * @return void
     * @description 提交注册表单
     */
    private void register(final String phoneStr, final String passwordStr, final String phoneCode) {
        startProgressDialog(getActivity().getResources().getString(R.string.general_loading), false);
        // Sends the phone, the password, the fixed value "3", the SMS code and the app's channel
        // name. The dialog is closed here only on failure; on success it stays open until the
        // login event.
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().register(phoneStr, passwordStr, "3",
                phoneCode, AppContext.getInstance().getChannelName())
                .compose(RxHelper.<RegisterEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<RegisterEntity>() {
                    @Override
                    protected void onSucc(RegisterEntity data) {
                        // Stops the countdown so the code button does not keep ticking while the
                        // login runs.
                        if (mCountTimer.isRunning()) {
                            mCountTimer.cancel();
                        }
                        LoginHelper.doMDLogin(phoneStr, passwordStr);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                        stopProgressDialog();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEventV2 loginEventV2) {
        // Receives every LoginEventV2 posted while registered. Success needs no action here; a
        // non-zero resultCode shows restultMsg.
        stopProgressDialog();
        if (loginEventV2.resultCode != 0) {
            ToastUtil.showToast(loginEventV2.restultMsg);
        }
    }
}
