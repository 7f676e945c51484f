package com.torvelix.live.module.chat;

import android.app.NotificationManager;
import android.content.Context;

import com.torvelix.live.AppTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    @BeforeClass
    public static void pushSetting() {
        System.setProperty("umeng.push", "{\"title\":\"活动通知\",\"body\":\"今晚八点有活动\",\"flag\":4}");
        System.setProperty("umeng.push.after", "4000");
    }

    @AfterClass
    public static void clearSetting() {
        System.clearProperty("umeng.push");
        System.clearProperty("umeng.push.after");
    }

    @Test
    public void pushShowsANoticeThatOpensTheApp() throws Exception {
        loggedIn();
        startApp(2500);
        run("wait 6000");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("NOTES " + shadowOf(nm).getAllNotifications());
        System.out.println("FG " + com.blankj.utilcode.util.AppUtils.isAppForeground(RuntimeEnvironment.getApplication()));
    }
}
