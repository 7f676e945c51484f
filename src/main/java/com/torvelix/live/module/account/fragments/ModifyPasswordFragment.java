/*
 * Resets the password for a phone number passed in the arguments: the user requests an SMS code,
 * enters it and a new password, and submits. newInstance stores the number, onCreate reads it
 * back, and initView shows it in a disabled field, builds a 60-second countdown for the code
 * button and attaches one shared text watcher to all three fields. A successful code request
 * disables the button and starts the countdown. A successful reset logs in through
 * LoginHelper.doMDLogin, and the login result comes back as a LoginEventV2 on the EventBus. On
 * success the fragment marks the account logged in, caches it and removes itself.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.PhoneCode;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.CountTimer;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPasswordFragment extends BaseTitleFragment {

    /**
     * Written with putSerializable and read with getString; a String stored this way is read back
     * by getString.
     */
    private static final String EXTRA_PHONE = "extra_phone_num";

    public static ModifyPasswordFragment newInstance(String phoneNum) {
        ModifyPasswordFragment fragment = new ModifyPasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PHONE, phoneNum);
        fragment.setArguments(args);
        return fragment;
    }


    @Bind(R.id.et_modify_phone)
    EditText    mEtModifyPhone;
    @Bind(R.id.et_modify_code)
    EditText    mEtModifyCode;
    @Bind(R.id.btn_get_code)
    TextView    mGetCodeButton;
    @Bind(R.id.et_modify_pass)
    EditText    mEtModifyPass;
    @Bind(R.id.tv_modify_login)
    TextView    mTvModifyLogin;
    @Bind(R.id.eys_state)
    ImageView   eysState;

    /**
     * Sent as the type argument of the code request, so the server issues a code for a password
     * reset.
     */
    private static final String RESET_PASS_CODE_TYPE = "rst_pass"; //重置密码获取手机验证码

    private String       mPhoneNum;
    private CountTimer   mCountTimer;
    /**
     * True shows the password as plain text. It starts true, so the password is visible when the
     * screen first opens.
     */
    private boolean      isShow = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPhoneNum = getArguments().getString(EXTRA_PHONE);
        } else {
            // With no arguments the number is empty.
            mPhoneNum = "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroyView, so login events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // mCountTimer is created in initView, so this relies on initView having run for this view.
        // Cancelling stops onTick from writing to the button after the view is gone.
        if (mCountTimer.isRunning()){
            mCountTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.set_modify_password);
        setImgLeftBg(R.drawable.two_bigback);
        mEtModifyPhone.setText(mPhoneNum+"");
        // The field only displays the number; the code request and the reset both use mPhoneNum,
        // not the field text.
        mEtModifyPhone.setEnabled(false);
        // The countdown runs 60000 ms in 1000 ms ticks. onTick shows whole seconds left, so 42500
        // ms displays 42 followed by the seconds suffix.
        mCountTimer = new CountTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeButton.setText((millisUntilFinished / 1000) + getActivity().getResources().getString(R.string.tv_second));
            }

            @Override
            public void onFinish() {
                // Re-enables the button that a successful getPhoneCode disabled, and restores its
                // label.
                mGetCodeButton.setEnabled(true);
                mGetCodeButton.setText(getActivity().getResources().getString(R.string.general_phone_code));
            }
        };

        //为每个输入框添加监听器
        mEtModifyPhone.addTextChangedListener(textWatcher);
        // All three fields share one watcher, so an edit to any field re-checks the submit
        // background and every length limit.
        mEtModifyPass.addTextChangedListener(textWatcher);
        mEtModifyCode.addTextChangedListener(textWatcher);
        // Applies the starting isShow state, which is true: plain text and the open-eye icon.
        hideOrShowPassword();
    }

    @OnClick({R.id.tv_modify_login, R.id.btn_get_code, R.id.eys_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eys_state:
                // Flips isShow, then hideOrShowPassword applies the new state.
                if (isShow){
                    isShow = false;
                } else {
                    isShow = true;
                }
                hideOrShowPassword();
                break;
            case R.id.btn_get_code: //获取验证码
                getPhoneCode(mPhoneNum+"", RESET_PASS_CODE_TYPE);
                break;
            case R.id.tv_modify_login:
                String phoneCode = mEtModifyCode.getText().toString();
                String newPassword = mEtModifyPass.getText().toString();
                // Submits only when MDAppUtils.checkPhoneCode accepts the code. Apart from the
                // watcher's length cap, the password gets no check here.
                if (MDAppUtils.checkPhoneCode(phoneCode)) {
                    setNewPassword(mPhoneNum, newPassword, phoneCode);
                }
                break;
        }
    }

    /**
     * Uses the normal background when any of the three fields is empty and the selector background
     * otherwise. This changes only the look of the submit text; clicks are still handled either
     * way.
     */
    public void setCommitBackground() {
        if (TextUtils.isEmpty(mEtModifyPhone.getText().toString()) || TextUtils.isEmpty(mEtModifyCode.getText().toString())
                || TextUtils.isEmpty(mEtModifyPass.getText().toString())){
            mTvModifyLogin.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_normal_bg));
        } else {
            mTvModifyLogin.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_selector_bg));
        }
    }

    public void hideOrShowPassword(){
        // The caret position is saved before the transformation method changes and restored
        // afterwards, so toggling visibility leaves the caret where the user left it.
        int pos = mEtModifyPass.getSelectionStart();
        if (isShow) {
            mEtModifyPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eysState.setBackground(getResources().getDrawable(R.drawable.two_ic_eyesopen));
        } else {
            mEtModifyPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eysState.setBackground(getResources().getDrawable(R.drawable.two_ic_eyesclose));
        }
        mEtModifyPass.setSelection(pos);
    }

    //输入框监听器
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;  //监听前的文本
        private int editStart ;   //光标开始位置
        private int editEnd ;     //光标结束位置

        private int passwordStard;
        private int passwordEnd;

        private int codeStart;
        private int codeEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit of any field, so the submit background follows the fields as the
            // user types.
            setCommitBackground();
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Caps the lengths at 11 for the phone number, 12 for the password and 4 for the code.
            // Each block reads its own field's selection, and when that field is over its limit it
            // shows a toast, deletes from s the character before the caret, and puts the text and
            // caret back into the field.
            editStart = mEtModifyPhone.getSelectionStart();
            editEnd = mEtModifyPhone.getSelectionEnd();
            if (mEtModifyPhone.getText().toString().length() > 11) {
                ToastUtil.showToast(getResources().getString(R.string.phone_number_lenght));
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEtModifyPhone.setText(s);
                mEtModifyPhone.setSelection(tempSelection);
            }

            passwordStard = mEtModifyPass.getSelectionStart();
            passwordEnd = mEtModifyPass.getSelectionEnd();
            if (mEtModifyPass.getText().toString().length() > 12) {
                ToastUtil.showToast(getResources().getString(R.string.login_password_length));
                s.delete(passwordStard - 1, passwordEnd);
                int tempSelection = passwordStard;
                mEtModifyPass.setText(s);
                mEtModifyPass.setSelection(tempSelection);
            }

            codeStart = mEtModifyCode.getSelectionStart();
            codeEnd = mEtModifyCode.getSelectionEnd();
            if (mEtModifyCode.getText().toString().length() > 4) {
                ToastUtil.showToast(getResources().getString(R.string.phoen_correct_code));
                s.delete(codeStart - 1, codeEnd);
                int tempSelection = codeStart;
                mEtModifyCode.setText(s);
                mEtModifyCode.setSelection(tempSelection);
            }
        }
    };

    private void setNewPassword(final String phoneNum, final String password, String phoneCode) {
        // The dialog is dismissed here only on failure. On success it stays open until
        // onMessageEvent receives the login result.
        startProgressDialog(getActivity().getResources().getString(R.string.general_loading), false);
        addSubscribe(RetrofitHelper.getInstance().getAccountApi()
                .resetPassword(phoneNum, password, phoneCode)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        //更新密码成功之后, 直接登录
                        LoginHelper.doMDLogin(phoneNum, password);
                    }

                    @Override
                    protected void onFail(String msg) {
                        stopProgressDialog();
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    /**
     * On failure only a toast is shown, so the button stays enabled and the user can try again at
     * once.
     */
    private void getPhoneCode(String phoneNum, String type) {
        addSubscribe(RetrofitHelper.getInstance().getAccountApi()
                .getPhoneCode(phoneNum, type)
                .compose(RxHelper.<PhoneCode>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<PhoneCode>() {
                    @Override
                    protected void onSucc(PhoneCode phoneCode) {
                        mGetCodeButton.setEnabled(false);
                        mCountTimer.start();
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEventV2 loginEventV2) {
        stopProgressDialog();
        // A resultCode of 0 means the login succeeded; any other value shows the message carried
        // by the event.
        if (loginEventV2.resultCode == 0) {
            //登录成功
            AccountModel.getInstance().setLogin(true);
            AccountModel.getInstance().writeToCache();
            // The account state is written to the cache before the fragment is removed.
            removeFragment();
        } else {
            //登录失败
            ToastUtil.showToast(loginEventV2.restultMsg);
        }
    }
}
