/*
 * Covers what a logged-in viewer sees and can do on another user's page. The page is reached
 * through openPageFromHome, which leaves that user the only one online and places them near the
 * viewer. Tests seed the user and posts in the backend model before the app starts. They then
 * compare screen text, toasts and the backend's likes, follows and reports with the seeded data.
 * Attentions collects the EventBus events posted while following, so their order can be asserted.
 */
package com.torvelix.live.module.invite;

import android.support.v7.widget.RecyclerView;

import com.torvelix.live.event.AttentionTypeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Another user's page, as a visitor reaches it from the Home tab: feed, likes, follows, reports. */
public class VisitorPageTest extends PageTest {

    /** Keeps the types of the AttentionTypeEvents posted. */
    public static class Attentions {
        /**
         * Types in the order the events arrived; an instance only sees events posted after it is
         * registered.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(AttentionTypeEvent e) {
            types.add(e.type);
        }
    }

    @Test
    public void visitorSeesThePageAndPagesThroughThePosts() throws Exception {
        loggedIn();
        Backend.User her = backend.newUser();
        her.nickname = "小红";
        her.signature = "喜欢看电影";
        // Twelve ordinary posts fill more than one feed page, and the single invite goes to the
        // page's invite panel, not the feed.
        for (int i = 1; i <= 12; i++) post(her, 0, "动态" + i);
        post(her, 1, "今晚一起看电影");
        openPageFromHome(her);
        assertEquals("AnchorMainActivity", topName());
        assertEquals("小红", text("base_title_text"));
        assertEquals("喜欢看电影", text("invite_content_tv"));
        assertEquals("今晚一起看电影", text("publish_invite_content"));
        assertEquals("加关注", text("publish_tv"));
        RecyclerView feed = (RecyclerView) device.find("active_recy");
        // One leading row plus the first page of 10 of the 12 posts.
        assertEquals(1 + 10, feed.getAdapter().getItemCount());
        // Scrolls until the list can go no further down, capped at 20 swipes so a list that keeps
        // growing cannot loop the test forever.
        for (int i = 0; i < 20 && feed.canScrollVertically(1); i++) run("swipe active_recy up");
        run("swipe active_recy up", "wait 1000"); // past the end: load more
        // The second page adds the remaining 2 posts: 1 + 10 + 2 = 13.
        assertEquals(1 + 12, feed.getAdapter().getItemCount());
        // This post is made after the feed loaded, so it only appears once the list is refreshed.
        post(her, 0, "刚发的动态");
        for (int i = 0; i < 20 && feed.canScrollVertically(-1); i++) run("swipe active_recy down");
        run("swipe active_recy down", "wait 1000"); // past the top: refresh
        // A refresh replaces the list with the first page again, 1 + 10 rows, now headed by the
        // newest post.
        assertEquals(1 + 10, feed.getAdapter().getItemCount());
        run("item active_recy 1");
        assertTrue(device.screen().contains("\"刚发的动态\""));
    }

    @Test
    public void likeRaisesCountOnce() throws Exception {
        Backend.User me = loggedIn();
        Backend.User her = backend.newUser();
        Backend.Post p = post(her, 0, "点个赞吧");
        openPageFromHome(her);
        // Row 1 is her only ordinary post; the first like goes through and is recorded under the
        // viewer's mid.
        run("item active_recy 1", "tap dianzan_fa_rel", "wait 800");
        assertEquals("1", text("dianzan_number_tv"));
        assertTrue(p.likes.contains(me.mid));
        run("tap dianzan_fa_rel", "wait 800");
        // A second like is refused with a toast, and neither the label nor the server's like set
        // grows.
        assertTrue(device.toasts.contains("已经赞过了"));
        assertEquals("1", text("dianzan_number_tv"));
        assertEquals(1, p.likes.size());
    }

    @Test
    public void visitorReportsAPostOrTheInviteForOneOfSixReasons() throws Exception {
        Backend.User me = loggedIn();
        Backend.User her = backend.newUser();
        Backend.Post p = post(her, 0, "广告");
        Backend.Post invite = post(her, 1, "可疑的邀约");
        openPageFromHome(her);
        run("tap invite_report", "tap 举报", "wait 300");
        // Both report menus offer the same six reasons, and each choice is sent straight away.
        assertEquals(6, ((android.widget.ListView) device.find("lv_personal_lsit")).getCount());
        run("item lv_personal_lsit 4", "wait 800"); // 谣言
        assertTrue(device.toasts.contains("举报成功，我们会尽快处理"));
        run("item active_recy 1", "tap more_rel", "tap 举报", "item lv_personal_lsit 3", "wait 800"); // 恶意广告
        assertEquals(2, backend.reports.size());
        // Reports are kept in the order sent, so the invite's report comes first; the reason at
        // list index 4 arrives as type 5 and index 3 as type 4, one above the index.
        Backend.Report first = backend.reports.get(0), second = backend.reports.get(1);
        assertEquals(me.mid, first.by);
        assertEquals(her.mid, first.on);
        assertEquals(invite.id, first.post);
        assertEquals(5, first.type);
        assertEquals(p.id, second.post);
        assertEquals(4, second.type);
    }

    @Test
    public void visitorIsOfferedReportWhereTheOwnerIsOfferedDelete() throws Exception {
        loggedIn();
        Backend.User her = backend.newUser();
        Backend.Post p = post(her, 0, "她的动态");
        openPageFromHome(her);
        String screen = device.screen();
        // The visitor's page lacks the owner's cover camera and invite publishing controls.
        assertFalse(screen.contains("take_photo_icon"));
        assertFalse(screen.contains("publish_invite_rel"));
        assertEquals("蜜 聊", text("cast_miliao_text"));
        run("item active_recy 1", "tap more_rel");
        // The post menu's item reads as a report for a visitor. Tapping it and backing out leaves
        // the post on the server, which shows the item does not delete.
        assertEquals("举报", text("item_del_or_report"));
        run("tap item_del_or_report", "back");
        assertTrue(backend.posts.contains(p));
    }

    @Test
    public void visitorFollowsAndUnfollows() throws Exception {
        Backend.User me = loggedIn();
        Backend.User her = backend.newUser();
        openPageFromHome(her);
        Attentions seen = new Attentions();
        // Registered only after the page is open, so the list holds just the events from the two
        // taps below.
        EventBus.getDefault().register(seen);
        run("tap anchor_publish_rel", "wait 800");
        assertEquals("已关注", text("publish_tv"));
        assertTrue(device.toasts.contains("关注成功"));
        assertTrue(me.follows.contains(her.mid));
        run("tap anchor_publish_rel", "wait 800");
        assertEquals("加关注", text("publish_tv"));
        assertTrue(device.toasts.contains("已取消关注"));
        assertFalse(me.follows.contains(her.mid));
        // Following posts type 1 and unfollowing type 2, in that order.
        assertEquals(Arrays.asList(1, 2), seen.types);
    }
}
