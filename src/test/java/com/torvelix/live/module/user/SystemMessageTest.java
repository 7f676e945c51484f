/*
 * Tests system messages end to end. Eleven messages are placed on the backend, and a NIM custom
 * notification must light the badge on the Me tab. The list pages ten at a time and refreshes back
 * to the first page. A linked message opens in the web page and a plain one in the detail page.
 * Deleting a row is recorded on the backend, and the badge clears once the list has been opened.
 */
package com.torvelix.live.module.user;

import android.support.v7.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.torvelix.live.AppContext;
import com.torvelix.live.AppTest;

import org.junit.Test;

import backend.Backend;
import backend.UserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SystemMessageTest extends AppTest {

    @Test
    public void noticeBadgeClearsOnOpeningAndMessagesPageOpenAndDelete() throws Exception {
        Backend.User u = loggedIn();
        // Ten messages with receiver 0 plus one sent to u make eleven in u's list. That fills the
        // first page of ten and leaves one for the second.
        for (int i = 1; i <= 10; i++) UserRoutes.send(backend, 0, "t", "通知" + i, "内容" + i, "");
        // This message carries a URL, so tapping its 点击参加 text must open WebActivity at that URL.
        UserRoutes.News party = UserRoutes.send(backend, u.mid, "a", "新活动", "点击参加", backend.url() + "/question.html");
        startApp(2500);
        run("tap ll_tab_me", "wait 1000");
        // the platform's notice of the new message reaches the device
        CustomNotification notice = new CustomNotification();
        // The notice is addressed to the logged-in account, and its JSON content carries the
        // message text.
        notice.setSessionId(AppContext.getInstance().getLoginInfo().getAccount());
        notice.setContent("{\"content\":\"您有一条新的系统消息\"}");
        NIMClient.getService(MsgService.class).sendCustomNotification(notice);
        run("wait 500");
        assertTrue(device.screen().contains("iv_profile_pm AppCompatImageView"));
        run("tap ll_me_message", "wait 1000");
        assertEquals(10, rows());
        pull("rv_system_message", "up");
        assertEquals(11, rows());
        pull("rv_system_message", "down");
        assertEquals(10, rows());
        run("tap 点击参加", "wait 500");
        assertEquals("WebActivity", topName());
        assertTrue(device.screen().contains("web_view WebView url " + party.url));
        // 内容10 belongs to a message without a URL, so tapping it opens the detail page instead.
        run("back", "tap 内容10", "wait 1000");
        String screen = device.screen();
        assertTrue(screen.contains("fragment SystemMessageDetails"));
        assertTrue(screen.contains("tv_message_content AppCompatTextView \"内容10\""));
        // The row deleted here is the linked message, since the backend records u in
        // party.deletedBy. The list drops from 10 to 9.
        run("back", "tap swipe_delete", "wait 1000");
        assertTrue(device.screen().contains("toast: 删除成功"));
        assertTrue(party.deletedBy.contains(u.mid));
        assertEquals(9, rows());
        run("back", "wait 500");
        // Back on the Me tab, the badge must be gone.
        assertFalse(device.screen().contains("iv_profile_pm AppCompatImageView"));
    }

    private int rows() {
        return ((RecyclerView) device.find("rv_system_message")).getAdapter().getItemCount();
    }
}
