/*
 * Brings the app forward when its broadcast arrives by looking up this app's own launch intent and
 * starting it, whatever the incoming intent carries.
 */
package com.torvelix.live.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;

public class NotificationReceiver extends BroadcastReceiver {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String packagename = AppUtils.getAppInfo(context).getPackageName();
        Intent i = context.getPackageManager().getLaunchIntentForPackage(packagename);
        // A receiver's context has no activity task of its own, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
