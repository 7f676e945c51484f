/*
 * Covers the forgotten-password flow from the login page and the change-password flow from
 * settings. Both flows are confirmed by a code the backend keeps in its codes map under rst_pass/
 * followed by the phone. Each test checks the user's password on the backend side and then the
 * login state the app reached with it.
 */
package com.torvelix.live.module.account;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AccountModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends AppTest {

    private Backend.User user(String phone, String password) {
        Backend.User user = backend.newUser();
        user.phone = phone;
        user.password = password;
        return user;
    }

    @Test
    public void forgotPasswordSetsNewOneAndLogsInOnce() throws Exception {
        Backend.User user = user("13800000031", "old123");
        // Records every activity the app creates by its simple name, so the test can count how
        // often the main page was opened.
        final List<String> opened = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { opened.add(a.getClass().getSimpleName()); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap forget_password", "type et_forget_phone 13800000031", "tap btn_forget_code");
        // The code exists in the backend's map only after btn_forget_code has asked for it, so it
        // is read there rather than received.
        run("type et_forget_code " + backend.codes.get("rst_pass/13800000031"), "type et_forget_password new123",
                "tap commit", "wait 1500");
        assertEquals("MainActivityV2", topName());
        // MainActivityV2 is created exactly once, so the reset logs in a single time.
        assertEquals(1, Collections.frequency(opened, "MainActivityV2"));
        assertEquals("new123", user.password);
        assertEquals(user.mid, (int) backend.sessions.get(AccountModel.getInstance().getSessionId()));
    }

    @Test
    public void changePasswordFromSettingsLogsInWithNewOne() throws Exception {
        Backend.User user = user("13800000032", "old123");
        // A cached phone login with the old password lets startApp reach the main page, from which
        // the settings are opened.
        AccountModel account = AccountModel.getInstance();
        account.setLoginType(1);
        account.setLoginName("13800000032");
        account.setLoginPwd("old123");
        account.writeToCache();
        AppConfig.saveHaveLauncher(true);
        startApp(2500);
        run("tap ll_tab_me", "tap rl_me_set_up", "tap change_password_rel", "tap btn_get_code");
        run("type et_modify_code " + backend.codes.get("rst_pass/13800000032"), "type et_modify_pass new456",
                "tap tv_modify_login", "wait 1500");
        assertTrue(device.screen().contains("fragment NewSettingFragment"));
        assertEquals("new456", user.password);
        // The cached password follows the change, so the next stored login uses new456.
        assertEquals("new456", AccountModel.getInstance().getLoginPwd());
    }

    @Test
    public void forgotPasswordForUnknownPhoneShowsMessage() throws Exception {
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap forget_password", "type et_forget_phone 13800000039", "tap btn_forget_code");
        assertTrue(device.toasts.contains("该手机号未注册"));
        // No code is stored for a phone the backend does not know.
        assertEquals(null, backend.codes.get("rst_pass/13800000039"));
    }
}
