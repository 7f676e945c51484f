/*
 * Tests the relation pages of a logged-in anchor. It covers opening and unfollowing from the
 * follow list, blocking a fan from the fans list, and paging the blacklist with refresh. It also
 * checks the confirm dialog on removal and the empty blacklist view. anchor() sets audit status 5
 * before the app starts.
 */
package com.torvelix.live.module.user;

import android.support.v7.widget.RecyclerView;

import com.torvelix.live.AppTest;

import org.junit.Test;

import backend.Backend;
import backend.IdentityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RelationTest extends AppTest {

    @Test
    public void followListOpensAPageAndUnfollowsAndTheFansListBlocks() throws Exception {
        Backend.User u = anchor();
        Backend.User star = backend.newUser();
        star.nickname = "主播丙";
        // u follows star and fan follows u, so the follow list and the fans list each hold one
        // row.
        u.follows.add(star.mid);
        Backend.User fan = backend.newUser();
        fan.nickname = "粉丝乙";
        fan.follows.add(u.mid);
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap ll_me_follow", "wait 1000");
        assertTrue(device.screen().contains("tv_fans_name AppCompatTextView \"主播丙\""));
        run("item rv_relation_list 0");
        assertEquals("AnchorMainActivity", topName());
        assertEquals(star.mid, device.top().getIntent().getIntExtra("mid", 0));
        // Back returns from the anchor page. swipe_delete on the only row unfollows, which leaves
        // the empty view ll_fans_no and an empty follows set.
        run("back", "tap swipe_delete", "wait 1000");
        String screen = device.screen();
        assertTrue(screen.contains("toast: 已取消关注"));
        assertTrue(screen.contains("ll_fans_no"));
        assertTrue(u.follows.isEmpty());
        run("back", "wait 500", "tap ll_me_fans", "wait 1000");
        assertTrue(device.screen().contains("tv_fans_name AppCompatTextView \"粉丝乙\""));
        run("tap swipe_black", "wait 1000");
        assertEquals("CommonActivity", topName()); // the block button is not a tap on the row
        assertTrue(device.screen().contains("toast: 已加入黑名单"));
        // Blocking adds the fan to u's blacklist and also drops the fan's follow of u.
        assertTrue(u.blacklist.contains(fan.mid));
        assertFalse(fan.follows.contains(u.mid));
    }

    @Test
    public void blacklistLoadsMoreRefreshesAndRemovesAfterTheConfirm() throws Exception {
        Backend.User u = anchor();
        // 21 entries give one full page of 20 and a second page with one row.
        for (int i = 0; i < 21; i++) u.blacklist.add(backend.newUser().mid);
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap ll_me_fans", "wait 1000", "tap base_title_right_btn", "wait 1000");
        assertEquals(20, rows("rv_black_list"));
        pull("rv_black_list", "up");
        assertEquals(21, rows("rv_black_list"));
        pull("rv_black_list", "up"); // nothing more: the rows stay
        assertEquals(21, rows("rv_black_list"));
        pull("rv_black_list", "down"); // refresh: the first page again
        assertEquals(20, rows("rv_black_list"));
        // Cancel in the confirm dialog keeps all 21 entries, and confirm removes exactly one.
        run("tap tv_black_delete", "tap 取消");
        assertEquals(21, u.blacklist.size());
        run("tap tv_black_delete", "tap 确定", "wait 1000");
        assertEquals(20, u.blacklist.size());
    }

    @Test
    public void emptyBlacklistShowsTheEmptyView() throws Exception {
        anchor();
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap ll_me_fans", "wait 1000", "tap base_title_right_btn", "wait 1000");
        assertTrue(device.screen().contains("iv_black_null AppCompatTextView \"暂无黑名单\""));
    }

    /** A logged-in anchor (the fans row shows to anchors only). */
    private Backend.User anchor() {
        Backend.User u = loggedIn();
        IdentityRoutes.audit(u).status = 5;
        return u;
    }

    /**
     * Counts adapter items rather than visible rows, so the count covers every page loaded so far.
     */
    private int rows(String list) {
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }
}
