// Stand-in for the NetEase NIM SDK (not served by any registry): the SDK entry point. It keeps the
// IM state of this process (login, online status, observers, message filter, custom notifications)
// in memory; results and observer calls are delivered on the main thread, as the SDK does.
// The setting nim.kickout=MS (a Java system property) plays another phone that logs in with the same
// account MS milliseconds after each login here: this client is then kicked out (KICKOUT).
// The setting nim.notice plays the app's server: after each login it sends this account one custom
// notification whose content is that text, nim.notice.after ms later (default 3000).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    /** 账号或密码错误 */
    private static final int CODE_AUTH_ERROR = 302;
    /** 未登录 */
    private static final int CODE_NOT_LOGINED = 1000;
    /** 参数错误 */
    private static final int CODE_PARAM_ERROR = 414;

    private static Handler mainHandler;
    private static Context context;
    private static SDKOptions options;
    private static LoginInfo loginInfo;
    private static StatusCode status = StatusCode.UNLOGIN;
    /** Client type of the device that kicked this one out (1: a phone), 0 if none did. */
    private static int kickedBy;
    private static boolean notificationEnabled;
    private static boolean mixPushEnabled;
    private static IMMessageFilter messageFilter;
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, (AuthServiceObserver) (observer, register) -> observe(statusObservers, observer, register));
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, (MsgServiceObserve) (observer, register) -> observe(notificationObservers, observer, register));
        services.put(MixPushService.class, (MixPushService) enable -> {
            Future<Void> future = new Future<>();
            if (enable && !NIMPushClient.hasRegistered()) {
                future.fail(CODE_PARAM_ERROR);
            } else {
                mixPushEnabled = enable;
                future.succeed(null);
            }
            return future;
        });
    }

    /**
     * A non-empty stored account and token log in at once (the SDK's automatic login); null
     * leaves the client logged out until AuthService.login.
     */
    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        context = ctx.getApplicationContext();
        options = sdkOptions;
        // a process starts logged out, with no observers and no call
        statusObservers.clear();
        notificationObservers.clear();
        loginInfo = null;
        status = StatusCode.UNLOGIN;
        if (isValid(info)) {
            loginInfo = info;
            status = StatusCode.LOGINED;
            loggedIn();
        }
        AVChatManager.restart();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    /** Turns the SDK's own status bar notices for IM messages on or off. */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static StatusCode getStatus() {
        return status;
    }

    private static boolean isValid(LoginInfo info) {
        return info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
    }

    private static void post(Runnable r) {
        postDelayed(r, 0);
    }

    private static void postDelayed(Runnable r, long ms) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(r, ms);
    }

    /** After a login, the server's notice of the setting nim.notice reaches this account. */
    private static void loggedIn() {
        final LoginInfo info = loginInfo;
        final String content = System.getProperty("nim.notice", "");
        if (content.isEmpty()) {
            return;
        }
        postDelayed(() -> {
            if (loginInfo != info) {
                return;
            }
            CustomNotification n = new CustomNotification();
            n.setFromAccount("admin");
            n.setSessionId(info.getAccount());
            n.setContent(content);
            dispatch(notificationObservers, n);
        }, Long.getLong("nim.notice.after", 3000));
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
    }

    private static <T> void dispatch(List<Observer<T>> list, T event) {
        List<Observer<T>> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        for (Observer<T> o : copy) {
            o.onEvent(event);
        }
    }

    private static void setStatus(StatusCode code) {
        status = code;
        dispatch(statusObservers, code);
    }

    private static class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final Future<LoginInfo> future = new Future<>();
            post(() -> setStatus(StatusCode.LOGINING));
            post(() -> {
                if (isValid(info)) {
                    loginInfo = info;
                    kickedBy = 0;
                    setStatus(StatusCode.LOGINED);
                    future.succeed(info);
                    loggedIn();
                    long kickout = Long.getLong("nim.kickout", -1);
                    if (kickout >= 0) {
                        mainHandler.postDelayed(() -> {
                            if (loginInfo != info) return;
                            loginInfo = null;
                            kickedBy = 1;
                            setStatus(StatusCode.KICKOUT);
                        }, kickout);
                    }
                } else {
                    loginInfo = null;
                    setStatus(StatusCode.PWD_ERROR);
                    future.fail(CODE_AUTH_ERROR);
                }
            });
            return future;
        }

        @Override
        public void logout() {
            loginInfo = null;
            post(() -> setStatus(StatusCode.UNLOGIN));
        }

        @Override
        public int getKickedClientType() {
            return kickedBy;
        }
    }

    private static class Msg implements MsgService {
        @Override
        public void registerIMMessageFilter(IMMessageFilter filter) {
            messageFilter = filter;
        }

        /**
         * Delivered to this process's observers when it is addressed to the logged-in account,
         * which is the only account this in-process stand-in can reach.
         */
        @Override
        public InvocationFuture<Void> sendCustomNotification(final CustomNotification notification) {
            final Future<Void> future = new Future<>();
            post(() -> {
                if (status != StatusCode.LOGINED) {
                    future.fail(CODE_NOT_LOGINED);
                    return;
                }
                if (notification.getFromAccount() == null) {
                    notification.setFromAccount(loginInfo.getAccount());
                }
                if (loginInfo.getAccount().equals(notification.getSessionId())) {
                    dispatch(notificationObservers, notification);
                }
                future.succeed(null);
            });
            return future;
        }
    }

    /** Holds one result until a callback is set, then hands it over on the main thread. */
    private static class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private boolean success;
        private T result;
        private int code;

        @Override
        public synchronized void setCallback(RequestCallback<T> cb) {
            callback = cb;
            deliver();
        }

        synchronized void succeed(T value) {
            done = true;
            success = true;
            result = value;
            deliver();
        }

        synchronized void fail(int failCode) {
            done = true;
            code = failCode;
            deliver();
        }

        private void deliver() {
            if (!done || callback == null) {
                return;
            }
            final RequestCallback<T> cb = callback;
            callback = null;
            post(() -> {
                if (success) {
                    cb.onSuccess(result);
                } else {
                    cb.onFailed(code);
                }
            });
        }
    }
}
