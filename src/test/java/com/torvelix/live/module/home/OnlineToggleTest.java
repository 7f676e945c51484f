/*
 * Checks that, for a user whose audit status is 5, the publish tab works as an online switch.
 * Logging in sets the server status to "1", and each tap flips it between "4" and "1" with a toast
 * and a matching icon. Leaving the app sets it to "4".
 */
package com.torvelix.live.module.home;

import android.widget.ImageView;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppTest;

import org.junit.Test;

import backend.Backend;
import backend.IdentityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineToggleTest extends AppTest {

    @Test
    public void approvedAnchorLoggedInFromTheLoginPageGoesOfflineAndOnlineAndLeavesOffline() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.audit(u).status = 5;
        startApp(2500);
        // Logging out from settings first sets the user to "4", so the later "1" comes from the
        // fresh login.
        run("tap ll_tab_me", "tap rl_me_set_up", "tap exit_app_btn_tv", "tap rl_login_out", "wait 2000");
        assertEquals("4", u.onlineStatus);
        run("type phone_number " + u.phone, "type password " + u.password, "tap commit", "wait 2500", "allow");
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
        run("back", "back", "wait 1000");
        assertEquals("4", u.onlineStatus); // leaving the app put the user offline
    }

    private int icon() {
        // Reads, through Robolectric's shadow, the resource id the drawable was made from, so
        // icons are compared by resource.
        return shadowOf(((ImageView) device.find("iv_tab_publish")).getDrawable()).getCreatedFromResId();
    }
}
