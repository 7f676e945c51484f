/*
 * Keeps small app-wide flags and values in one private SharedPreferences file, named by
 * APP_CONFIG, through static save/get pairs. Each save method and its getter share one key
 * constant. A getter falls back to false, 0 or an empty string when its key was never written.
 * Every call opens the file through AppContext.getInstance(), so these methods work only after the
 * application's onCreate has set that instance. AUDIO_PERMISSIONS is the one value held only in
 * memory and never written to the file.
 */
package com.torvelix.live;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    /**
     * File name shared by every method here; changing it would leave all values saved under the
     * old name unread.
     */
    private static final String APP_CONFIG = "app_config";
    private static final String HAVE_LAUNCHER = "has_launcher";
    private static final String HAVA_REGISTER_INFO = "has_register";
    private static final String ZHIMI_BIZ_NO = "biz_no";
    private static final String NEW_MESSAGE = "new_message";
    //记录音视频类型
    private static final String AUDIO_VIDEO_TYPE = "audio_video_type";
    //记录是否第三方登陆
    private static final String THIRD_LOGIN = "third_login";
    //记录是否拨打
    private static final String CALL_FAIL = "call_fail";
    //价格
    private static final String VIDEO_PRICE = "video_price";

    //拥有的权限
    public static String AUDIO_PERMISSIONS = "0";

    //钱包开关
    public static final String PRICE_SWITCH = "price_switch";

    /**
     * apply() writes to disk asynchronously, while the commit() calls in later setters block until
     * the write finishes; either way the getters see the new value at once.
     */
    public static void saveHaveLauncher(boolean isLauncher) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(HAVE_LAUNCHER, isLauncher);
        editor.apply();
    }

    /**
     * Defaults to false, so a fresh install reads as not yet launched.
     */
    public static boolean isHaveLancher() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(HAVE_LAUNCHER, false);
    }
    /**
     * The parameter named isLauncher is stored under the register key, not the launcher key.
     */
    public static void saveHaveRegister(boolean isLauncher) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(HAVA_REGISTER_INFO, isLauncher);
        editor.apply();
    }

    public static boolean isHaveRegister() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(HAVA_REGISTER_INFO, false);
    }

    /**
     * commit() writes synchronously and returns a success flag, which is ignored here.
     */
    public static void saveBizNo(String biz_no) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(ZHIMI_BIZ_NO, biz_no);
        editor.commit();
    }

    /**
     * Returns an empty string, not null, when no number was saved.
     */
    public static String getBizNo() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getString(ZHIMI_BIZ_NO, "");
    }

    /**
     * Overwrites rather than adds; to count, a caller reads getNewMessage, adds one and saves the
     * sum, as AppContext's notification observer does.
     */
    public static void saveNewMessage(int count) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(NEW_MESSAGE, count);
        editor.commit();
    }

    /**
     * Defaults to 0 before any save.
     */
    public static int getNewMessage() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getInt(NEW_MESSAGE, 0);
    }

    public static void saveAudioAndVideoType(String type) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(AUDIO_VIDEO_TYPE, type);
        editor.commit();
    }

    public static String getAudioAndVideoType() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getString(AUDIO_VIDEO_TYPE, "");
    }

    public static void saveThirdLogin(boolean thirdLogin) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(THIRD_LOGIN, thirdLogin);
        editor.commit();
    }

    /**
     * Declared as a boxed Boolean, but the value comes from getBoolean, so it is never null.
     */
    public static Boolean getThirddLogin() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(THIRD_LOGIN, false);
    }

    public static void saveCall(boolean call) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(CALL_FAIL, call);
        editor.commit();
    }

    /**
     * Reads the CALL_FAIL key and defaults to false when no call state was saved.
     */
    public static Boolean getCall() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(CALL_FAIL, false);
    }

    //存储视频花费
    public static void saveVideoPirce(String videoPrice) {
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(VIDEO_PRICE, videoPrice);
        editor.commit();
    }

    /**
     * Returns the saved price string unparsed, or an empty string when none was saved.
     */
    public static String getVideoPrice() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getString(VIDEO_PRICE, "");
    }

    //保存钱包开关
    public static void saveWalletSwitch(boolean isTurnOn) {
        // Stored under PRICE_SWITCH, the one public key, so other code can read this flag from the
        // same file directly.
        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PRICE_SWITCH, isTurnOn);
        editor.commit();
    }

    /**
     * The wallet reads as off until saveWalletSwitch(true) has been called.
     */
    public static boolean getWalletSwitch() {
        return AppContext.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(PRICE_SWITCH, false);
    }
}
