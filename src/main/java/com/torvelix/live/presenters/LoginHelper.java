/*
 * Static entry points for the app's login flows and session teardown. Each login sends one server
 * request. On success it stores the account in AccountModel; loginIm then signs in to the NIM SDK
 * when the account has both a phone and a token, and postLogin loads the user's own profile before
 * posting LoginEventV2. Failures at any step also end in LoginEventV2 with a non-zero code. The
 * exception is third-party login, which may stop early with BindEvent or SetPwdEvent. The
 * loginType carried along each chain is copied into every LoginEventV2, so listeners can tell the
 * flows apart.
 */
package com.torvelix.live.presenters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.torvelix.live.AppConfig;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.event.BindEvent;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.event.SetPwdEvent;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.AccountInfo;
import com.torvelix.live.model.entity.AppEntity;
import com.torvelix.live.model.entity.PlatInfo;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.model.entity.third.WalletStatus;
import com.torvelix.live.module.wangyi.DemoCache;
import com.torvelix.live.module.wangyi.config.preference.Preferences;
import com.torvelix.live.utils.core.MDAppUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

import java.security.MessageDigest;

/**
 * 登录相关：账号登录、短信登录、第三方登录、登出
 * 结果通过 EventBus 发出：LoginEventV2（0 成功），BindEvent（1 需绑定手机），SetPwdEvent（1 需设置密码）
 */
public class LoginHelper {

    /** 登录方式，写入 AccountModel.loginType */
    private static final int LOGIN_TYPE_PHONE = 1;
    /**
     * Third-party logins store their AuthUser type in the same field instead of using a constant
     * from here.
     */
    private static final int LOGIN_TYPE_MSG = 2;
    /** 安卓客户端的来源标识 */
    private static final String SOURCE = "3";
    /** 登录失败但服务器没有给出错误码时使用 */
    private static final int CODE_FAIL = -1;

    /**
     * 手机号+密码登录。sign = md5(id + password + timestamp)，小写十六进制，timestamp 为秒。
     */
    public static void doMDLogin(final String phone, final String pwd) {
        // Seconds since the epoch as text, so 12345678 ms becomes "12345". The same string is both
        // sent and hashed, so both must come from this one value.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String version = String.valueOf(AppModel.getInstance().getVersionCode());
        UserModel user = UserModel.getInstance();
        // Coordinates are sent as strings from UserModel. The signature hashes phone, password and
        // timestamp joined in that order with no separator.
        DataManager.getInstance().getAccountApi()
                .doLogin(phone, pwd, String.valueOf(user.getLongitude()), String.valueOf(user.getLatitude()),
                        SOURCE, version, timestamp, md5(phone + pwd + timestamp))
                .compose(RxHelper.<AccountInfo>defaultHandleResult())
                .subscribe(new LoginSubscriber(LOGIN_TYPE_PHONE) {
                    @Override
                    protected void onSucc(AccountInfo info) {
                        AccountModel account = AccountModel.getInstance();
                        // Account data is stored before the IM step, so it is kept even when IM
                        // login later fails.
                        account.setAccountInfo(info);
                        account.setLoginType(LOGIN_TYPE_PHONE);
                        account.setLoginName(phone);
                        account.setLoginPwd(pwd);
                        loginIm(info, LOGIN_TYPE_PHONE);
                    }
                });
    }

    /**
     * 短信验证码登录
     */
    public static void doMsgLogin(final String phone, String code) {
        // Set before the request: MsgLoginFragment reacts to LoginEventV2 only while the type is 2,
        // failures included.
        AccountModel.getInstance().setLoginType(LOGIN_TYPE_MSG);
        UserModel user = UserModel.getInstance();
        DataManager.getInstance().getAccountApi()
                .doMsgLogin(phone, code, user.getLongitude(), user.getLatitude(), SOURCE)
                .compose(RxHelper.<AccountInfo>defaultHandleResult())
                .subscribe(new LoginSubscriber(LOGIN_TYPE_MSG) {
                    @Override
                    protected void onSucc(AccountInfo info) {
                        AccountModel account = AccountModel.getInstance();
                        account.setAccountInfo(info);
                        // The message flow stores no password, unlike doMDLogin.
                        account.setLoginType(LOGIN_TYPE_MSG);
                        account.setLoginName(phone);
                        loginIm(info, LOGIN_TYPE_MSG);
                    }
                });
    }

