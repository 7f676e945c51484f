/*
 * Handles messages pushed through the Umeng service: the raw body is parsed into a UMessage, its
 * custom field is parsed again as JSON, and a system notification is shown when that JSON's flag
 * is 4 and the app is not in the foreground. Tapping the notification sends a broadcast to
 * NotificationReceiver, which relaunches the app. Any parse failure is caught and logged, so a
 * malformed message produces no notification.
 */
package com.torvelix.live.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.dordedor.dzmlive.R;
import com.google.gson.Gson;
import com.torvelix.live.receiver.NotificationReceiver;
import com.orhanobut.logger.Logger;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.json.JSONObject;

public class MDPushIntentService extends UmengMessageService {

    private static final String TAG =MDPushIntentService.class.getName();
    private Gson mGson=new Gson();
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            Logger.e(TAG, "message=" + message);
            Logger.e(TAG, "custom=" + msg.custom);
            Logger.e(TAG, "title=" + msg.title);
            Logger.e("text=" + msg.text);
            // The custom payload must itself be a JSON object string; otherwise the JSONException
            // is caught below and nothing is shown.
            JSONObject object = new JSONObject(msg.custom);

            String title = object.optString("title");
            String body = object.optString("body");
            // optInt gives 0 when flag is missing or not numeric, so such messages never match 4;
            // a string "4" is coerced to 4 and does match.
            int flag = object.optInt("flag");
            // While the app is in the foreground, a flag 4 message is only logged and no
            // notification is posted.
            if (flag==4&&!AppUtils.isAppForeground(context)) {
                showNotification(context, title, body,"");

        }
    } catch (Exception e) {
        Logger.e(e.getMessage());
    }
}

    /**
     * @description:解析消息中的Data信息
     */
    private void handlePushData(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            String flag=obj.optString("flag");
            if(flag.equals("2")){
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
    private void showNotification(Context context, String title, String content, String data) {
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent; since the intent carries no extras, each tap triggers the same relaunch
        // broadcast.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title)
                //设置标题
                .setContentText(content)
                //消息内容
                .setSmallIcon(R.drawable.logo_image_icon)
                //状态栏里面的图标（小图标）
                .setWhen(System.currentTimeMillis())//设置时间发生时间
                .setDefaults(Notification.DEFAULT_ALL);//设置默认的提示音，振动方式，灯光
        // Auto-cancel removes the notification from the shade once it is tapped.
        builder.setAutoCancel(true);
        builder.setContentIntent(intent);
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // A random id per notification keeps a new one from replacing an earlier one, apart from
        // the small chance of two equal ids.
        Random random =new Random(System.nanoTime());
        int mNotificationId = random.nextInt();
        manager.notify(mNotificationId, builder.build());
    }
}
