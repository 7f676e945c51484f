/*
 * Follows third-party logins whose identity comes from a system property per platform. The
 * property holds comma-separated fields, of which the first two become the account's unionid and
 * nickname. A new qq account binds a phone and sets a password. An existing qq account with a
 * phone but no password is asked only for the password. A cached weixin login signs in at start,
 * and a phone is bound to a weixin account afterwards. Bind codes sit in the backend's codes map
 * under modify_phone/ followed by the phone.
 */
package com.torvelix.live.module.account;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.module.account.activities.PhoneVerification;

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
        assertEquals("BindPhoneActivity", topName());
        run("type et_phonenum 13800000021", "tap btn_getcode");
        run("type et_checkcode " + backend.codes.get("modify_phone/13800000021"), "tap btn_banding_next");
        run("type et_pass_one abc123", "type et_pass_two abc123", "tap btn_pss_login", "wait 2000");
        assertEquals("MainActivityV2", topName());
        Backend.User user = backend.userByPhone("13800000021");
        assertEquals("qq", user.thirdType);
        assertEquals("qq-uid-1", user.unionid);
        assertEquals("小明", user.nickname);
        assertEquals("abc123", user.password);
        AccountModel account = AccountModel.getInstance();
        assertTrue(account.isLogin());
        // Login type 3 marks the qq login in AccountModel.
        assertEquals(3, account.getLoginType());
        assertEquals(user.mid, (int) backend.sessions.get(account.getSessionId()));
    }

    @Test
    public void qqAccountWithPhoneButNoPasswordSetsOneAtSignIn() throws Exception {
        // An existing qq user with a phone but no password, found again through the unionid given
        // in the property below.
        Backend.User user = backend.newUser();
        user.thirdType = "qq";
        user.unionid = "qq-uid-2";
        user.phone = "13800000022";
        System.setProperty("umeng.auth.qq", "qq-uid-2,小刚,,男");
        AppConfig.saveHaveRegister(true); // left by an earlier registration on this device
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap btn_login_qq", "wait 1000");
        assertTrue(device.screen().contains("fragment SettingPasswordFragment"));
        run("type et_pass_one abc123", "type et_pass_two abc123", "tap btn_pss_login", "wait 2000");
        assertEquals("MainActivityV2", topName());
        assertEquals("abc123", user.password);
    }

    @Test
    public void storedWeixinLoginLogsInAtStart() throws Exception {
        Backend.User user = backend.newUser();
        user.thirdType = "weixin";
        user.unionid = "wx-uid-3";
        user.phone = "13800000023";
        user.password = "abc123";
        AccountModel account = AccountModel.getInstance();
        // Login type 4 together with the cached weixin uid lets the app sign in at start without
        // the form.
        account.setLoginType(4);
        account.setThirdUid("wx-uid-3");
        account.writeToCache();
        AppConfig.saveHaveLauncher(true);
        startApp(2500);
        assertEquals("MainActivityV2", topName());
        assertEquals(user.mid, (int) backend.sessions.get(AccountModel.getInstance().getSessionId()));
    }

    @Test
    public void phoneVerificationBindsPhoneToWeixinAccountAndLogsInWithIt() throws Exception {
        // With bind_phone at 0, the weixin login goes straight to the main page without asking for
        // a phone.
        backend.config.put("bind_phone", 0);
        System.setProperty("umeng.auth.weixin", "wx-uid-7,小红,,女");
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap btn_login_wx", "wait 1000");
        assertEquals("MainActivityV2", topName());
        // Opens PhoneVerification directly on the top activity, passing the platform and the uid
        // to bind.
        device.top().startActivity(PhoneVerification.newIntent(device.top(), "weixin", "wx-uid-7"));
        run("wait 600", "type phone_number 13800000027", "tap get_code_btn");
        run("type phone_code " + backend.codes.get("modify_phone/13800000027"), "type password abc123",
                "tap commit", "wait 1500");
        assertEquals("ProfileEditActivity", topName());
        Backend.User user = backend.userByPhone("13800000027");
        assertEquals("wx-uid-7", user.unionid);
        assertEquals("abc123", user.password);
        // After binding, the account logs in by phone, so the login type becomes 1.
        assertEquals(1, AccountModel.getInstance().getLoginType());
        backend.config.put("bind_phone", 1);
    }
}