    /**
     * QQ(3)/微信(4)登录。账号没有手机号时发 BindEvent(1)，有手机号但没设密码时发 SetPwdEvent(1)，
     * 否则登录完成。两种事件之前会先存好 session，绑定和设密码的接口要用。
     */
    public static void doAuthLogin(final AuthUser authUser, Activity activity) {
        // The auth type drives both the server parameter, through MDAppUtils, and the loginType of
        // every event from this chain.
        final int type = authUser.getAuthType();
        UserModel user = UserModel.getInstance();
        DataManager.getInstance().getAccountApi()
                .doAuthLogin(MDAppUtils.getAuthType(type), authUser.getUid(), SOURCE,
                        authUser.getNickName(), authUser.getAvatar(), user.getLongitude(), user.getLatitude())
                .compose(RxHelper.<AccountInfo>defaultHandleResult())
                .subscribe(new LoginSubscriber(type) {
                    @Override
                    protected void onSucc(AccountInfo info) {
                        AccountModel account = AccountModel.getInstance();
                        account.setAccountInfo(info);
                        account.setLoginType(type);
                        account.setThirdType(String.valueOf(type));
                        account.setThirdUid(authUser.getUid());
                        PlatInfo platInfo = AppModel.getInstance().getPlatInfo();
                        // Missing platform info counts as needing a bound phone.
                        boolean needBind = platInfo == null || platInfo.getNeedBindPhone();
                        // If the phone is empty and needBind is true, BindEvent is posted. If the
                        // phone is empty and needBind is false, both branches are skipped and
                        // loginIm reports success without IM login. A phone with getHavePwd 0
                        // posts SetPwdEvent; otherwise IM login proceeds. No LoginEventV2 follows
                        // either event.
                        if (TextUtils.isEmpty(info.getPhone()) && needBind) {
                            BindEvent bindEvent = new BindEvent();
                            bindEvent.bindType = 1;
                            bindEvent.setAuthUser(authUser);
                            EventBus.getDefault().post(bindEvent);
                        } else if (!TextUtils.isEmpty(info.getPhone()) && info.getHavePwd() == 0) {
                            EventBus.getDefault().post(new SetPwdEvent(1, info.getPhone(), authUser));
                        } else {
                            loginIm(info, type);
                        }
                    }
                });
    }

    /**
     * 钱包开关，"1" 开 "0" 关，其他值或失败时保留原设置
     */
    public static void getWalletSwitch() {
        DataManager.getInstance().getAccountApi().getWalletSwitch()
                .compose(RxHelper.<WalletStatus>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<WalletStatus>() {
                    @Override
                    protected void onSucc(WalletStatus status) {
                        // The constant is compared first, so a null status falls through and
                        // leaves the saved switch unchanged.
                        if ("1".equals(status.getWalletStatus())) {
                            AppConfig.saveWalletSwitch(true);
                        } else if ("0".equals(status.getWalletStatus())) {
                            AppConfig.saveWalletSwitch(false);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A failure only logs; the saved switch is left as it was.
                        Log.i("LoginHelper", "wallet switch: " + msg);
                    }
                });
    }

    /**
     * 登录后的内部配置（交易、对象存储、直播），存入 AppModel
     */
    public static void getAppInnerInfo() {
        // Sends the saved push token. AppModel's config is replaced only on success.
        DataManager.getInstance().getUserApi().getAppInnerInfo(AppModel.getInstance().getPushToken())
                .compose(RxHelper.<AppEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<AppEntity>() {
                    @Override
                    protected void onSucc(AppEntity entity) {
                        AppModel.getInstance().setAppCofig(entity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("LoginHelper", "inner config: " + msg);
                    }
                });
    }

    /**
     * 网易云信登出，清掉保存的云信账号
     */
    public static void wyLogout() {
        NIMClient.getService(AuthService.class).logout();
        // Clears the stored token but not the saved account name; DemoCache then holds no account.
        Preferences.saveUserToken("");
        DemoCache.setAccount(null);
    }

    /**
     * 清除本地登录凭证（session、通讯身份）和用户缓存
     */
    public static void imLogout() {
        AccountModel.getInstance().clearCache();
        UserModel.getInstance().clearCache();
    }

    /**
     * 退出应用时把在线状态置为离线（4）
     */
    public static void offLine() {
        String mid = UserModel.getInstance().getMid();
        if (TextUtils.isEmpty(mid)) {
            return;
        }
        // The local status changes only after the server accepts the change.
        DataManager.getInstance().getUserApi().setOnLineStatus(mid, "4")
                .compose(RxHelper.<String>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        UserModel.getInstance().setOnLineStatus("4");
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("LoginHelper", "offLine: " + msg);
                    }
                });
    }

