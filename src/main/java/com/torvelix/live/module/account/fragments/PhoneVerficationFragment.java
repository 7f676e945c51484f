/*
 * Phone-binding screen where the user enters a phone number, requests an SMS code of type
 * modify_phone, then types the code and a password and commits. Commit validates the three fields
 * and sends a bind request carrying the stored type and uniId. On success it saves the registered
 * flag and logs in with the same phone and password. The login result comes back as a LoginEventV2
 * on the main thread, which closes the progress dialog and then either navigates or shows the
 * error. onCreateView registers with EventBus and binds the views, and onDestroyView unregisters,
 * cancels the countdown and unbinds.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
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

/**
 * 手机号认证
 */

public class PhoneVerficationFragment extends BaseTitleFragment {

    @Bind(R.id.phone_number_clear)
    ImageView phoneNumberClear;
    @Bind(R.id.phone_number)
    EditText mPhoneNumField;
    @Bind(R.id.input_phone_rl)
    RelativeLayout inputPhoneRl;
    @Bind(R.id.get_code_btn)
    TextView mGetCodeButton;
    @Bind(R.id.line)
    ImageView line;
    @Bind(R.id.phone_code)
    EditText mPhoneCodeField;
    @Bind(R.id.input_code_rl)
    RelativeLayout inputCodeRl;
    @Bind(R.id.password)
    EditText mPasswordField;
    @Bind(R.id.eys_state)
    ImageView eysState;
    @Bind(R.id.input_password_rl)
    RelativeLayout inputPasswordRl;
    @Bind(R.id.commit)
    TextView commit;

    /**
     * Created in initView and counts down on the code button after a code is sent. It is cancelled
     * in onDestroyView.
     */
    private CountTimer mCountTimer;

    /**
     * Static and shared by all instances: bindPhone sends whatever value newInstance or initView
     * wrote last.
     */
    private static String mType = "";
    private static String mUniId = "";

