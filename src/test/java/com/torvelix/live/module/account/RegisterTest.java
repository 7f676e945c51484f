package com.torvelix.live.module.account;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AccountModel;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTest {

    @Test
    public void registerLogsInAndOpensProfileEdit() throws Exception {
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap register_ll", "type phone_number 13800000001", "tap get_code_btn");
        String code = backend.codes.get("reg/13800000001");
        run("type phone_code " + code, "type password abc123", "tap commit", "wait 1500");
        System.out.println(device.screen());
        assertEquals("ProfileEditActivity", topName());
        Backend.User user = backend.userByPhone("13800000001");
        assertEquals("abc123", user.password);
        AccountModel account = AccountModel.getInstance();
        assertTrue(account.isLogin());
        assertEquals(String.valueOf(user.mid), account.getMid());
        assertEquals(user.mid, (int) backend.sessions.get(account.getSessionId()));
    }
}
