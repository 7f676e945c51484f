/*
 * Screen where the user types a new password twice and sends it, together with a phone number, to
 * the user API. newInstance puts the phone number and an optional AuthUser into the arguments, and
 * initBundle reads them back. If setPassword succeeds and an AuthUser is present, the screen
 * starts a third-party login and removes itself. The screen listens on the default EventBus while
 * its view exists. On a LoginEventV2 it closes the progress dialog, then either marks the account
 * logged in, caches it and opens the main page, or shows the server message.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.core.ToastUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPasswordFragment extends BaseTitleFragment {
    @Bind(R.id.btn_pss_login)
    Button btnPssLogin;

    @Bind(R.id.et_pass_one)
    EditText etPassOne;

    @Bind(R.id.et_pass_two)
    EditText etPassTwo;

    private String mPhoneNum;
    /**
     * Stays null when no AuthUser is passed or the bundle is null. In that case a successful
     * setPassword only closes the dialog and does not continue into a login.
     */
    private AuthUser mAuthUser; // 第三方授权登录信息。

    /**
     * The argument keys must match the ones initBundle reads. AuthUser goes through
     * putSerializable, so a null authUser simply reads back as null.
     */
    public static SettingPasswordFragment newInstance(String phoneNum, AuthUser authUser) {
        SettingPasswordFragment passwordFragment = new SettingPasswordFragment();
        Bundle args = new Bundle();
        args.putString("extra_phone_num", phoneNum);
        args.putSerializable("extra_auth_info", authUser);
        passwordFragment.setArguments(args);
        return passwordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView. Each view creation
        // therefore registers once, and the default EventBus rejects a second registration of the
        // same subscriber.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no bundle, the phone number falls back to an empty string and mAuthUser keeps its
        // null default. With a bundle, both values are read from getArguments().
        if (bundle != null) {
            mPhoneNum = getArguments().getString("extra_phone_num");
            mAuthUser = (AuthUser) getArguments().getSerializable("extra_auth_info");
        } else {
            mPhoneNum = "";
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_setting_password;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.title_set_pwd, com.ljlib.core.R.color.white);
        // The label is chosen once, from the login state at view creation, and is not updated
        // later.
        if (AccountModel.getInstance().isLogin()) {
            btnPssLogin.setText(getActivity().getResources().getString(R.string.me_set_up));
        } else {
            btnPssLogin.setText(getActivity().getResources().getString(R.string.general_login));
        }

    }

    @OnClick({R.id.btn_pss_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pss_login://设置密码的按钮
                String onepass = etPassOne.getText().toString();
                String twopass = etPassTwo.getText().toString();
                // The two entries are compared exactly, with no trimming and with case counted.
                // For example, "abc"/"abc" calls setPassword, "abc"/"abd" shows the mismatch
                // toast, and an empty second field shows the empty-field toast.
                if (!TextUtils.isEmpty(onepass) && !TextUtils.isEmpty(twopass)) {
                    if (onepass.equals(twopass)) {
                        setPassword(mPhoneNum, onepass);
                    } else {
                        ToastUtil.showToast(getActivity().getResources().getString(R.string.general_password_identical));
                    }
                } else {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.general_et_null));
                }

                break;
        }
    }

    public void setPassword(String phone, String password) {
        // The progress dialog opens only for users who are not logged in. Both callbacks still
        // call stopProgressDialog either way.
        if (!AccountModel.getInstance().isLogin()) {
            startProgressDialog(getActivity().getResources().getString(R.string.login_in), false);

        }
        // The call is unwrapped by RxHelper.defaultHandleResult, so exactly the outcome handled
        // there reaches onSucc or onFail below. The subscription is handed to the base class
        // through addSubscribe.
        addSubscribe(
                DataManager.getInstance().getUserApi().setPassword(phone, password)
                        .compose(RxHelper.<BaseEntity>defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<BaseEntity>() {

                            @Override
                            protected void onSucc(BaseEntity baseEntity) {
                                stopProgressDialog();
                                // 是否第三方授权登录。
                                if (mAuthUser != null) {
                                    // removeFragment runs right after doAuthLogin is started and
                                    // does not wait for the login outcome.
                                    LoginHelper.doAuthLogin(mAuthUser, getActivity());
                                    removeFragment();
                                }

                            }

                            @Override
                            protected void onFail(String msg) {
                                // The base failure handling runs first and the dialog is closed
                                // afterwards. Without the second step, a failed request would
                                // leave the progress dialog on screen.
                                super.onFail(msg);
                                stopProgressDialog();
                            }
                        })
        );
    }

    /**
     * Only events posted while the view exists arrive here, because registration runs from
     * onCreateView to onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//接收登录结果事件,在主线程执行
    public void onMessageEvent(LoginEventV2 loginEventV2) {
        stopProgressDialog();//关闭进度条
        // A resultCode of 0 is success. On success the login flag is set, then the cache is
        // written, then the main page opens, in that order. Any other code shows restultMsg as a
        // toast.
        if (loginEventV2.resultCode == 0) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.login_success));
            //是否登录
            AccountModel.getInstance().setLogin(true);
            //设置用户缓存凭证
            AccountModel.getInstance().writeToCache();
            //登录成功进入主页面
            UIHelper.showMainPage(getActivity());
            Logger.e("MAIN");
        } else {
            ToastUtil.showToast(loginEventV2.restultMsg);
        }

    }
}
