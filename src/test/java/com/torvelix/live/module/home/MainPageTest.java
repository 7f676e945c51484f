package com.torvelix.live.module.home;

import android.content.Intent;
import android.os.Environment;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.module.wangyi.config.preference.Preferences;
import com.torvelix.live.service.LiveService;
import com.torvelix.live.service.MusicService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<String> started = new ArrayList<>();
        for (Intent i; (i = app.getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
            if (i.getComponent().getClassName().equals(LiveService.class.getName())) {
                // Android creates the started service and hands it the start.
                Robolectric.buildService(LiveService.class, i).create().startCommand(0, 1);
            }
        }
        assertTrue(started.contains(MusicService.class.getName()));
        assertTrue(started.contains(LiveService.class.getName()));
        assertEquals(1, app.getBoundServiceConnections().size());
        run("wait 500", "tap ll_tab_me", "wait 500");
        assertTrue(device.screen().contains("fragment ProfileFragment2"));
        File written = new File(Environment.getExternalStorageDirectory(), "mdlive/LiveService.txt");
        assertTrue(new String(Files.readAllBytes(written.toPath()), "UTF-8").endsWith(" ,  "));
    }

    @Test
    public void guideVisitorTappingMeGoesToLogin() throws Exception {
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
        run("allow", "back");
        assertEquals("MainActivityV2", topName());
        assertTrue(device.screen().contains("toast: 再按一次退出程序"));
        run("wait 2000", "back");
        assertEquals("MainActivityV2", topName());
        assertTrue(device.screen().contains("toast: 再按一次退出程序"));
    }

    @Test
    public void noNewerVersionOffersNothing() throws Exception {
        loggedIn();
        startApp(2500);
        waitAppClock(2500);
        assertEquals("MainActivityV2", topName());
        assertNull(device.dialog());
        assertFalse(device.screen().contains("发现新版本"));
    }
}
