/*
 * Drives the identity check through the app's screens and then reads the backend's audit record
 * for the logged-in user. One test passes the face check by setting facePassed on the audit
 * between two visits. Another fills in a name and an ID number and uploads three ID photos. The
 * last submits incomplete and malformed data. The audit's status tells these outcomes apart: 1
 * after the face check, 3 after the photo submission, and 0 when nothing was accepted.
 */
package com.torvelix.live.module.account;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import backend.Backend;
import backend.IdentityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IdentityTest extends AppTest {
    /** A picture file on this machine, as the user hands it to the gallery and the camera. */
    private static final String PHOTO = "src/test/resources/photo.jpg";

    @Test
    public void faceCheckOffersAlipayAndItsStoredNumberIsQueriedOnReturn() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.Audit audit = IdentityRoutes.audit(u);
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap apply_anchor_ll", "tap commit", "wait 1000");
        assertTrue(device.screen().contains("是否下载并安装支付宝完成认证?"));
        // The number the app kept for the face check is the one the audit issued, and the return
        // visit queries that number.
        assertEquals(audit.bizNo, AppConfig.getBizNo());
        run("tap 算了", "tap iv_back");
        audit.facePassed = true; // Alipay's part: the face check of that number passed
        // On return, the stored number is queried; because facePassed is now set, the app lands on
        // the main page and the audit moves to status 1.
        run("tap apply_anchor_ll", "wait 1500");
        assertEquals("MainActivityV2", topName());
        String screen = device.screen();
        assertTrue(screen.contains("toast: 认证成功"));
        assertTrue(screen.contains("apply_anchor_ll AppCompatTextView \"审核中\""));
        assertEquals(1, audit.status);
    }

    @Test
    public void idPhotosFromGalleryAndCameraAreSubmittedForReviewAndALaterLaunchLogsIn() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.Audit audit = IdentityRoutes.audit(u);
        startApp(2500);
        // The leading allow answers a permission request that is already pending. In
        // lv_personal_lsit, item 1 takes the gallery path for the front and back photos. Item 0
        // takes the camera path for the hand-held photo, which is why a CAMERA request shows up
        // next.
        run("allow", "tap ll_tab_me", "wait 1000", "tap apply_anchor_ll", "tap identify", "wait 1000",
                "tap rl_identity_nickname", "type phone_number 张三", "tap base_title_right_btn", "wait 1000",
                "tap rl_identity_number", "type phone_number 11010119900307123x", "tap base_title_right_btn", "wait 1000",
                "tap rl_identity_phone_front", "item lv_personal_lsit 1", "answer " + PHOTO, "wait 1000",
                "tap rl_identity_phone_background", "item lv_personal_lsit 1", "answer " + PHOTO, "wait 1000",
                "tap rl_identity_hand", "item lv_personal_lsit 0");
        assertTrue(device.screen().contains("-- permission request (allow | deny): android.permission.CAMERA"));
        run("allow", "answer " + PHOTO, "wait 1000");
        assertTrue(device.screen().contains("tv_identity_phone_hand_state AppCompatTextView \"已上传\""));
        run("tap base_title_right_btn", "wait 1500");
        assertEquals("MainActivityV2", topName());
        String screen = device.screen();
        assertTrue(screen.contains("toast: 提交成功"));
        assertTrue(screen.contains("apply_anchor_ll AppCompatTextView \"审核中\""));
        assertEquals("张三", audit.trueName);
        // The number was typed with a lowercase x and reaches the audit with an uppercase X.
        assertEquals("11010119900307123X", audit.identityCard);
        assertEquals(new HashSet<>(Arrays.asList("front", "reverse", "hand")), audit.images.keySet());
        // The upload stored for the hand image holds as many bytes as the photo file on disk.
        assertEquals(new File(PHOTO).length(), backend.uploads.get(audit.images.get("hand")).length);
        assertEquals(3, audit.status);

        int sessions = backend.sessions.size();
        // Two backs leave the app, and a fresh launch logs in from the stored account, which the
        // backend counts as one more session.
        run("back", "back", "launch", "wait 2500");
        assertEquals("MainActivityV2", topName());
        assertEquals(sessions + 1, backend.sessions.size());
    }

    @Test
    public void unpassedFaceCheckIncompleteAuditAndBadIdNumberAreRefused() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.Audit audit = IdentityRoutes.audit(u);
        startApp(2500);
        // Declining the install prompt leaves facePassed false, so the second visit stays on
        // ZhiMaIdentityActivity.
        run("tap ll_tab_me", "wait 1000", "tap apply_anchor_ll", "tap commit", "wait 1000", "tap 算了", "tap iv_back",
                "tap apply_anchor_ll", "wait 1500");
        assertEquals("ZhiMaIdentityActivity", topName());
        run("tap identify", "wait 1000", "tap base_title_right_btn", "wait 1000");
        assertEquals("IdentityActivity", topName());
        assertTrue(device.screen().contains("toast: 请填写真实姓名"));
        // Ten digits fail the format check: the field still reads as unfilled, and the audit keeps
        // its empty number and status 0.
        run("tap rl_identity_number", "type phone_number 1101011990", "tap base_title_right_btn", "wait 1000");
        String screen = device.screen();
        assertTrue(screen.contains("toast: 身份证号码格式不正确"));
        assertTrue(screen.contains("tv_identity_number AppCompatTextView \"未填写\""));
        assertEquals("", audit.identityCard);
        assertEquals(0, audit.status);
    }
}
