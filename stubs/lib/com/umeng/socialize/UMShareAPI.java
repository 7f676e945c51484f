// Stand-in for Umeng share (not served by any registry): sign-in opens no platform app. The platform's
// account is the one the Java system property umeng.auth.<platform in lower case> names, as
// "uid,name,iconurl,gender" (e.g. -Dumeng.auth.qq=u1,小明,http://host/a.png,男); with none set the
// sign-in is cancelled. The answer comes on the main thread after onStart, as from a platform app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    /** The action code reported for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String setting = System.getProperty("umeng.auth." + platform.name().toLowerCase(Locale.US));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (setting == null || setting.trim().isEmpty()) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                    return;
                }
                String[] parts = setting.split(",", -1);
                if (parts.length < 4 || parts[0].trim().isEmpty()) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalArgumentException("umeng.auth setting is not uid,name,iconurl,gender"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", parts[0].trim());
                data.put("name", parts[1].trim());
                data.put("iconurl", parts[2].trim());
                data.put("gender", parts[3].trim());
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** Sign-in and share never leave the app here, so no activity result belongs to them. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