    /**
     * Must be called before the fragment is shown. bindPhone reads the type and uniId stored here,
     * and they live in static fields that initView restores from the fragment arguments.
     */
    public static PhoneVerficationFragment newInstance(String type, String uniId) {
        mType = type;
        mUniId = uniId;
        PhoneVerficationFragment fragment = new PhoneVerficationFragment();
        Bundle args = new Bundle();
        // The same values also go into the arguments so that initView can read them back from this
        // fragment's own bundle.
        args.putString("type", type);
        args.putString("uniId", uniId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (getArguments() != null) {
            // The current static value is the fallback when a key is missing, so a fragment built
            // without those arguments keeps whatever was stored last.
            mType = getArguments().getString("type", mType);
            mUniId = getArguments().getString("uniId", mUniId);
        }
        setCommonTitle(R.string.phone_verfication, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.two_bigback);
        // onTick shows whole seconds left by integer division, so 42800 ms shows 42 followed by
        // the tv_second text. onFinish re-enables the button and restores the code label.
        mCountTimer = new CountTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeButton.setText(millisUntilFinished / 1000 + getActivity().getResources().getString(R.string.tv_second));
            }

            @Override
            public void onFinish() {
                mGetCodeButton.setEnabled(true);
                mGetCodeButton.setText(getActivity().getResources().getString(R.string.general_phone_code));
            }
        };
        // One watcher serves all three fields, so an edit in any of them re-checks both the phone
        // length and the password length.
        mPhoneNumField.addTextChangedListener(textWatcher);
        mPhoneCodeField.addTextChangedListener(textWatcher);
        mPasswordField.addTextChangedListener(textWatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is returned so that a LoginEventV2 can reach onMessageEvent
        // while the screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // There is no null check, so this relies on initView having created the timer. Cancelling
        // stops the countdown callbacks from writing to the code button after the view is gone.
        mCountTimer.cancel();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.get_code_btn, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                String phoneStr = mPhoneNumField.getText().toString();
                // Only a number matching RegexUtils.isMobileExact triggers a request. The button
                // is then disabled at once, so a second tap cannot ask again before the reply.
                if (RegexUtils.isMobileExact(phoneStr)) {
                    getPhoneCode(phoneStr, "modify_phone");
                    mGetCodeButton.setEnabled(false);
                } else {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_formal_error));
                }
                break;
            case R.id.commit:
                // Commit goes through phoneBind's field checks before any request is made.
                phoneBind();
                break;
        }
    }

    /**
     * 获取手机验证码
     *
     * @param phoneStr 手机号
     * @param type     reg：注册，modify_phone:设置手机号
     */
    private void getPhoneCode(String phoneStr, String type) {
        // On success the button stays disabled until the countdown's onFinish. On failure the
        // server message is shown and the button is enabled again.
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().getPhoneCode(phoneStr, type)
                .compose(RxHelper.<PhoneCode>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<PhoneCode>() {
                    @Override
                    protected void onSucc(PhoneCode data) {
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
     * edittext输入时自动检测
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // temp holds the last text reported by onTextChanged. The int fields hold selection
        // positions captured in afterTextChanged.
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        private int passwordEnd;
        private int passwordStard;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Past 11 characters in the phone field, this shows the phone_number_lenght toast and
            // deletes from s the range from one before the cursor start up to the selection end.
            // With the cursor right after a typed twelfth digit, start and end are both 12, so
            // delete(11, 12) removes that digit.
            editStart = mPhoneNumField.getSelectionStart();
            editEnd = mPhoneNumField.getSelectionEnd();
            if (mPhoneNumField.getText().toString().length() > 11) {
                ToastUtil.showToast(getResources().getString(R.string.phone_number_lenght));
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mPhoneNumField.setText(s);
                mPhoneNumField.setSelection(tempSelection);
            }
            // The password field gets the same treatment past 12 characters, with the
            // login_password_length toast. Both checks run on every change, whichever field was
            // edited.
            passwordStard = mPasswordField.getSelectionStart();
            passwordEnd = mPasswordField.getSelectionEnd();
            if (mPasswordField.getText().toString().length() > 12) {
                ToastUtil.showToast(getResources().getString(R.string.login_password_length));
                s.delete(passwordStard - 1, passwordEnd);
                int tempSelection = passwordStard;
                mPasswordField.setText(s);
                mPasswordField.setSelection(tempSelection);
            }

        }
    };

    /**
     * @return void
     * @description 提交登录表单
     */
    public void phoneLogin() {
        String phoneStr = mPhoneNumField.getText().toString().trim();
        String passwordStr = mPasswordField.getText().toString().trim();
        // Nothing is sent unless both MDAppUtils checks pass. The third-login flag is saved before
        // LoginHelper.doMDLogin, and the login outcome arrives later as a LoginEventV2.
        if (MDAppUtils.checkPhoneNum(phoneStr) && MDAppUtils.checkPassword(passwordStr)) {
            AppConfig.saveThirdLogin(true);
            LoginHelper.doMDLogin(phoneStr, passwordStr);
            startProgressDialog(getActivity().getResources().getString(R.string.general_loading),true);
        }
    }
    /**
     * @return void
     * @description 提交绑定手机号表单
     */
    public void phoneBind() {
        String phoneStr = mPhoneNumField.getText().toString();
        // Only the password is trimmed; the phone and the code are checked and sent as typed.
        String passwordStr = mPasswordField.getText().toString().trim();
        String phoneCode = mPhoneCodeField.getText().toString();
        if (MDAppUtils.checkPhoneNum(phoneStr) && MDAppUtils.checkPassword(passwordStr)
                && MDAppUtils.checkPhoneCode(phoneCode)) {
            bindPhone(phoneStr, passwordStr, phoneCode);
        }
    }
    /**
     * 绑定手机号
     */
    private void bindPhone(String phoneNum, String password, String phoneCode) {
        // Opened here and closed in both callbacks. On success, phoneLogin may open another one
        // for the login.
        startProgressDialog(getActivity().getResources().getString(R.string.general_loading),false);
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().bindPhone(phoneNum, password, phoneCode
                , mType, mUniId, String.valueOf(1), "0.0", "0.0")
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity data) {
                        // The registered flag is saved as true before phoneLogin starts the login
                        // whose event onMessageEvent then checks against this flag.
                        AppConfig.saveHaveRegister(true);
                        stopProgressDialog();
                        phoneLogin();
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
        stopProgressDialog();
        // resultCode 0 is success. The login state is set and cached before any
        // navigation.
        if (loginEventV2.resultCode == 0) {
            AccountModel.getInstance().setLogin(true);
            AccountModel.getInstance().writeToCache();

            // With the registered flag unset, the user gets the login_success toast and the main
            // page. With it set, as bindPhone leaves it, the profile edit page opens instead.
            if (!AppConfig.isHaveRegister()) {
                ToastUtil.showToast(getActivity().getResources().getString(R.string.login_success));
                UIHelper.showMainPage(getActivity());
            } else {
                UIHelper.showProfileEditPage(getActivity());
            }
        } else {
            // Any non-zero resultCode shows restultMsg and leaves the user on this screen.
            ToastUtil.showToast(loginEventV2.restultMsg);
        }
    }
}
