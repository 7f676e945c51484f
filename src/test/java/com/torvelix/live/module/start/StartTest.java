/*
 * Tests the start flow. The launcher comes up first, and a first run loads config from the backend
 * and opens the guide. The guide leads to login and marks itself as seen, and a later start with
 * no stored login goes straight to login.
 */
package com.torvelix.live.module.start;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppContext;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AppModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void appStartsOnTheLauncher() {
        // The check runs right after device.start with no wait, so the launcher is still the top
        // screen.
        device.start();
        assertNotNull(AppContext.getInstance());
        assertNotNull(AppContext.TEXT_TYPE);
        assertEquals("LauncherActivity", topName());
        assertTrue(device.screen().contains("fragment LauncherFragment"));
    }

    @Test
    public void firstRunTakesConfigFromServerAndOpensGuide() throws Exception {
        // The backend config is shared, so wallet_states is set to "0" here for the check and put
        // back to "1" at the end of the test.
        backend.config.put("wallet_states", "0");
        startApp(1500);
        assertEquals("GuideActivity", topName());
        assertEquals(backend.url() + "/agreement", AppModel.getInstance().getPlatInfo().getUserAgreement());
        // A wallet_states value of "0" from the server must turn the wallet switch off.
        assertEquals(false, AppConfig.getWalletSwitch());
        backend.config.put("wallet_states", "1");
    }

    @Test
    public void guideEntersLoginAndIsNotShownAgain() throws Exception {
        startApp(1500);
        // The install count is read after start, so the first run must already have reported an
        // install to the backend.
        int installs = backend.installs.size();
        // The enter button is tapped only after the guide banner is moved to item 4.
        run("item banner_guide_background 4", "tap btn_guide_enter");
        assertEquals("LoginActivity", topName());
        assertTrue(device.screen().contains("fragment LoginFragment2"));
        assertTrue(installs > 0);
        assertTrue(AppConfig.isHaveLancher());
    }

    @Test
    public void laterStartWithNoStoredLoginOpensLogin() throws Exception {
        // Marking the guide as already seen makes the start skip it; with no stored login, login
        // opens.
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        assertEquals("LoginActivity", topName());
    }
}
