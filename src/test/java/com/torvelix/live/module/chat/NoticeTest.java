package com.torvelix.live.module.chat;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends AppTest {

    @After
    public void clearSettings() {
        System.clearProperty("nim.notice");
        System.clearProperty("nim.notice.after");
    }

    @Test
    public void imNoticeRaisesTheUnreadCount() throws Exception {
        System.setProperty("nim.notice", "{\"content\":\"你有一条新的系统消息\"}");
        System.setProperty("nim.notice.after", "4000");
        loggedIn();
        startApp(2500);
        run("tap ll_tab_me");
        assertNull(device.find("iv_profile_pm"));
        run("wait 6000");
        assertTrue(device.toasts.contains("你有一条新的系统消息"));
        assertEquals(1, AppConfig.getNewMessage());
        assertNotNull(device.find("iv_profile_pm"));
    }
}
