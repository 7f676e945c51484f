/*
 * Process-wide static holders for the application context and the logged-in account.
 * DemoCache.getContext() is what the preference classes use to open their files.
 */
package com.torvelix.live.module.wangyi;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 网易云信相关的进程内缓存：应用 Context、当前云信账号、通知栏配置。
 */
public class DemoCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    private static boolean mainTaskLaunching;

    public static void setContext(Context context) {
        // The application context is kept, not the caller's context, so the static field does not
        // hold on to an Activity.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 当前登录的云信账号，未登录时为 null
     */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }

    /**
     * 主界面正在启动时为 true，来电界面要等它启动完再打开
     */
    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }
}
