package com.torvelix.live.module.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.IdentityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IdentityTest extends AppTest {

    @Test
    public void faceCheckOffersAlipayAndItsStoredNumberIsQueriedOnReturn() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.Audit audit = IdentityRoutes.audit(u);
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap apply_anchor_ll", "tap commit", "wait 1000");
        assertTrue(device.screen().contains("是否下载并安装支付宝完成认证?"));
        assertEquals(audit.bizNo, AppConfig.getBizNo());
        run("tap 算了", "tap iv_back");
        audit.facePassed = true; // Alipay's part: the face check of that number passed
        run("tap apply_anchor_ll", "wait 1500");
        assertEquals("MainActivityV2", topName());
        String screen = device.screen();
        assertTrue(screen.contains("toast: 认证成功"));
        assertTrue(screen.contains("apply_anchor_ll AppCompatTextView \"审核中\""));
        assertEquals(1, audit.status);
    }

    @Test
    public void identityIsFilledFromCameraAndGalleryAndSubmittedForReview() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.Audit audit = IdentityRoutes.audit(u);
        openIdentity();
        run("tap rl_identity_nickname", "type phone_number 张三", "tap base_title_right_btn", "wait 1000",
                "tap rl_identity_number", "type phone_number 11010119900307123x", "tap base_title_right_btn", "wait 1000");
        photo("rl_identity_phone_front", 0);
        photo("rl_identity_phone_background", 1);
        photo("rl_identity_hand", 1);
        String screen = device.screen();
        assertEquals("IdentityActivity", topName());
        assertTrue(screen.contains("tv_identity_nickname AppCompatTextView \"已填写\""));
        assertTrue(screen.contains("tv_identity_number AppCompatTextView \"已填写\""));
        assertTrue(screen.contains("tv_identity_phone_hand_state AppCompatTextView \"已上传\""));
        run("tap base_title_right_btn", "wait 1500");
        assertEquals("MainActivityV2", topName());
        screen = device.screen();
        assertTrue(screen.contains("toast: 提交成功"));
        assertTrue(screen.contains("apply_anchor_ll AppCompatTextView \"审核中\""));
        assertEquals("张三", audit.trueName);
        assertEquals("11010119900307123X", audit.identityCard);
        assertEquals(new HashSet<>(Arrays.asList("front", "reverse", "hand")), audit.images.keySet());
        assertTrue(backend.uploads.get(audit.images.get("front")).length > 0);
        assertEquals(3, audit.status);
    }

    @Test
    public void unpassedFaceCheckIncompleteAuditAndBadIdNumberAreRefused() throws Exception {
        Backend.User u = loggedIn();
        IdentityRoutes.Audit audit = IdentityRoutes.audit(u);
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap apply_anchor_ll", "tap commit", "wait 1000", "tap 算了", "tap iv_back",
                "tap apply_anchor_ll", "wait 1500");
        assertEquals("ZhiMaIdentityActivity", topName());
        run("tap identify", "wait 1000", "tap base_title_right_btn", "wait 1000");
        assertEquals("IdentityActivity", topName());
        assertTrue(device.screen().contains("toast: 请填写真实姓名"));
        run("tap rl_identity_number", "type phone_number 1101011990", "tap base_title_right_btn", "wait 1000");
        String screen = device.screen();
        assertTrue(screen.contains("toast: 身份证号码格式不正确"));
        assertTrue(screen.contains("tv_identity_number AppCompatTextView \"未填写\""));
        assertEquals("", audit.identityCard);
        assertEquals(0, audit.status);
    }

    private void openIdentity() throws Exception {
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap apply_anchor_ll", "tap identify", "wait 1000");
        assertEquals("IdentityActivity", topName());
        grantAsked(); // the storage that the screen asks for on opening
    }

    /**
     * Takes a photo for a row (choice 0: camera, 1: gallery). What the other app does is played
     * here: the camera writes the picture where it is asked to, the gallery hands back its Uri.
     */
    private void photo(String row, int choice) throws Exception {
        run("tap " + row, "item lv_personal_lsit " + choice);
        Activity top = device.top();
        if (choice == 0 && top.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            grantAsked();
        }
        String action = choice == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_CHOOSER;
        ShadowActivity.IntentForResult sent;
        do {
            sent = shadowOf(top).getNextStartedActivityForResult();
        } while (!action.equals(sent.intent.getAction()));
        File picture = choice == 0 ? new File(((Uri) sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(top.getCacheDir(), "gallery_" + row + ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(top).receiveResult(sent.intent, Activity.RESULT_OK, choice == 0 ? null : new Intent().setData(Uri.fromFile(picture)));
        run("wait 1000");
    }

    /** The user grants what Android's permission dialog asks, and Android hands the answer back. */
    private void grantAsked() throws Exception {
        Activity top = device.top();
        ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
        shadowOf(top).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        run("wait 300");
    }
}
