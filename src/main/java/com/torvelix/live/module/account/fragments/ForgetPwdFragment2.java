/*
 * Resets a forgotten password by phone: the user enters a number, requests an SMS code, types the
 * code and a new password, and submits. A code request that succeeds starts a 60-second countdown
 * that keeps the code button disabled. A successful reset triggers a login with the new
 * credentials, whose outcome arrives as a LoginEventV2 on the event bus and either opens the main
 * page or shows the error. Fields are injected in onCreateView, initView builds the timer and text
 * watchers, and onDestroyView cancels the timer, leaves the bus and unbinds the views.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.PhoneCode;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.CountTimer;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdFragment2 extends BaseTitleFragment {

    @Bind(R.id.phone_number_clear)
    ImageView phoneNumberClear;
    @Bind(R.id.et_forget_phone)
    EditText mPhoneNumField;
    @Bind(R.id.btn_forget_code)
    TextView mGetCodeButton;
    @Bind(R.id.et_forget_code)
    EditText mPhoneCodeField;
    @Bind(R.id.eys_state)
    ImageView eysState;
    @Bind(R.id.et_forget_password)
    EditText mPasswordField;
    @Bind(R.id.commit)
    TextView mSubmitButton;

    /**
     * Created in initView; onDestroyView cancels it without a null check, so initView must have
     * run first.
     */
    private CountTimer mCountTimer;
    /**
     * Toggled by hideOrShowPassword; because it starts false, the first tap applies the password
     * mask and the closed-eye icon.
     */
    private boolean isShow=false;

    public static ForgetPwdFragment2 newInstance() {
        ForgetPwdFragment2 fragment = new ForgetPwdFragment2();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick from writing to mGetCodeButton after the views are unbound
        // below.
        mCountTimer.cancel();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart until onDestroyView, so a LoginEventV2 posted while the fragment
        // is stopped still dismisses the progress dialog.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_forget_pwd2;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.login_forget, com.ljlib.core.R.color.white);
        setImgLeftBg(R.drawable.two_bigback);
        // Runs 60 s in 1 s ticks; onTick shows whole seconds left, e.g. 45300 ms remaining gives
        // 45300 / 1000 = 45 followed by the seconds suffix string.
        mCountTimer = new CountTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeButton.setText((millisUntilFinished / 1000 )+getActivity().getResources().getString(R.string.tv_second));
            }

            @Override
            public void onFinish() {
                // Re-enables the button that the success path of getPhoneCode disabled, so another
                // code can be requested.
                mGetCodeButton.setEnabled(true);
                mGetCodeButton.setText(getActivity().getResources().getString(R.string.general_phone_code));
            }
        };

        // One watcher is shared by all three fields, so an edit in any of them re-runs both length
        // checks and the submit-background check.
        mPhoneNumField.addTextChangedListener(textWatcher);
        mPhoneCodeField.addTextChangedListener(textWatcher);
        mPasswordField.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher=new TextWatcher() {
        private int editStart,editEnd,passwordStard,passwordEnd;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            setCommitBackground();
        }

        // Checks the phone and password fields whichever one changed: a phone number over 11
        // characters or a password over 12 shows a toast, deletes the character before the cursor
        // from the edited text and writes it back into that field.
        @Override
        public void afterTextChanged(Editable editable) {
            editStart = mPhoneNumField.getSelectionStart();
            editEnd = mPhoneNumField.getSelectionEnd();
            if (mPhoneNumField.getText().toString().length() > 11) {
                ToastUtil.showToast(getResources().getString(R.string.phone_number_lenght));
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mPhoneNumField.setText(editable);
                mPhoneNumField.setSelection(tempSelection);
            }
            passwordStard = mPasswordField.getSelectionStart();
            passwordEnd = mPasswordField.getSelectionEnd();
            if (mPasswordField.getText().toString().length() > 12) {
                ToastUtil.showToast(getResources().getString(R.string.login_password_length));
                editable.delete(passwordStard - 1, passwordEnd);
                int tempSelection = passwordStard;
                mPasswordField.setText(editable);
                mPasswordField.setSelection(tempSelection);
            }
        }
    };

    /**
     * Called on every text change; it only sets the active background once all three fields are
     * non-empty and has no branch for an empty field.
     */
    public void setCommitBackground() {
        if (!TextUtils.isEmpty(mPhoneNumField.getText().toString())&&
                !TextUtils.isEmpty(mPhoneCodeField.getText().toString())&&
                !TextUtils.isEmpty(mPasswordField.getText().toString())) {
            mSubmitButton.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_selector_bg));
        }
    }

    /**
     * Flips isShow, then swaps the transformation method and the eye icon together; the cursor
     * index is read first and restored afterwards so it stays where it was after the swap.
     */
    public void hideOrShowPassword(){
        int pos= mPasswordField.getSelectionStart();//获取光标索引
        if(isShow){
            isShow=false;
            mPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eysState.setBackground(getResources().getDrawable(R.drawable.two_ic_eyesopen));
        }else{
            isShow=true;
            mPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eysState.setBackground(getResources().getDrawable(R.drawable.two_ic_eyesclose));
        }
        mPasswordField.setSelection(pos);
    }

    /**
     * The countdown starts only on success; a failed request leaves the button enabled for a retry
     * and shows the server's message.
     */
    public void getPhoneCode(String phoneNum, String type) {
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().getPhoneCode(phoneNum, type)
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

    private void resetPassword(final String phoneNum, final String newPwd, String phoneCode) {
        // The dialog is not cancellable; on failure it is closed in onFail, and on success it
        // stays open until onMessageEvent receives the login result.
        startProgressDialog(getResources().getString(R.string.general_loading), false);
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().resetPassword(phoneNum, newPwd, phoneCode)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        // Logs in with the password just set; the result comes back as a
                        // LoginEventV2 on the bus rather than to this subscriber.
                        LoginHelper.doMDLogin(phoneNum, newPwd);
                    }

                    @Override
                    protected void onFail(String msg) {
                        stopProgressDialog();
                        ToastUtil.showToast(msg);
                    }
                }));
    }


    /**
     * Delivered on the main thread, so UI calls are allowed; resultCode 0 sets and persists the
     * login flag before opening the main page, and any other code shows restultMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEventV2 loginEventV2) {
        stopProgressDialog();
        if (loginEventV2.resultCode == 0) {
            AccountModel.getInstance().setLogin(true);
            AccountModel.getInstance().writeToCache();
            UIHelper.showMainPage(getActivity());
        } else {
            ToastUtil.showToast(loginEventV2.restultMsg);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injects the annotated fields and click handlers into the view returned by the base
        // class's onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.phone_number_clear, R.id.btn_forget_code,R.id.eys_state, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_number_clear:
                mPhoneNumField.getText().clear();
                break;
            case R.id.eys_state:
                hideOrShowPassword();
                break;
            case R.id.btn_forget_code:
                String phoneStr = mPhoneNumField.getText().toString();
                // The number must pass the exact mobile-format check before any request;
                // "rst_pass" is passed as the code type for this reset flow.
                if(RegexUtils.isMobileExact(phoneStr)){
                    getPhoneCode(phoneStr, "rst_pass");
                }else{
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_formal_error));
                }
                break;
            case R.id.commit:
                String phoneNum = mPhoneNumField.getText().toString();
                String phoneCode = mPhoneCodeField.getText().toString();
                String newPwd = mPasswordField.getText().toString();

                // All three checks must pass before the reset request is sent; when any fails,
                // nothing further happens in this method.
                if (MDAppUtils.checkPhoneNum(phoneNum) && MDAppUtils.checkPhoneCode(phoneCode) && MDAppUtils.checkPassword(newPwd)) {
                    resetPassword(phoneNum, newPwd, phoneCode);
                }
                break;
        }
    }
}
