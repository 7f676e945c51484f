package com.torvelix.live.module.home;

import android.widget.ImageView;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppTest;

import org.junit.Test;

import backend.Backend;
import backend.IdentityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineToggleTest extends AppTest {

    @Test
    public void approvedAnchorGoesOfflineAndOnlineAndTheIconFollows() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.audit(u).status = 5;
        startApp(2500);
        assertFalse(device.screen().contains("iv_tab_publish")); // the profile isn't known yet
        run("tap ll_tab_me", "wait 1000");
        startApp(3000); // a later start: the stored profile is an approved anchor's
        assertEquals("MainActivityV2", topName());
        assertEquals("1", u.onlineStatus); // logging in put the user online
        assertEquals(R.drawable.tow_to_on_line_icon, icon());
        run("tap iv_tab_publish", "wait 500");
        assertEquals("4", u.onlineStatus);
        assertTrue(device.screen().contains("toast: 下线成功"));
        assertEquals(R.drawable.tow_to_off_line_icon, icon());
        run("tap iv_tab_publish", "wait 500");
        assertEquals("1", u.onlineStatus);
        assertTrue(device.screen().contains("toast: 上线成功"));
        assertEquals(R.drawable.tow_to_on_line_icon, icon());
    }

    private int icon() {
        return shadowOf(((ImageView) device.find("iv_tab_publish")).getDrawable()).getCreatedFromResId();
    }
}
