/*
 * Runs a combined phone login and registration screen in which a type flag switches one shared
 * form between login (0) and register (1), and commit() routes to password login or to
 * registration followed by an automatic login. Results arrive as EventBus events handled on the
 * main thread, so the fragment registers in onCreateView and unregisters in onDestroyView. A
 * successful LoginEventV2 marks AccountModel logged in and opens the main page or the profile-edit
 * page, depending on the have-register flag that commit() stored. The get-code button drives a
 * 60-second CountTimer, and one TextWatcher shared by all three inputs enforces length limits and
 * the commit button style. The two third-party buttons fetch platform info through UMShareAPI,
 * whose result reaches mAuthListener via onActivityResult.
 */
package com.torvelix.live.module.account.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseAppFragment;
import com.torvelix.live.event.BindEvent;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.event.SetPwdEvent;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.PhoneCode;
import com.torvelix.live.model.entity.PlatInfo;
import com.torvelix.live.model.entity.RegisterEntity;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.web.WebFragment;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.CountTimer;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登陆或者注册
 * 登陆完成后数据缓存至AccountModel
 */
public class LoginFragment2 extends BaseAppFragment {
    @Bind(R.id.register_indicator)
    ImageView registerIndicator;
    @Bind(R.id.register_ll)
    LinearLayout registerLl;
    @Bind(R.id.login_indicator)
    ImageView loginIndicator;
    @Bind(R.id.login_ll)
    LinearLayout loginLl;
    @Bind(R.id.phone_number_clear)
    ImageView phoneNumberClear;
    @Bind(R.id.input_phone_rl)
    RelativeLayout inputPhoneRl;
    @Bind(R.id.get_code_btn)
    TextView mGetCodeButton;
    @Bind(R.id.line)
    ImageView line;
    @Bind(R.id.input_code_rl)
    RelativeLayout inputCodeRl;
    @Bind(R.id.eys_state)
    ImageView eysState;
    @Bind(R.id.input_password_rl)
    RelativeLayout inputPasswordRl;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.privacy_service)
    TextView privacyService;
    @Bind(R.id.look_around)
    RelativeLayout lookAround;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.title_register)
    TextView titleRegister;
    @Bind(R.id.title_login)
    TextView titleLogin;
    @Bind(R.id.phone_number)
    EditText mPhoneNumField;
    @Bind(R.id.phone_code)
    EditText mPhoneCodeField;
    @Bind(R.id.password)
    EditText mPasswordField;
    @Bind(R.id.btn_login_wx)
    Button mBtnWX;
    @Bind(R.id.btn_login_qq)
    Button mBtnQQ;
    @Bind(R.id.bottom_text)
    RelativeLayout bottomText;
    /**
     * Platform settings read from AppModel in initView; the privacy link takes its user-agreement
     * URL from here.
     */
    private PlatInfo platInfo = null;
    /**
     * Static, so the value set by the latest newInstance call is shared by every instance and read
     * by onParseIntent when the view is created.
     */
    private static boolean kick_out = false;
    private AbortableFuture<LoginInfo> loginRequest;            // 登录请求
    private CountTimer mCountTimer;                             // 倒计时Timer

    /**
     * Read by commit() to pick login or registration, and by setCommitBackground to decide whether
     * the code field is also required.
     */
    private int type = 0;                                       //记录登陆注册 0-登陆  1-注册
    /**
     * clickLogin and clickRegister set this to true and then toggle, so after every mode switch
     * the password shows in plain text and this flag is false.
     */
    private boolean isShow = true;                              //下次点击时是否显示密码

    /**
     * 登陆处理
     *
     * @param kick 是否被踢下线
     * @return
     */
    public static LoginFragment2 newInstance(boolean kick) {
        // Stored before construction because onParseIntent reads it once the view exists.
        kick_out = kick;
        return new LoginFragment2();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Both account caches are cleared before the form appears, so data from any earlier
        // session is dropped each time this runs.
        AccountModel.getInstance().reset();
        UserModel.getInstance().reset();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before binding so the three onMessageEvent handlers receive login, bind and
        // set-password results for as long as the view exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        onParseIntent();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The timer callbacks write to mGetCodeButton, which ButterKnife.unbind below sets to
        // null, so a running countdown is cancelled first.
        if (mCountTimer != null && mCountTimer.isRunning()) {
            mCountTimer.cancel();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 用于处理被踢掉时，给予的下线通知处理
     */

    private void onParseIntent() {
        // Reads which kind of client took over the session; each listed code picks a label for the
        // dialog, and any other code falls to the default label.
        if (kick_out) {
            int type = NIMClient.getService(AuthService.class).getKickedClientType();
            String client;
            switch (type) {
                case 4:
                case 64:
                    client = "电脑端";
                    break;
                case 16:
                    client = "网页端";
                    break;
                case 32:
                    client = "服务端";
                    break;
                default:
                    client = "移动端";
                    break;
            }
            // One-button dialog whose message has the chosen client label formatted into the
            // kick-out text.
            EasyAlertDialogHelper.showOneButtonDiolag(getActivity(), getString(R.string.kickout_notify),
                    String.format(getString(R.string.kickout_content), client), getString(R.string.ok), true, null);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login2;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Clears the stored third-party-login flag each time the view is set up.
        AppConfig.saveThirdLogin(false);
        platInfo = AppModel.getInstance().getPlatInfo();
        // Starts in login mode; the text watchers are attached after this call, so the field
        // clearing it does never runs setCommitBackground.
        clickLogin();
        //倒计时处理
        mCountTimer = new CountTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer runs 60000 ms with 1000 ms ticks, and the label shows whole seconds by
                // integer division, e.g. 45999 ms left shows 45 followed by the seconds unit.
                mGetCodeButton.setText(millisUntilFinished / 1000 + getActivity().getResources().getString(R.string.tv_second));
            }

            @Override
            public void onFinish() {
                // Re-enables the button that onViewClicked disabled and restores its label once
                // the countdown ends.
                mGetCodeButton.setEnabled(true);
                mGetCodeButton.setText(getActivity().getResources().getString(R.string.general_phone_code));
            }
        };
        //给手机、验证码和密码框视图加监听事件
        mPhoneNumField.addTextChangedListener(textWatcher);
        mPhoneCodeField.addTextChangedListener(textWatcher);
        mPasswordField.addTextChangedListener(textWatcher);
        mBtnWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPlatformInfo starts the external authorization; its outcome reaches
                // mAuthListener only after onActivityResult forwards the result to UMShareAPI.
                UMShareAPI shareAPI = UMShareAPI.get(getActivity());
                shareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, mAuthListener);
            }
        });

        mBtnQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI shareAPI = UMShareAPI.get(getActivity());
                shareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, mAuthListener);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * 注册登陆成功后的回调
     *
     * @param loginEventV2
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEventV2 loginEventV2) {
        // A screen added on top (forgot password, set password) handles its own login result.
        if (isHidden()) return;
        // Any login result ends the loading dialog that phoneLogin or register opened.
        stopProgressDialog();
        // resultCode 0 is success; any other code only shows restultMsg as a toast.
        if (loginEventV2.resultCode == 0) {

            AccountModel.getInstance().setLogin(true);
            // The logged-in flag is set before writeToCache so the cached copy records the
            // logged-in state.
            AccountModel.getInstance().writeToCache();
            Log.i("LoginDebug", "--onMessageEvent---" + AppConfig.isHaveRegister());
            // 注册后的登陆进入资料编辑页，普通登陆进入主页
            if (!AppConfig.isHaveRegister()) {
                ToastUtil.showToast(getActivity().getResources().getString(R.string.login_success));
                UIHelper.showMainPage(getActivity());
            } else {
                UIHelper.showProfileEditPage(getActivity());
            }
            Logger.e("MAIN");
        } else {
            ToastUtil.showToast(loginEventV2.restultMsg);
        }
    }

    /**
     * 第三方登陆的用户如果需要绑定手机号，跳转到绑定手机页面
     *
     * @param bindEvent 绑定传递的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BindEvent bindEvent) {
        // Only bindType 1 is acted on; the dialog started here is left for the SetPwdEvent or
        // LoginEventV2 handler to stop.
        if (bindEvent.bindType == 1) {
            startProgressDialog(true);
            UIHelper.goBindPhonePage(getActivity(), bindEvent.getAuthUser(), true);
        }
    }

    /**
     * 设置密码
     *
     * @param pwdEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetPwdEvent pwdEvent) {
        stopProgressDialog();
        // The dialog is stopped for every SetPwdEvent, but only type 1 opens the set-password
        // screen with the phone number and auth user.
        if (pwdEvent.getType() == 1) {
            addFragment(SettingPasswordFragment.newInstance(pwdEvent.getPhoneNum(), pwdEvent.getAuthUser()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed for the share SDK to finish a getPlatformInfo request and call
        // mAuthListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.phone_number_clear, R.id.get_code_btn, R.id.eys_state, R.id.commit,
            R.id.register_ll, R.id.login_ll, R.id.forget_password, R.id.privacy_service, R.id.look_around})
    public void onViewClicked(View view) {

        // Each case matches one id from the @OnClick list; ids not listed there never reach this
        // method.
        switch (view.getId()) {
            case R.id.phone_number_clear:
                mPhoneNumField.getText().clear();
                break;
            case R.id.get_code_btn:
                //这个默认为在注册界面获取验证码
                String phoneStr = mPhoneNumField.getText().toString();
                // The number is checked with RegexUtils before any request. The button is disabled
                // at once so repeated taps cannot send a second request while the first is
                // pending, and getPhoneCode's onFail or the timer's onFinish enables it again.
                if (RegexUtils.isMobileExact(phoneStr)) {
                    mGetCodeButton.setEnabled(false);
                    // The purpose argument is always "reg", in login mode as well.
                    getPhoneCode(phoneStr, "reg");
                } else {
                    ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_formal_error));
                }
                break;
            case R.id.eys_state:
                hideOrShowPassword();

                break;
            case R.id.commit://进行登陆或者注册
                commit();
                break;
            case R.id.register_ll:
                clickRegister();
                break;
            case R.id.login_ll:
                clickLogin();
                break;
            case R.id.forget_password://忘记
                addFragment(ForgetPwdFragment2.newInstance());
                break;
            // Opens WebFragment with the agreement title and the URL from platInfo, which initView
            // loaded.
            case R.id.privacy_service://隐私政策
                //进入web网页查看协议
                addFragment(WebFragment.newInstance(getResources().getString(R.string.login_tv_service_ok), platInfo.getUserAgreement()));

                break;
            case R.id.look_around://随便看看
                // Opens the main page without any login.
                UIHelper.showMainPage(getActivity());
                break;

        }
    }

    /**
     * Switching modes clears all three inputs and resets the password visibility and the commit
     * button background, so nothing typed in one mode carries into the other.
     */
    public void clickLogin() {
        //设置登陆  type为0
        type = 0;
        titleRegister.setTextColor(getResources().getColor(R.color.text_unselect_color));
        registerIndicator.setVisibility(View.GONE);
        titleLogin.setTextColor(getResources().getColor(R.color.text_select_color));
        loginIndicator.setVisibility(View.VISIBLE);
        // Login hides the code row but keeps its field; setCommitBackground ignores the code field
        // while type is 0.
        inputCodeRl.setVisibility(View.GONE);
        eysState.setVisibility(View.VISIBLE);
        forgetPassword.setVisibility(View.VISIBLE);
        commit.setText(getResources().getString(R.string.general_login));
        //清除输入框内容
        mPhoneNumField.getText().clear();
        mPasswordField.getText().clear();
        mPhoneCodeField.getText().clear();
        //每次切换时默认显示密码
        isShow = true;
        hideOrShowPassword();
        //恢复提交按钮背景
        commit.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_normal_bg));
        lookAround.setVisibility(View.GONE);
        bottomText.setVisibility(View.GONE);
    }

    /**
     * Same steps as clickLogin, but for registration: the code row, look-around entry and bottom
     * text become visible and the forget-password link is hidden.
     */
    public void clickRegister() {
//设置注册  type为1
        type = 1;
        titleRegister.setTextColor(getResources().getColor(R.color.text_select_color));
        registerIndicator.setVisibility(View.VISIBLE);
        titleLogin.setTextColor(getResources().getColor(R.color.text_unselect_color));
        loginIndicator.setVisibility(View.GONE);
        inputCodeRl.setVisibility(View.VISIBLE);
        eysState.setVisibility(View.VISIBLE);
        forgetPassword.setVisibility(View.GONE);
        commit.setText(getResources().getString(R.string.login_regsit));
        //清除输入框内容
        mPhoneNumField.getText().clear();
        mPasswordField.getText().clear();
        mPhoneCodeField.getText().clear();
        isShow = true;
        hideOrShowPassword();
        commit.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_normal_bg));
        lookAround.setVisibility(View.VISIBLE);
        bottomText.setVisibility(View.VISIBLE);
    }

    /**
     * The caret position is saved before the transformation method is swapped and put back
     * afterwards, so toggling visibility keeps the caret at the same offset.
     */
    public void hideOrShowPassword() {
        //保存当前光标位置
        int pos = mPasswordField.getSelectionStart();
        // HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod
        // masks them; the flag flips so the next call does the opposite.
        if (isShow) {
            isShow = false;
            mPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eysState.setBackground(getResources().getDrawable(R.drawable.two_ic_eyesopen));
        } else {
            isShow = true;
            mPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eysState.setBackground(getResources().getDrawable(R.drawable.two_ic_eyesclose));
        }
        //设置光标位置
        mPasswordField.setSelection(pos);
    }

    private void commit() {
        //进行登陆或者注册
        if (type == 0) {//登陆
            // The flag stored here decides in onMessageEvent(LoginEventV2) whether a successful
            // login goes to the main page (false) or the profile-edit page (true).
            AppConfig.saveHaveRegister(false);
            phoneLogin();
        } else {
            AppConfig.saveHaveRegister(true);
            phoneRegister();
        }
    }

    /**
     * One watcher instance serves all three fields, so its callbacks cannot tell which field
     * changed and re-check every field each time.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;//输入的内容
        private int editStart;//输入框光标开始位置
        private int editEnd;//输入框光标结束位置
        private int passwordStard;
        private int passwordEnd;
        private int codeStart;
        private int codeEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //手机，验证码，密码只要有一个输入按钮就状态就会改变
            setCommitBackground();
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each block reads one field's selection and then enforces that field's maximum
            // length: 11 for the phone number, 12 for the password, 4 for the code.
            editStart = mPhoneNumField.getSelectionStart();
            editEnd = mPhoneNumField.getSelectionEnd();
            //输入超过11位
            if (mPhoneNumField.getText().toString().length() > 11) {
                // When a limit is exceeded, a toast shows, the range ending at the saved cursor is
                // deleted from s, the field's text is reset and the caret goes back to the saved
                // start.
                ToastUtil.showToast(getResources().getString(R.string.phone_number_lenght));
                s.delete(editStart - 1, editEnd);
                int temp=editStart;
                mPhoneNumField.setText(s);
                //恢复原来光标位置
                mPhoneNumField.setSelection(temp);
            }
            passwordStard = mPasswordField.getSelectionStart();
            passwordEnd = mPasswordField.getSelectionEnd();
            //输入超过12位
            if (mPasswordField.getText().toString().length() > 12) {
                ToastUtil.showToast(getResources().getString(R.string.login_password_length));
                s.delete(passwordStard - 1, passwordEnd);
                int temp=passwordStard;
                mPasswordField.setText(s);
                mPasswordField.setSelection(temp);

            }
            codeStart = mPhoneCodeField.getSelectionStart();
            codeEnd = mPhoneCodeField.getSelectionEnd();
            //输入超过4位
            if (mPhoneCodeField.getText().toString().length() > 4) {
                ToastUtil.showToast(getResources().getString(R.string.phoen_correct_code));
                s.delete(codeStart- 1, codeEnd);
                int temp=codeStart;
                mPhoneCodeField.setText(s);
                mPhoneCodeField.setSelection(temp);

            }
        }
    };

    /**
     * 提交按钮状态改变
     */
    public void setCommitBackground() {
        // Returns without any change while phone or password is empty; the button returns to its
        // normal background only when clickLogin or clickRegister runs.
        if (TextUtils.isEmpty(mPhoneNumField.getText().toString()) || TextUtils.isEmpty(mPasswordField.getText().toString())) {
            return;
        } else {
            // For example, in register mode with phone and password filled but no code, the method
            // returns and the button keeps its normal background.
            if (type == 0) {
                //登陆判断手机号和密码
                commit.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_selector_bg));
            } else {
                //注册还需判断验证码
                if (TextUtils.isEmpty(mPhoneCodeField.getText().toString())) {
                    return;
                } else {
                    commit.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_selector_bg));
                }
            }
        }
    }

    /**
     * app内部账号登陆
     */
    public void phoneLogin() {
        // Both values are trimmed before validation and sent trimmed.
        String loginName = mPhoneNumField.getText().toString().trim();
        String loginPwd = mPasswordField.getText().toString().trim();
        //验证手机号格式和密码格式
        if (!MDAppUtils.checkPhoneNum(loginName) || !MDAppUtils.checkPassword(loginPwd)) {
            return;
        } else {
            // 登录
            LoginHelper.doMDLogin(loginName, loginPwd);
            // 开启ProgressDialog
            startProgressDialog(getActivity().getResources().getString(R.string.general_loading), true);
        }
    }

    /**
     * 手机号注册
     */
    public void phoneRegister() {
        // Only the password is trimmed here; the phone number and code are validated and sent as
        // typed.
        String registerNum = mPhoneNumField.getText().toString();
        String registerPwd = mPasswordField.getText().toString().trim();
        String registerCode = mPhoneCodeField.getText().toString();
        // All three checks must pass before register runs; otherwise no request is made and no
        // dialog opens.
        if (!MDAppUtils.checkPhoneNum(registerNum) || !MDAppUtils.checkPassword(registerPwd) || !MDAppUtils.checkPhoneCode(registerCode))
            return;
        else {
            // 执行注册操作
            register(registerNum, registerPwd, registerCode);
        }
    }

    private void getPhoneCode(String phoneNum, String type) {
        // On success the button stays disabled and the 60-second countdown starts; on failure the
        // server message is shown and the button is enabled again.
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
                        mGetCodeButton.setEnabled(true);
                    }
                }));
    }

    /**
     * 执行注册操作
     *
     * @param phoneNum
     * @param password
     * @param phoneCode
     */
    private void register(final String phoneNum, final String password, String phoneCode) {
        // The dialog opened here is closed by onFail, or by onMessageEvent(LoginEventV2) after the
        // follow-up login.
        startProgressDialog(getActivity().getResources().getString(R.string.general_loading), false);
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().register(phoneNum, password, "3", phoneCode, AppContext.getInstance().getChannelName())
                .compose(RxHelper.<RegisterEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<RegisterEntity>() {
                    @Override
                    protected void onSucc(RegisterEntity registerEntity) {
                        // A successful registration stops any running countdown and logs in at
                        // once with the same phone number and password, so they are not typed
                        // again.
                        if (mCountTimer.isRunning()) {
                            mCountTimer.cancel();
                        }
                        LoginHelper.doMDLogin(phoneNum, password);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                        stopProgressDialog();
                    }
                }));
    }

    //    第三方登陆监听
    com.umeng.socialize.UMAuthListener mAuthListener = new com.umeng.socialize.UMAuthListener() {
        // Builds an AuthUser from the platform's profile map and starts the app's third-party
        // login; the platform name selects the auth type, and any other platform leaves it unset.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            stopProgressDialog();
            AuthUser authUser = new AuthUser();
            if (platform.toString().equals("QQ")) {
                authUser.setAuthType(3);
            } else if (platform.toString().equals("WEIXIN")) {
                authUser.setAuthType(4);
            }
            // Keys other than uid, name, iconurl and gender are ignored, and a missing key leaves
            // that AuthUser field unset.
            Set<String> keys = data.keySet();
            for (String key : keys) {
                if (key.equals("uid")) {
                    authUser.setUid(data.get(key));
                }
                if (key.equals("name")) {
                    authUser.setNickName(data.get(key));
                }
                if (key.equals("iconurl")) {
                    authUser.setAvatar(data.get(key));
                }
                if (key.equals("gender")) {
                    // The sex is set to "0" only when the gender value equals the literal checked
                    // here, and to "1" for any other value.
                    if (data.get(key).equals("男")) {
                        authUser.setSex("0");
                    } else {
                        authUser.setSex("1");
                    }
                }
            }
            Log.i("LoginDebug", "----mAuthListener----LoginFragment2");
            // Third-party login counts as a plain login, so a success goes to the main page rather
            // than to profile edit.
            AppConfig.saveHaveRegister(false);
            LoginHelper.doAuthLogin(authUser,getActivity());
        }

        // The dialog starts when authorization begins; onError and onCancel stop it and show a
        // toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            startProgressDialog(true);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable i) {
            stopProgressDialog();
            ToastUtil.showToast(getActivity().getResources().getString(R.string.login_gain_info_error));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            stopProgressDialog();
            ToastUtil.showToast(getActivity().getResources().getString(R.string.login_cancel));
        }
    };

}
