/*
 * Logs in with an SMS code. The user enters a phone number, requests a code of type "login", then
 * submits the number and code to LoginHelper.doMsgLogin. The number must be non-empty and pass
 * RegexUtils.isMobileExact, and the code must be exactly four characters; each failure shows a
 * toast. The result arrives as a LoginEventV2 on the EventBus, which this fragment subscribes to
 * between onCreateView and onDestroyView. It acts only when the login type is 2, and on success it
 * marks the account logged in, caches it and opens the main page.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.blankj.utilcode.util.RegexUtils;
import com.dordedor.dzmlive.R;
import com.ljlib.core.widget.CountdownButton;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.interfaces.ITextChangedListener;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.entity.PhoneCode;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>短信验证码登录页面</p>
 */
public class MsgLoginFragment extends BaseTitleFragment {

    /**
     * Takes no arguments; everything the screen needs comes from user input.
     */
    public static MsgLoginFragment newInstance(){
        MsgLoginFragment fragment = new MsgLoginFragment();
        return fragment;
    }

    @Bind(R.id.et_sms_phone)
    EditText    mPhoneNumField;
    @Bind(R.id.et_sms_code)
    EditText    mPhoneCodeField;
    @Bind(R.id.btn_featch_code)
    CountdownButton mGetCodeButton;
    @Bind(R.id.btn_msg_login)
    Button      mLoginButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //需要为Fragment注册eventBus
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with register in onCreateView, so events stop once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_msg_login;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.login_msg_title, com.ljlib.core.R.color.white);
        //处理控件事件//
        mPhoneNumField.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11 && !mGetCodeButton.isRunning()) {
                }
            }
        });

        mPhoneCodeField.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //登录按钮
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before checking, so leading or trailing spaces don't
                // fail validation.
                String phoneNum = mPhoneNumField.getText().toString().trim();
                String phoneCode = mPhoneCodeField.getText().toString().trim();
                // The && skips the code check when the number fails, so at most one toast appears
                // per tap.
                if (checkPhoneNum(phoneNum) && checkPhoneCode(phoneCode)) {
                    LoginHelper.doMsgLogin(phoneNum, phoneCode);
                }
            }
        });

        mGetCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no request is sent, or a request fails, clearTimer resets the countdown
                // button.
                String phoneNum = mPhoneNumField.getText().toString();
                if (checkPhoneNum(phoneNum)) {
                    getPhoneCode(phoneNum, "login");
                } else {
                    mGetCodeButton.clearTimer();
                }
            }
        });
    }

    /**
     * 检测手机号码
     */
    private boolean checkPhoneNum(String phoneNum) {
        // An empty number shows the not-null message. A non-empty number that fails isMobileExact,
        // such as "12345", shows the format-error message.
        boolean isOk = false;
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_not_null));
        } else {
            if (!RegexUtils.isMobileExact(phoneNum)) {
                ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_formal_error));
            } else {
                isOk = true;
            }
        }
        return isOk;
    }

    //检测手机验证码
    private boolean checkPhoneCode(String code) {
        boolean result = false;
        // Only the length is checked, so "123" and "12345" are rejected and any four characters
        // pass.
        if (code.length() == 4) {
            result = true;
        } else {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.phoen_correct_code));
        }
        return result;
    }

    /**
     * 获取手机号码验证码
     */
    private void getPhoneCode(String phoneNum, String type) {
        // A successful request does nothing here. A failure shows the server message and resets
        // the countdown button.
        addSubscribe(RetrofitHelper.getInstance().getAccountApi()
                .getPhoneCode(phoneNum, type)
                .compose(RxHelper.<PhoneCode>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<PhoneCode>() {
                    @Override
                    protected void onSucc(PhoneCode phoneCode) {
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                        mGetCodeButton.clearTimer();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEventV2 loginEventV2) {
        // Returns early unless AccountModel's login type is 2, so login events of other types are
        // ignored here.
        if (AccountModel.getInstance().getLoginType() != 2) return;

        if (loginEventV2.resultCode == 0) {
            //登录成功, 需要跳转到主页面
            ToastUtil.showToast(getActivity().getResources().getString(R.string.login_success));
            AccountModel.getInstance().setLogin(true);
            AccountModel.getInstance().writeToCache();
            // Opens the main page after caching the login state; this fragment is not removed
            // here.
            UIHelper.showMainPage(getActivity());
        } else {
            //登录失败
            ToastUtil.showToast(loginEventV2.restultMsg);
        }
    }

}
