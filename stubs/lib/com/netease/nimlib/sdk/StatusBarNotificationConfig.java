// Stand-in for the NetEase NIM SDK (not served by any registry): status bar notification
// settings handed to the SDK through SDKOptions.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    /** 点击通知栏后打开的界面 */
    public Class<? extends Activity> notificationEntrance;
    public boolean notificationFolded = true;
    public int notificationSmallIconId;
    public String notificationSound;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
}
