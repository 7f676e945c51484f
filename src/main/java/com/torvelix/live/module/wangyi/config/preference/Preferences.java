/*
 * Stores the login account and token as strings in the private "nim_login" preferences file.
 * DemoCache.setContext must have run before any of these methods is called.
 */
package com.torvelix.live.module.wangyi.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvelix.live.module.wangyi.DemoCache;

/**
 * 保存云信登录账号和 token
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        // apply writes to disk asynchronously, but a read made right after already sees the new
        // value.
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static String getUserAccount() {
        // Returns null when nothing has been saved yet; the token getter works the same way.
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        return getSharedPreferences().getString(KEY_USER_TOKEN, null);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("nim_login", Context.MODE_PRIVATE);
    }
}
