/*
 * Checks that a custom notification from the chat platform, while the app is in front, shows a
 * toast, raises the new-message count and shows the badge on the me tab, and that in the
 * background a second one becomes a status-bar notice whose tap reopens the main screen.
 */
package com.torvelix.live.module.chat;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.After;
import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends AppTest {

    /**
     * Clears both properties so that a notice set here is not delivered in later tests of the same
     * run.
     */
    @After
    public void clearSettings() {
        System.clearProperty("nim.notice");
        System.clearProperty("nim.notice.after");
    }

    @Test
    public void imNoticeRaisesTheUnreadCountOrPostsANotice() throws Exception {
        System.setProperty("nim.notice", "{\"content\":\"你有一条新的系统消息\"}");
        // The notice arrives 4000 ms of app clock after start, so the badge can first be checked
        // as absent.
        System.setProperty("nim.notice.after", "4000");
        Backend.User me = loggedIn();
        startApp(2500);
        run("tap ll_tab_me");
        assertNull(device.find("iv_profile_pm"));
        waitAppClock(4000);
        assertTrue(device.toasts.contains("你有一条新的系统消息"));
        assertEquals(1, AppConfig.getNewMessage());
        assertNotNull(device.find("iv_profile_pm"));

        // in the background: the platform's next notice goes to the status bar
        run("home");
        CustomNotification n = new CustomNotification();
        n.setSessionId(me.phone);
        n.setContent("{\"content\":\"今晚八点有活动\"}");
        NIMClient.getService(MsgService.class).sendCustomNotification(n);
        run("wait 1000");
        String home = device.screen();
        assertTrue(home, home.contains("notice 0:  | 今晚八点有活动"));
        // The count keeps adding up: 1 from the first notice plus 1 from this one.
        assertEquals(2, AppConfig.getNewMessage());
        run("notice 0");
        assertEquals("MainActivityV2", topName());
    }
}
