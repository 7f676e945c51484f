/*
 * Keeps per-user settings in the private "nim_user" preferences file. The two toggles are plain
 * booleans that read false when never set. The notification config is stored as one JSON string
 * holding six fields, written by setStatusConfig and rebuilt by getStatusConfig.
 */
package com.torvelix.live.module.wangyi.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.torvelix.live.module.wangyi.DemoCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云信的用户设置：通知栏配置、通知内容开关、消息过滤开关
 */
public class UserPreferences {
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";
    private static final String KEY_NOTICE_CONTENT_TOGGLE = "notice_content_toggle";
    private static final String KEY_MSG_IGNORE = "msg_ignore";

    public static boolean getNoticeContentToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTICE_CONTENT_TOGGLE, false);
    }

    public static boolean getMsgIgnore() {
        return getSharedPreferences().getBoolean(KEY_MSG_IGNORE, false);
    }

    /**
     * 读取保存的通知栏配置，没有保存过时返回 null。点击入口不保存，由调用方补上。
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            // getBoolean and getInt throw when a key is missing or has the wrong type. Any such
            // stored string therefore makes the method return null, as if nothing had been saved.
            config.notificationFolded = o.getBoolean("folded");
            config.notificationSmallIconId = o.getInt("icon");
            // When the sound was null, put removed the key, so optString gets its null fallback
            // and the null sound comes back unchanged.
            config.notificationSound = o.optString("sound", null);
            config.ledARGB = o.getInt("ledARGB");
            config.ledOnMs = o.getInt("ledOnMs");
            config.ledOffMs = o.getInt("ledOffMs");
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        try {
            JSONObject o = new JSONObject();
            o.put("folded", config.notificationFolded);
            o.put("icon", config.notificationSmallIconId);
            // A null sound removes the "sound" key from the object, so it is simply left out of
            // the stored JSON.
            o.put("sound", config.notificationSound);
            o.put("ledARGB", config.ledARGB);
            o.put("ledOnMs", config.ledOnMs);
            o.put("ledOffMs", config.ledOffMs);
            getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, o.toString()).apply();
        } catch (JSONException e) {
            // only plain values are put, which JSONObject always accepts
        }
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("nim_user", Context.MODE_PRIVATE);
    }
}
