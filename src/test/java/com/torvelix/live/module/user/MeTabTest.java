/*
 * Tests the Me tab for a logged-in user whose anchor audit is approved. It checks the profile
 * fields, the follow and fan counts, the certified-anchor label with no apply row, the fans
 * ranking, and the tap through to the user's own anchor page. That page's intent must carry the
 * user's id and the device location.
 */
package com.torvelix.live.module.user;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.entity.FeverEntity;

import org.junit.Test;

import backend.Backend;
import backend.IdentityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MeTabTest extends AppTest {

    @Test
    public void meTabShowsProfileCountsAnchorStateAndFansRankingAndOpensOwnPage() throws Exception {
        Backend.User u = loggedIn();
        u.nickname = "小王";
        // A birthday in 1995 is expected to show as 90后 on the tab.
        u.birthday = "1995-03-01";
        u.city = "杭州";
        // With audit status 5 the certified label must show and apply_anchor_ll must be absent.
        IdentityRoutes.audit(u).status = 5; // the operator approved the anchor
        Backend.User fan = backend.newUser();
        fan.follows.add(u.mid);
        // One fan follows u and u follows two fresh users, so the tab shows fans 1 and follows 2.
        u.follows.add(backend.newUser().mid);
        u.follows.add(backend.newUser().mid);
        // This location must come through as the Longitude and Latitude extras of the anchor page.
        located(120.15, 30.28);
        startApp(2500);
        run("tap ll_tab_me", "wait 1000");
        String screen = device.screen();
        assertTrue(screen.contains("tv_me_nickname AppCompatTextView \"小王\""));
        assertTrue(screen.contains("tv_me_age AppCompatTextView \"90后\""));
        assertTrue(screen.contains("tv_me_location AppCompatTextView \"杭州\""));
        assertTrue(screen.contains("tv_me_follow AppCompatTextView \"2\""));
        assertTrue(screen.contains("tv_me_fans AppCompatTextView \"1\""));
        assertTrue(screen.contains("AppCompatTextView \"已认证主播\""));
        assertTrue(!screen.contains("apply_anchor_ll"));
        // the one fan heads the ranking, padded to three places
        BaseQuickAdapter ranking = (BaseQuickAdapter) ((RecyclerView) device.find("rv_me_fans")).getAdapter();
        // The list holds three items even though only one fan exists. Item 0's uid is the fan's
        // mid as a string.
        assertEquals(3, ranking.getItemCount());
        assertEquals(String.valueOf(fan.mid), ((FeverEntity) ranking.getItem(0)).getUid());
        run("tap rl_me_pager");
        assertEquals("AnchorMainActivity", topName());
        assertEquals(u.mid, device.top().getIntent().getIntExtra("mid", 0));
        // Doubles are compared within 1e-9.
        assertEquals(120.15, device.top().getIntent().getDoubleExtra("Longitude", 0), 1e-9);
        assertEquals(30.28, device.top().getIntent().getDoubleExtra("Latitude", 0), 1e-9);
    }
}
