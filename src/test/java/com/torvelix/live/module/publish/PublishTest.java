/*
 * Publishes invites and ordinary posts from the anchor's own page and checks what reaches the
 * server. Pictures come from temporary JPEG files handed back through the camera or gallery with
 * the answer step. Uploads are compared byte for byte with those files, and the post is found as
 * the user's last in backend.posts. Invites carry a validity that becomes endTime minus
 * createTime. The tests also cover the empty text refusal, the half hour to 24 hour validity range
 * and the picture limits.
 */
package com.torvelix.live.module.publish;

import com.torvelix.live.module.invite.PageTest;

import org.junit.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PublishTest extends PageTest {

    @Test
    public void inviteWithPhotoIsPublishedForItsValidity() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        publishInvite();
        run("allow");
        // Two taps on plus bring the validity to 2.0 hours, which publishing turns into endTime −
        // createTime = 7200 s.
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
        assertTrue(device.screen().contains("周末一起看电影"));
        assertEquals(1, post.attachments.size());
        assertEquals(0, post.attachments.get(0).type);
        // Uploads are keyed by the attachment's name, and the bytes match the file exactly.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), backend.uploads.get(post.attachments.get(0).name));
    }

    @Test
    public void textPostGoesOutWithoutParts() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        publishPost();
        run("allow");
        run("type content_edit 今天天气不错", "tap publish_tv", "wait 1500");
        assertEquals("AnchorMainActivity", topName());
        assertTrue(device.screen().contains("toast: 发布成功"));
        Backend.Post post = last(u);
        assertEquals(0, post.ptype);
        assertEquals("今天天气不错", post.content);
        assertTrue(device.screen().contains("今天天气不错"));
        // An ordinary post is stored with endTime 0 and no attachments.
        assertEquals(0, post.endTime);
        assertTrue(post.attachments.isEmpty());
    }

    @Test
    public void cameraAndGalleryPicturesComeBackToThePostScreen() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        publishPost();
        run("allow");
        File shot = picture("shot", Color.RED), saved = picture("saved", Color.GREEN);
        choose("拍照", shot);
        choose("从相册选择", saved);
        // Each added picture gets its own delete button, so two occurrences mean two pictures.
        assertEquals(2, count(device.screen(), "delete_iv"));
        run("type content_edit 两张照片", "tap publish_tv", "wait 1500");
        Backend.Post post = last(u);
        assertEquals(2, post.attachments.size());
        // Attachments keep the order the pictures were added: the camera shot first, then the
        // gallery one.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), backend.uploads.get(post.attachments.get(0).name));
        assertArrayEquals(Files.readAllBytes(saved.toPath()), backend.uploads.get(post.attachments.get(1).name));
    }

    @Test
    public void noTextIsRefusedAndValidityStaysWithinHalfAnHourTo24Hours() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        // Taken before publishing so the check below can show that only one post was made despite
        // the refused attempts.
        int posts = backend.posts.size();
        publishInvite();
        run("allow");
        run("tap publish_tv");
        assertTrue(device.screen().contains("toast: 请输入动态内容"));
        // Going below the minimum is refused with a toast instead of lowering the value.
        run("tap minus_time_tv");
        assertTrue(device.screen().contains("toast: 有效时间最少0.5小时"));
        // 25 taps overshoot on purpose; the value stops at 24.0 and the maximum toast appears.
        for (int i = 0; i < 25; i++) run("tap plus_time_tv");
        String screen = device.screen();
        assertTrue(screen, screen.contains("section_time AppCompatTextView \"24.0小时\""));
        assertTrue(screen, screen.contains("toast: 有效时间最多24小时"));
        run("type invite_content_edit 整天有空", "tap publish_tv", "wait 1500");
        assertEquals(posts + 1, backend.posts.size());
        Backend.Post post = last(u);
        // The capped 24 hours is what gets published: 24 × 3600 = 86400 s.
        assertEquals(24 * 3600, post.endTime - post.createTime);
    }

    @Test
    public void invitesTakeUpToThreePicturesAndPostsUpToNine() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        File picture = picture("one", Color.YELLOW);
        publishInvite();
        run("allow");
        // A clip recorded and taken out again leaves room for three pictures, not four.
        run("tap add_iv", "tap 拍摄视频", "hold start1_recoding_btn 2000", "wait 1000", "tap done_btn", "wait 2500", "tap delete_iv");
        for (int i = 0; i < 3; i++) choose("从相册选择", picture);
        // A fourth add is refused with the three-picture toast.
        run("tap add_iv");
        assertTrue(device.screen().contains("toast: 最多可以上传3张图片"));
        // Leaves the invite screen so the ordinary post screen starts with no pictures.
        run("tap iv_title_left");
        publishPost();
        for (int i = 0; i < 9; i++) choose("从相册选择", picture);
        // A tenth add is refused with the nine-picture toast, and all nine are published.
        run("tap add_iv");
        String screen = device.screen();
        assertTrue(screen.contains("toast: 最多可以上传9张图片"));
        run("type content_edit 九张", "tap publish_tv", "wait 2000");
        assertEquals(9, last(u).attachments.size());
    }

    private void publishInvite() throws Exception {
        run("tap publish_invite_rel3", "wait 1000");
    }

    private void publishPost() throws Exception {
        run("tap anchor_publish_rel", "wait 1000");
    }

    /** Adds a picture through the "+" cell: the camera or the gallery hands back the file. */
    private void choose(String from, File picture) throws Exception {
        // The answer step hands the file to whichever picker was chosen.
        run("tap add_iv", "tap " + from, "answer " + picture.getPath(), "wait 500");
    }

    private File picture(String name, Color color) throws Exception {
        // A 16 × 12 image in one solid color, so each call produces a real JPEG file that can be
        // compared with what is uploaded.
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
        // Keeps overwriting, so the result is the user's last post in backend.posts order, or null
        // if there is none.
        for (Backend.Post p : backend.posts) if (p.mid == u.mid) found = p;
        return found;
    }

    private static int count(String text, String word) {
        // Split with limit −1 keeps trailing empty pieces, so occurrences at the end still count:
        // "x delete_iv y delete_iv" gives 3 pieces and a count of 2. The word is taken as a
        // regular expression.
        return text.split(word, -1).length - 1;
    }
}
