package com.torvelix.live.module.account;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AccountModel;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ThirdLoginTest extends AppTest {

    @Test
    public void newQqAccountBindsPhoneSetsPasswordAndOpensMainPage() throws Exception {
        System.setProperty("umeng.auth.qq", "qq-uid-1,小明,,男");
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap btn_login_qq", "wait 1000");
        System.out.println(device.screen());
        assertEquals("BindPhoneActivity", topName());
        run("type et_phonenum 13800000021", "tap btn_getcode");
        run("type et_checkcode " + backend.codes.get("modify_phone/13800000021"), "tap btn_banding_next", "wait 1000");
        System.out.println(device.screen());
        run("type et_pass_one abc123", "type et_pass_two abc123", "tap btn_pss_login", "wait 2000");
        System.out.println(device.screen());
        assertEquals("MainActivityV2", topName());
        Backend.User user = backend.userByPhone("13800000021");
        assertEquals("qq", user.thirdType);
        assertEquals("qq-uid-1", user.unionid);
        assertEquals("小明", user.nickname);
        assertEquals("abc123", user.password);
        AccountModel account = AccountModel.getInstance();
        assertTrue(account.isLogin());
        assertEquals(3, account.getLoginType());
        assertEquals(user.mid, (int) backend.sessions.get(account.getSessionId()));
    }
}
