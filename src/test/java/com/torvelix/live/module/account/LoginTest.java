package com.torvelix.live.module.account;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AccountModel;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void phoneLoginOpensMainPage() throws Exception {
        Backend.User user = backend.newUser();
        user.phone = "13800000011";
        user.password = "abc123";
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("type phone_number 13800000011", "type password abc123", "tap commit", "wait 3000");
        System.out.println(device.screen());
        assertEquals("MainActivityV2", topName());
        AccountModel account = AccountModel.getInstance();
        assertTrue(account.isLogin());
        assertEquals(user.mid, (int) backend.sessions.get(account.getSessionId()));
    }
}
