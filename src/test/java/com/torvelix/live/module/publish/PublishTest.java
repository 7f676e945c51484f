package com.torvelix.live.module.publish;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.torvelix.live.AppTest;
import com.torvelix.live.module.action.PublishActionActivity;
import com.torvelix.live.module.invite.AnchorMainActivity;
import com.torvelix.live.module.invite.PublishInviteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends AppTest {

    @Test
    public void inviteWithPhotoIsPublishedForItsValidity() throws Exception {
        Backend.User u = openOwnPage();
        publishInvite(u);
        allow();
        run("type invite_content_edit 周末一起看电影", "tap plus_time_tv", "tap plus_time_tv");
        assertTrue(device.screen().contains("section_time AppCompatTextView \"2.0小时\""));
        File picture = picture("cinema", Color.BLUE);
        choose("从相册选择", picture);
        run("tap publish_tv", "wait 1500");
        assertEquals("AnchorMainActivity", topName());
        assertTrue(device.screen().contains("toast: 发布成功"));
        Backend.Post post = last(u);
        assertEquals(1, post.ptype);
        assertEquals("周末一起看电影", post.content);
        assertEquals(2 * 3600, post.endTime - post.createTime);
        assertEquals(1, post.attachments.size());
        assertEquals(0, post.attachments.get(0).type);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), backend.uploads.get(post.attachments.get(0).name));
    }

    @Test
    public void textPostGoesOutWithoutParts() throws Exception {
        Backend.User u = openOwnPage();
        publishPost(u);
        allow();
        run("type content_edit 今天天气不错", "tap publish_tv", "wait 1500");
        assertEquals("AnchorMainActivity", topName());
        assertTrue(device.screen().contains("toast: 发布成功"));
        Backend.Post post = last(u);
        assertEquals(0, post.ptype);
        assertEquals("今天天气不错", post.content);
        assertEquals(0, post.endTime);
        assertTrue(post.attachments.isEmpty());
    }

    @Test
    public void cameraAndGalleryPicturesComeBackToThePostScreen() throws Exception {
        Backend.User u = openOwnPage();
        publishPost(u);
        allow();
        File shot = picture("shot", Color.RED), saved = picture("saved", Color.GREEN);
        choose("拍照", shot);
        choose("从相册选择", saved);
        assertEquals(2, count(device.screen(), "delete_iv"));
        run("type content_edit 两张照片", "tap publish_tv", "wait 1500");
        Backend.Post post = last(u);
        assertEquals(2, post.attachments.size());
        assertArrayEquals(Files.readAllBytes(shot.toPath()), backend.uploads.get(post.attachments.get(0).name));
        assertArrayEquals(Files.readAllBytes(saved.toPath()), backend.uploads.get(post.attachments.get(1).name));
    }

    @Test
    public void noTextIsRefusedAndValidityStaysWithinHalfAnHourTo24Hours() throws Exception {
        Backend.User u = openOwnPage();
        int posts = backend.posts.size();
        publishInvite(u);
        allow();
        run("tap publish_tv");
        assertTrue(device.screen().contains("toast: 请输入动态内容"));
        run("tap minus_time_tv");
        assertTrue(device.screen().contains("toast: 有效时间最少0.5小时"));
        for (int i = 0; i < 25; i++) run("tap plus_time_tv");
        String screen = device.screen();
        assertTrue(screen, screen.contains("section_time AppCompatTextView \"24.0小时\""));
        assertTrue(screen, screen.contains("toast: 有效时间最多24小时"));
        run("type invite_content_edit 整天有空", "tap publish_tv", "wait 1500");
        assertEquals(posts + 1, backend.posts.size());
        Backend.Post post = last(u);
        assertEquals(24 * 3600, post.endTime - post.createTime);
    }

    @Test
    public void invitesTakeUpToThreePicturesAndPostsUpToNine() throws Exception {
        Backend.User u = openOwnPage();
        File picture = picture("one", Color.YELLOW);
        publishInvite(u);
        allow();
        for (int i = 0; i < 3; i++) choose("从相册选择", picture);
        run("tap add_iv");
        assertTrue(device.screen().contains("toast: 最多可以上传3张图片"));
        run("tap iv_title_left");
        publishPost(u);
        for (int i = 0; i < 9; i++) choose("从相册选择", picture);
        run("tap add_iv");
        String screen = device.screen();
        assertTrue(screen.contains("toast: 最多可以上传9张图片"));
        run("type content_edit 九张", "tap publish_tv", "wait 2000");
        assertEquals(9, last(u).attachments.size());
    }

    /** A logged-in user on the own page. */
    private Backend.User openOwnPage() throws Exception {
        Backend.User u = loggedIn();
        startApp(2500);
        device.top().startActivity(new Intent(device.top(), AnchorMainActivity.class).putExtra("mid", u.mid));
        run("wait 1000");
        return u;
    }

    private void publishInvite(Backend.User u) throws Exception {
        Intent intent = PublishInviteActivity.newIntent(device.top());
        intent.putExtra("Longitude", 116.4).putExtra("Latitude", 39.9).putExtra("mid", u.mid);
        device.top().startActivityForResult(intent, 1111);
        run("wait 1000");
    }

    private void publishPost(Backend.User u) throws Exception {
        Intent intent = PublishActionActivity.newIntent(device.top());
        intent.putExtra("Longitude", 116.4).putExtra("Latitude", 39.9).putExtra("mid", u.mid);
        device.top().startActivityForResult(intent, 1001);
        run("wait 1000");
    }

    /** Adds a picture through the "+" cell: the camera or the gallery hands back the file. */
    private void choose(String from, File picture) throws Exception {
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        run("tap add_iv", "tap " + from);
        Activity top = device.top();
        ShadowActivity.IntentForResult sent = shadowOf(top).getNextStartedActivityForResult();
        if (from.equals("拍照")) {
            Files.copy(picture.toPath(), new File(((Uri) sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            shadowOf(top).receiveResult(sent.intent, Activity.RESULT_OK, null);
        } else {
            shadowOf(top).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        run("wait 1000");
    }

    /** The user grants what Android's permission dialog asks. */
    private void allow() throws Exception {
        Activity top = device.top();
        ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
        shadowOf(top).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        run("wait 300");
    }

    /** The device's media scanner, which Robolectric lacks: a camera's file Uri stays as it is. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File picture(String name, Color color) throws Exception {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 16, 12);
        File file = File.createTempFile(name, ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private Backend.Post last(Backend.User u) {
        Backend.Post found = null;
        for (Backend.Post p : backend.posts) if (p.mid == u.mid) found = p;
        return found;
    }

    private static int count(String text, String word) {
        return text.split(word, -1).length - 1;
    }
}
