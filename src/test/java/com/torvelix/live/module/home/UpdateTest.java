package com.torvelix.live.module.home;

import android.content.Intent;

import com.torvelix.live.AppTest;
import com.torvelix.live.common.ConfigConstant;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Alone in its class: the download folder (ConfigConstant) is fixed when the app first runs, and
 * each test has its own device storage.
 */
public class UpdateTest extends AppTest {

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        backend.config.put("versionCode", "2");
        backend.config.put("updateLogo", "1.修复已知问题\\n2.优化体验");
        loggedIn();
        startApp(2500);
        waitAppClock(2500);
        String screen = device.screen();
        assertTrue(screen.contains("tv_out_title AppCompatTextView \"发现新版本\""));
        assertTrue(screen.contains("tv_out_content AppCompatTextView \"1.修复已知问题\n2.优化体验\""));
        assertFalse(screen.contains("tv_out_cancel"));
        run("tap tv_out_confirm", "wait 1000");
        File apk = new File(ConfigConstant.DEFAULT_SAVE_FILE_PATH + "视频聊天.apk");
        assertArrayEquals(backend.uploads.get("dzmlive-2.apk"), Files.readAllBytes(apk.toPath()));
        // The installer is another app: the device keeps the intent that the app hands it.
        Intent install = device.otherApps.get(device.otherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().toString().startsWith("content://com.dordedor.dzmlive.fileprovider/dzmlive/"));
    }
}
