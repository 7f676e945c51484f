/*
 * Notification listener service that, once constructed, writes the current time to a text file on
 * external storage every 100 ms through a handler loop, and logs each posted or removed
 * notification. The constructor starts the loop by posting the runnable, the runnable reschedules
 * itself after each write, and onDestroy removes the pending callback so the loop stops with the
 * service.
 */
package com.torvelix.live.service;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LiveService extends NotificationListenerService {
    /**
     * Built during construction, so it binds to the looper of the thread creating the service, and
     * the runnable's file writes run on that thread.
     */
    public  Handler   handler=new Handler();
    public LiveService() {

        Log.i("zj","LiveService");
        handler.post(runnable);
    }
    public Runnable runnable=new Runnable() {
        @Override
        public void run() {
            saveCrashInfo2File(getTime()+" ,  ");
            // Reposting itself is what keeps the loop going; only the removeCallbacks in onDestroy
            // breaks the chain.
            handler.postDelayed(runnable,100L);
        }
    };
    public String getTime(){
        SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The millisecond value is boxed to a Long, which DateFormat accepts as a Number, giving
        // text in the pattern yyyy-MM-dd HH:mm:ss.
        return dateformat.format(System.currentTimeMillis());

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i("zj","onNotificationPosted");
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("zj","onNotificationRemoved");

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    /**
     * Returns the file name after a successful write, or an empty string when external storage is
     * not mounted or any step throws.
     */
    public static String saveCrashInfo2File(String message) {
        StringBuffer sb = new StringBuffer();
        String fileName = "LiveService" + ".txt";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                String path =Environment.getExternalStorageDirectory().getAbsolutePath();
                File dir = new File(path, "mdlive");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Append is false, so each call replaces the file's contents and the file holds
                // only the latest message.
                FileOutputStream fos = new FileOutputStream(new File(dir, fileName),false);
                try {
                    fos.write(message.toString().getBytes());
                } finally {
                    fos.close();
                }
                return fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
