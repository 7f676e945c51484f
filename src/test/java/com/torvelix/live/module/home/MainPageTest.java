/*
 * Checks the main screen: switching tabs between the home and me pages, the bound service
 * surviving a return from home, a guest sent to login by the me tab, a forced logout from the chat
 * platform, the back-press prompt, and no update dialog when the server has no newer version.
 */
package com.torvelix.live.module.home;

import android.os.Environment;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.module.wangyi.config.preference.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainPageTest extends AppTest {

    @Test
    public void homeAndMeTabsShowTheirPages() throws Exception {
        loggedIn();
        startApp(2500);
        assertEquals("MainActivityV2", topName());
        assertTrue(device.screen().contains("fragment HomeInviteListFragment"));
        run("tap ll_tab_me", "wait 500");
        String screen = device.screen();
        assertTrue(screen.contains("fragment ProfileFragment2"));
        assertFalse(screen.contains("fragment HomeInviteListFragment"));
        run("tap ll_tab_home");
        screen = device.screen();
        assertTrue(screen.contains("fragment HomeInviteListFragment"));
        assertFalse(screen.contains("fragment ProfileFragment2"));
    }

    @Test
    public void servicesStartAndBindAndTheKeepAliveLoopLetsTheAppRun() throws Exception {
        loggedIn();
        startApp(2500);
        // There is one bound connection after start and still one after going home and
        // relaunching, so relaunching does not bind a second time.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        run("home", "launch", "wait 500");
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        run("tap ll_tab_me", "wait 500");
        assertTrue(device.screen().contains("fragment ProfileFragment2"));
        File written = new File(Environment.getExternalStorageDirectory(), "mdlive/LiveService.txt");
        // The keep-alive loop has written its file to external storage; only the file's ending is
        // checked.
        assertTrue(new String(Files.readAllBytes(written.toPath()), "UTF-8").endsWith(" ,  "));
    }

    @Test
    public void guideVisitorTappingMeGoesToLogin() throws Exception {
        // No user is logged in here, and the visitor enters through 随便看看 on the register path.
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap register_ll", "tap 随便看看", "wait 1000");
        assertEquals("MainActivityV2", topName());
        assertTrue(device.screen().contains("fragment HomeInviteListFragment"));
        run("tap ll_tab_me");
        assertEquals("LoginActivity", topName());
    }

    @Test
    public void imKickOutClearsTheTokenAndOpensLoginWithNotice() throws Exception {
        // The platform kicks the session 4000 ms of app clock after start; the finally block
        // clears the setting even if a check fails, so later tests are not kicked.
        System.setProperty("nim.kickout", "4000");
        try {
            loggedIn();
            startApp(2500);
            assertEquals("MainActivityV2", topName());
            assertFalse(Preferences.getUserToken().isEmpty());
            waitAppClock(4000);
        } finally {
            System.clearProperty("nim.kickout");
        }
        assertEquals("LoginActivity", topName());
        String screen = device.screen();
        assertTrue(screen.contains("下线通知"));
        assertTrue(screen.contains("你的帐号在移动端登录，已被迫下线"));
        assertEquals("", Preferences.getUserToken());
    }

    @Test
    public void backAsksOnceAndAgainAfterTwoSeconds() throws Exception {
        loggedIn();
        startApp(2500);
        // "allow" answers the permission prompt shown at start, before the first back press.
        run("allow", "back");
        assertEquals("MainActivityV2", topName());
        assertTrue(device.screen().contains("toast: 再按一次退出程序"));
        // Once 2000 ms have passed, the earlier press no longer counts, so the second back prompts
        // again instead of exiting.
        run("wait 2000", "back");
        assertEquals("MainActivityV2", topName());
        assertTrue(device.screen().contains("toast: 再按一次退出程序"));
    }

    @Test
    public void noNewerVersionOffersNothing() throws Exception {
        loggedIn();
        startApp(2500);
        // Gives the update check time to answer; in the update test, the dialog shows up within
        // this same wait.
        waitAppClock(2500);
        assertEquals("MainActivityV2", topName());
        assertNull(device.dialog());
        assertFalse(device.screen().contains("发现新版本"));
    }
}
