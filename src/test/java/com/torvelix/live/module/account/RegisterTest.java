/*
 * Registers from the register side of the login page and checks the user and session the backend
 * ends up with. It also checks the server's refusal messages and the agreement page. Codes are
 * read from the backend's codes map under reg/ followed by the phone.
 */
package com.torvelix.live.module.account;

import android.widget.TextView;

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
        assertEquals("ProfileEditActivity", topName());
        Backend.User user = backend.userByPhone("13800000001");
        assertEquals("abc123", user.password);
        AccountModel account = AccountModel.getInstance();
        assertTrue(account.isLogin());
        // The new account is already logged in, and its session maps to the registered user's mid.
        assertEquals(user.mid, (int) backend.sessions.get(account.getSessionId()));
    }

    @Test
    public void registeredPhoneAndWrongCodeShowTheServerMessage() throws Exception {
        // A user already holding this phone makes the code request fail.
        backend.newUser().phone = "13800000002";
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap register_ll", "type phone_number 13800000002", "tap get_code_btn");
        assertTrue(device.toasts.contains("该手机号已注册"));
        assertNull(backend.codes.get("reg/13800000002"));
        assertEquals("获取验证码", ((TextView) device.find("get_code_btn")).getText().toString()); // no countdown for a code not sent

        run("type phone_number 13800000003", "tap get_code_btn");
        // Adds one to the real code modulo 10000 and pads it to four digits, so the result always
        // differs from the real code: 0421 gives 0422, and 9999 gives 0000.
        String wrong = String.format("%04d", (Integer.parseInt(backend.codes.get("reg/13800000003")) + 1) % 10000);
        run("type phone_code " + wrong, "type password abc123", "tap commit", "wait 1000");
        assertTrue(device.toasts.contains("验证码错误"));
        assertEquals("LoginActivity", topName());
        // The refused code left no user behind for that phone.
        assertNull(backend.userByPhone("13800000003"));
    }

    @Test
    public void agreementOpensFromRegisterSide() throws Exception {
        AppConfig.saveHaveLauncher(true);
        startApp(1500);
        run("tap register_ll", "tap privacy_service");
        String screen = device.screen();
        assertTrue(screen.contains("fragment WebFragment"));
        // The agreement page loads from the backend's own url followed by /agreement.
        assertTrue(screen.contains("web_view WebView url " + backend.url() + "/agreement"));
        assertEquals("用户协议", ((TextView) device.find("base_title_text")).getText().toString());
        // Back returns to LoginFragment2 rather than leaving the login page.
        run("back");
        assertTrue(device.screen().contains("fragment LoginFragment2"));
    }
}
