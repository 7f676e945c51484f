// Stand-in for the NetEase NIM UIKit (not served by any registry): runtime permission requests
// whose success runs the activity's @OnMPermissionGranted method for the request code.
package com.netease.nim.uikit.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {
    private static final String TAG = "MPermission";
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the permissions not yet granted; when all are granted already, succeeds at once. */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            callGranted(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /** Forwarded from Activity.onRequestPermissionsResult. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Only the granted path exists in this stub. If any result is denied, or the list is
        // empty, nothing is called, whereas the UIKit also runs the activity's
        // @OnMPermissionDenied method.
        callGranted(activity, requestCode);
    }

    /** Logs whether each permission is granted, before (true) or after (false) a request. */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        for (String p : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, (preRequest ? "before" : "after") + " request: " + p + " granted=" + granted);
        }
    }

    private static void callGranted(Activity activity, int requestCode) {
        for (Method m : activity.getClass().getDeclaredMethods()) {
            OnMPermissionGranted a = m.getAnnotation(OnMPermissionGranted.class);
            if (a == null || a.value() != requestCode) {
                continue;
            }
            try {
                m.setAccessible(true);
                m.invoke(activity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "granted method failed", e.getCause());
            }
        }
    }
}
