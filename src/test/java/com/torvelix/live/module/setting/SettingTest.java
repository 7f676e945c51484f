/*
 * Tests the settings area end to end. Each test reaches it through openSettings, which logs in a
 * user, starts the app, opens the Me tab and taps the settings row. Each test then drives the UI
 * with scripted steps and checks the screen, the toasts and the records the backend holds. The
 * tests cover the push switch, cache clearing, password change, feedback with pictures, the help
 * page, logout and the refusal of a stale session, the download service's progress reports, and
 * the picture preview. Helpers create sized files, read a TextView's text and send raw API POSTs
 * carrying a session id.
 */
package com.torvelix.live.module.setting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.setting.activies.PreViewActivity;
import com.torvelix.live.service.DownloadService;
import com.torvelix.live.utils.bga.BGABanner;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import backend.Backend;
import backend.SettingRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AppTest {

    /**
     * Test resource image used as the picked picture. The feedback test compares the backend's
     * stored upload byte for byte against this file.
     */
    private static final String PHOTO = "src/test/resources/photo.jpg";

    /** A logged-in user: the app started, Me tab, settings row. */
    private Backend.User openSettings() throws Exception {
        Backend.User user = loggedIn();
        startApp(2500);
        // The Me tab must be opened first, since the settings row is tapped from there.
        run("tap ll_tab_me", "tap rl_me_set_up");
        return user;
    }

    /**
     * Writes a zero-filled file of the given size under dir, so the cache has a known non-zero
     * size. A nested name such as img/a.jpg lands in a subfolder. An existing file is overwritten,
     * because Files.write truncates by default.
     */
    private static File file(File dir, String name, int size) throws Exception {
        File f = new File(dir, name);
        // Parent folders are created first, because Files.write throws NoSuchFileException when
        // the folder is missing.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /**
     * The view found by id is cast to TextView, so an id naming any other view type throws
     * ClassCastException.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void settingsPushSwitchClearCacheAndService() throws Exception {
        Backend.User user = openSettings();
        // A 3000-byte file under the cache dir gives the cache a non-zero size before it is
        // cleared.
        File cached = file(device.top().getCacheDir(), "img/a.jpg", 3000);
        run("tap tb_set_push");
        // Toggling push must store allow_system_msg as "1" on the backend's user record.
        assertEquals("1", user.extra.get("allow_system_msg"));
        run("tap rl_set_cache", "tap service_rel");
        assertEquals("0B", text("tv_set_cache"));
        assertFalse(cached.exists());
        // The toasts are joined into one string, so "官方客服" counts when it appears anywhere inside
        // any toast.
        assertTrue(String.join("\n", device.toasts).contains("官方客服"));
    }

    @Test
    public void clearingCacheEmptiesBothCachesAndKeepsOtherFiles() throws Exception {
        openSettings();
        Activity a = device.top();
        // Files are planted in three places: the files dir, the internal cache two folders deep,
        // and the external cache. Clearing must empty both caches and leave the files dir alone.
        File kept = file(a.getFilesDir(), "keep.txt", 10);
        File inner = file(a.getCacheDir(), "glide/x/1.bin", 2048);
        File outer = file(a.getExternalCacheDir(), "2.bin", 1024);
        run("tap rl_set_cache");
        assertEquals("0B", text("tv_set_cache"));
        // The glide/x folder is checked too, so a clear that deleted only files and left folders
        // would fail.
        assertFalse(inner.exists() || inner.getParentFile().exists() || outer.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void changePasswordFromSettingsRefusesWrongCode() throws Exception {
        Backend.User user = openSettings();
        run("tap change_password_rel");
        assertEquals(user.phone, text("et_modify_phone"));
        run("tap btn_get_code");
        String code = backend.codes.get("rst_pass/" + user.phone);
        // The wrong code is picked to differ from the one the backend issued under
        // rst_pass/<phone>. If the issued code is 0000 the test types 1111, otherwise it types
        // 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        run("type et_modify_code " + wrong, "type et_modify_pass new456", "tap tv_modify_login", "wait 1000");
        assertTrue(device.toasts.contains("验证码错误"));
        // The stored password must still be abc123, the user's password before the attempt.
        assertEquals("abc123", user.password);
        // After the refusal the password form stays on screen.
        assertTrue(device.screen().contains("fragment ModifyPasswordFragment"));
    }

    @Test
    public void feedbackSendsTextTypeAndPictures() throws Exception {
        Backend.User user = openSettings();
        // Opinion type item 1 is expected to read 程序错误.
        run("tap message_take_rel", "tap choose_comment_type_rel", "item lv_opinion_types 1");
        assertEquals("程序错误", text("choose_type"));
        // A picture is added twice, through the menu rows item_middle1 and then item_middle2. One
        // is deleted before publishing, so exactly one should be uploaded.
        run("type content_edit 视频卡顿", "tap add_iv", "tap item_middle1", "answer " + PHOTO);
        run("tap add_iv", "tap item_middle2", "allow", "answer " + PHOTO); // the camera's permission is asked first
        // The counter shows the number of chosen pictures over the limit of four.
        assertEquals("2/4", text("pic_num"));
        run("tap delete_iv");
        assertEquals("1/4", text("pic_num"));
        run("tap publish_tv", "wait 1000");
        assertTrue(device.toasts.contains("发布成功"));
        assertTrue(device.screen().contains("fragment NewSettingFragment"));
        SettingRoutes.Feedback f = SettingRoutes.feedback(user).get(0);
        assertEquals(Arrays.asList("视频卡顿", "程序错误", "2"), Arrays.asList(f.content, f.type, f.clientType));
        assertEquals(1, f.pictures.size());
        // The stored picture path's last segment, after the final slash, is the key under which
        // the backend kept the upload. For example, a path ending in /abc.jpg looks up abc.jpg.
        String name = f.pictures.get(0).substring(f.pictures.get(0).lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(new File(PHOTO).toPath()), backend.uploads.get(name));
    }

    @Test
    public void feedbackIsRefusedWithoutTextOrTypeAndSentWithoutPictures() throws Exception {
        Backend.User user = openSettings();
        run("tap message_take_rel", "tap publish_tv");
        assertTrue(device.toasts.contains("请输入意见内容"));
        run("type content_edit 视频卡顿", "tap publish_tv");
        assertTrue(device.toasts.contains("请选择问题类型"));
        assertEquals("PublishCommentActivity", topName());
        assertTrue(SettingRoutes.feedback(user).isEmpty());
        run("tap choose_comment_type_rel", "item lv_opinion_types 0", "tap publish_tv", "wait 1000");
        SettingRoutes.Feedback f = SettingRoutes.feedback(user).get(0);
        // Opinion type item 0 is expected to read 功能建议.
        assertEquals(Arrays.asList("视频卡顿", "功能建议"), Arrays.asList(f.content, f.type));
        assertTrue(f.pictures.isEmpty());
    }

    @Test
    public void problemsPageLoadsTheQuestionPage() throws Exception {
        openSettings();
        run("tap problem_rel");
        // The backend serves the question page at this URL. The test checks both that the WebView
        // loads this exact URL and that the page body contains 常见问题.
        String url = backend.url() + "/question.html";
        String screen = device.screen();
        assertTrue(screen.contains("fragment QuestionFragment"));
        assertTrue(screen.contains("web_view WebView url " + url));
        try (InputStream in = new URL(url).openStream()) {
            // The delimiter \A makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("常见问题"));
        }
    }

    @Test
    public void logoutEndsSessionAndOpensLoginPage() throws Exception {
        Backend.User user = openSettings();
        // The online status is set to "1" first, so the final check proves that logout changed it
        // to "4".
        user.onlineStatus = "1";
        String session = AccountModel.getInstance().getSessionId();
        // Precondition: the NIM client is logged in before logout.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        run("tap exit_app_btn_tv", "tap rl_login_out", "wait 2000");
        assertEquals("LoginActivity", topName());
        assertTrue(device.toasts.contains("退出成功"));
        // The session id read before logout must be gone from the backend's session map.
        assertNull(backend.sessions.get(session));
        assertFalse(AccountModel.getInstance().isLogin());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertEquals("4", user.onlineStatus);
    }

    @Test
    public void oldSessionIsRefusedAfterLogout() throws Exception {
        openSettings();
        String session = AccountModel.getInstance().getSessionId();
        // A code of 0 in the reply envelope marks success, which shows the session works before
        // logout.
        assertTrue(post("user/get_my_infor", session).contains("\"code\":0"));
        run("tap exit_app_btn_tv", "tap rl_login_out", "wait 2000");
        // After logout the same session must be refused both by the profile call and by the
        // feedback call.
        assertTrue(post("user/get_my_infor", session).contains("\"code\":" + Backend.ERROR_SESSION_INVALID));
        assertTrue(post("feeds/feedsback?content=hi", session).contains("\"code\":" + Backend.ERROR_SESSION_INVALID));
    }

    private String post(String path, String session) throws Exception {
        // The session_id parameter is joined with & when the path already has a query, and with ?
        // otherwise. For example, feeds/feedsback?content=hi becomes
        // feeds/feedsback?content=hi&session_id=<id>.
        String sep = path.contains("?") ? "&" : "?";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/api/" + path + sep + "session_id=" + session).openConnection();
        c.setRequestMethod("POST");
        // The raw reply body is returned whole, and callers match the code by substring. An HTTP
        // error status (4xx or 5xx) makes getInputStream throw instead.
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void downloadServiceFetchesFileAndReportsProgress() throws Exception {
        openSettings();
        byte[] apk = new byte[100 * 1024];
        // Fills 100 KiB with the byte pattern 0 to 255, repeating, because (byte) 256 wraps to 0.
        // A truncated or reordered download then fails the byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        // Bytes stored under app-2.apk are what the test expects the URL /files/app-2.apk to
        // return.
        backend.uploads.put("app-2.apk", apk);
        Context context = device.top();
        UIHelper.openDownLoadService(context, backend.url() + "/files/app-2.apk", "新版本");
        // A second client of the same service hears its progress and its end.
        final List<Object> reports = new ArrayList<>();
        Intent intent = new Intent(context, DownloadService.class);
        // Binding after the download has started attaches a second listener through the binder.
        // Every value the service reports is appended to reports.
        context.bindService(intent, new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadService.DownloadBinder) service).addCallback(reports::add);
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        run("wait 1500");
        // The last report must be the finished File, named after the title plus .apk, with the
        // same bytes as the served file.
        Object end = reports.get(reports.size() - 1);
        assertTrue(end instanceof File);
        assertEquals("新版本.apk", ((File) end).getName());
        assertArrayEquals(apk, Files.readAllBytes(((File) end).toPath()));
        // More than two reports, with 100 second to last, means progress arrived before the final
        // 100 and the File came after it.
        assertTrue(reports.size() > 2);
        // The boxed 100 equals the report only if the report is an Integer.
        assertEquals(100, reports.get(reports.size() - 2));
    }

    @Test
    public void previewPageShowsChosenPictures() throws Exception {
        openSettings();
        Activity settings = device.top();
        // Two 100-byte files under the files dir are passed as the chooseList extra. The banner is
        // then moved to item 1 and must hold two items.
        ArrayList<ImageItem> pics = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageItem item = new ImageItem();
            item.path = file(settings.getFilesDir(), "p" + i + ".jpg", 100).getAbsolutePath();
            pics.add(item);
        }
        settings.startActivity(new Intent(settings, PreViewActivity.class).putExtra("chooseList", pics));
        run("wait 500", "item banner_preview_background 1");
        assertEquals("PreViewActivity", topName());
        assertEquals(2, ((BGABanner) device.find("banner_preview_background")).getItemCount());
        run("tap iv_preview_left");
        // The left button closes the preview and returns to CommonActivity.
        assertEquals("CommonActivity", topName());
    }
}
