/*
 * Checks that a push received while the app is in the background is posted as a status-bar notice
 * whose tap brings up the main screen.
 */
package com.torvelix.live.module.chat;

import com.torvelix.live.AppTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushTest extends AppTest {

    /** The push comes at the app's start (it names its push service then). */
    @BeforeClass
    public static void pushSetting() {
        System.setProperty("umeng.push", "{\"title\":\"活动通知\",\"body\":\"今晚八点有活动\",\"flag\":4}");
        System.setProperty("umeng.push.after", "5000");
    }

    @AfterClass
    public static void clearSetting() {
        System.clearProperty("umeng.push");
        System.clearProperty("umeng.push.after");
    }

    @Test
    public void pushInTheBackgroundPostsANoticeThatOpensTheApp() throws Exception {
        loggedIn();
        startApp(1500);
        run("home");
        // Waiting the full 5000 ms of app clock makes sure the push has come, with the app already
        // sent home.
        waitAppClock(5000);
        String home = device.screen();
        assertTrue(home, home.contains("notice 0: 活动通知 | 今晚八点有活动"));
        run("notice 0", "wait 2000");
        assertEquals("MainActivityV2", topName());
    }
}
