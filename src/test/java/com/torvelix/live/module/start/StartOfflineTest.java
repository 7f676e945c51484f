/*
 * Checks that with the backend stopped, starting the app shows the network-unavailable toast and
 * still moves on to the guide screen.
 */
package com.torvelix.live.module.start;

import com.torvelix.live.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartOfflineTest extends AppTest {

    @Test
    public void serverDownShowsNetworkErrorAndStillOpensGuide() throws Exception {
        backend.stop();
        startApp(1500);
        assertTrue(device.toasts.contains("网络不可用"));
        assertEquals("GuideActivity", topName());
    }
}