    /**
     * 服务器登录成功后登录云信（账号为手机号，token 为 wy_token），然后发出登录成功事件
     */
    private static void loginIm(AccountInfo info, final int loginType) {
        final String account = info.getPhone();
        final String token = info.getToken();
        // Both values are needed to build the IM login; without them the IM step is skipped.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            // No IM identity for this account: the app login still stands.
            postLogin(0, "", loginType);
            return;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // Credentials are saved only after IM login succeeds, so a failed attempt
                        // leaves the previous values in place.
                        Preferences.saveUserAccount(account);
                        Preferences.saveUserToken(token);
                        DemoCache.setAccount(account);
                        postLogin(0, "", loginType);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The IM error code becomes the LoginEventV2 code. Listeners therefore see
                        // a non-zero value even though the server login succeeded and AccountModel
                        // is already filled.
                        postLogin(code, "云信登录失败(" + code + ")", loginType);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        postLogin(CODE_FAIL, "云信登录异常", loginType);
                    }
                });
    }

    /**
     * 登录成功时先取自己的资料写入 UserModel（登录页打开时清空了它，主页的审核状态、下线和粉丝榜要用），
     * 取不到也算登录成功
     */
    private static void postLogin(int code, String msg, final int loginType) {
        // Any non-zero code skips the config and profile loads and is reported at once.
        if (code != 0) {
            sendLoginEvent(code, msg, loginType);
            return;
        }
        // Started on its own and not awaited; its outcome never affects the login event.
        getAppInnerInfo();
        // The login event waits for this request, and both of its outcomes post code 0.
        ProfileHelper.loadMyProfile().compose(RxHelper.<UserEntity>rxSchedulerHelper())
                .subscribe(new BaseRxSubscriber<UserEntity>() {
                    @Override
                    protected void onSucc(UserEntity entity) {
                        sendLoginEvent(0, "", loginType);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        Log.i("LoginHelper", "my profile: " + errorMsg);
                        sendLoginEvent(0, "", loginType);
                    }
                });
    }

    private static void sendLoginEvent(int code, String msg, int loginType) {
        LoginEventV2 event = new LoginEventV2(code, msg);
        event.loginType = loginType;
        EventBus.getDefault().post(event);
    }

    private static String md5(String text) {
        try {
            // Each byte is masked to 0..255 and printed as two lowercase hex digits, so byte -1
            // becomes "ff" and the result is always 32 characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // The checked exceptions from the MD5 lookup and the UTF-8 encoding are turned into an
            // unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 登录请求失败时发出 LoginEventV2：有服务器错误码用错误码，否则 -1
     */
    private abstract static class LoginSubscriber extends BaseRxSubscriber<AccountInfo> {
        /**
         * Kept so that a failed request still reports which flow it came from.
         */
        private final int loginType;

        LoginSubscriber(int loginType) {
            this.loginType = loginType;
        }

        @Override
        protected void onFail(int errorCode, String errorMsg) {
            // The server's error code and message go through postLogin, which reports them
            // directly.
            postLogin(errorCode, errorMsg, loginType);
        }

        @Override
        protected void onFail(String errorMsg) {
            // Without a server code, CODE_FAIL is used as the event code.
            postLogin(CODE_FAIL, errorMsg, loginType);
        }
    }
}
