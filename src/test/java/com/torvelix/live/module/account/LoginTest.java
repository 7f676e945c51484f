/*
 * Checks phone login, both typed and from cached credentials, against users created in the
 * backend. The outcome is read from the top activity, the toasts, AccountModel, and the backend's
 * session map, which ties each session id to a user's mid.
 */
package com.torvelix.live.module.account;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AccountModel;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /**
     * Creates a backend user and sets its phone and password; its mid comes from newUser.
     */
    private Backend.User user(String phone, String password) {
        Backend.User user = backend.newUser();
        user.phone = phone;
        user.password = password;
        return user;
    }

    /**
     * Caches a phone login (login type 1) in AccountModel, so the app tries it on start instead of
     * waiting for the form.
     */
    private void storePhoneLogin(String phone, String password) {
        AccountModel account = AccountModel.getInstance();
        account.setLoginType(1);
        account.setLoginName(phone);
        account.setLoginPwd(password);
        account.writeToCache();
        AppConfig.saveHaveLauncher(true);
    }

    @Test
    public void phoneLoginOpensMainPage() throws Exception {
        Backend.User user = user("13800000011", "abc123");
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("type phone_number 13800000011", "type password abc123", "tap commit", "wait 1500");
        assertEquals("MainActivityV2", topName());
        assertTrue(device.toasts.contains("登录成功"));
        AccountModel account = AccountModel.getInstance();
        assertTrue(account.isLogin());
        assertEquals(String.valueOf(user.mid), account.getMid());
        // The app's session id maps back to this user's mid on the backend side.
        assertEquals(user.mid, (int) backend.sessions.get(account.getSessionId()));
    }

    @Test
    public void wrongPasswordShowsMessageAndStays() throws Exception {
        user("13800000012", "abc123");
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        // Counted before the attempt, so an equal count afterwards means the refused login opened
        // no session.
        int sessions = backend.sessions.size();
        run("type phone_number 13800000012", "type password abc124", "tap commit", "wait 1000");
        assertEquals("LoginActivity", topName());
        assertTrue(device.toasts.contains("账号或密码错误"));
        assertFalse(AccountModel.getInstance().isLogin());
        assertEquals(sessions, backend.sessions.size());
    }

    @Test
    public void storedPhoneLoginLogsInAtStart() throws Exception {
        Backend.User user = user("13800000013", "abc123");
        storePhoneLogin("13800000013", "abc123");
        startApp(2500);
        assertEquals("MainActivityV2", topName());
        assertEquals(user.mid, (int) backend.sessions.get(AccountModel.getInstance().getSessionId()));
    }

    @Test
    public void storedLoginWithOutdatedPasswordOpensLoginPage() throws Exception {
        user("13800000014", "new123");
        storePhoneLogin("13800000014", "old123");
        startApp(2500);
        assertEquals("LoginActivity", topName());
        assertTrue(device.toasts.contains("账号或密码错误"));
        // A refused stored login clears the cached login type back to 0.
        assertEquals(0, AccountModel.getInstance().getLoginType());
    }
}
