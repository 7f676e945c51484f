// Stand-in for Umeng push (not served by any registry): registration makes a device token on this device
// (kept in SharedPreferences, so it stays the same across starts) and reports it on the main thread.
// No push server is reached: the one message that arrives is the setting umeng.push (a Java system
// property), the push's custom text as the sender wrote it, handed to the app's push service
// umeng.push.after ms (default 3000) after the app names that service.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent sInstance;

    private final Context context;
    private boolean debug;
    private Class<? extends UmengMessageService> serviceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = prefs();
        String token = sp.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_TOKEN, token).apply();
        }
        if (debug) {
            Log.d("PushAgent", "device token: " + token);
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }
        });
    }

    /** The token made by register, or "" before the first registration. */
    public String getRegistrationId() {
        return prefs().getString(KEY_TOKEN, "");
    }

    /** The service that receives the push messages. */
    public void setPushIntentServiceClass(Class<? extends UmengMessageService> clazz) {
        this.serviceClass = clazz;
        final String custom = System.getProperty("umeng.push", "");
        if (!custom.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    deliver(custom);
                }
            }, Long.getLong("umeng.push.after", 3000));
        }
    }

    /** Hands a custom message to the push service, in the message JSON of its "body" extra. */
    private void deliver(String custom) {
        try {
            JSONObject body = new JSONObject().put("custom", custom);
            Intent intent = new Intent(context, serviceClass)
                    .putExtra("body", new JSONObject().put("display_type", "custom").put("body", body).toString());
            serviceClass.newInstance().onMessage(context, intent);
        } catch (JSONException | ReflectiveOperationException e) {
            Log.e("PushAgent", "push not delivered", e);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
