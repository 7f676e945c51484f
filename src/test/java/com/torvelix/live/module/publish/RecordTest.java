/*
 * Records video and voice clips on the simulated device, then checks how they reach the publish
 * screens and the server. A clip made by holding the record button is edited, committed with
 * done_btn, uploaded with a cover picture and attached to the post. One test holds the backend's
 * upload route on a latch to show publishing waits for the upload. Others cover the page cover
 * video, the 15 and 30 second recording limits and the older recorder's editor.
 */
package com.torvelix.live.module.publish;

import com.torvelix.live.module.invite.PageTest;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecordTest extends PageTest {

    @Test
    public void recordedVideoIsCombinedUploadedAndPostedWithItsCover() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        run("tap anchor_publish_rel", "wait 1000");
        run("allow");
        // Finishing before anything is recorded is refused with a toast and leaves the recorder on
        // screen.
        run("tap add_iv", "tap 拍摄视频", "tap finish_btn", "wait 1000");
        assertEquals("NewEnteringAVActivity", topName());
        assertTrue(device.screen().contains("toast: 您还未录制视频"));
        // A 3000 ms hold opens the editor, whose time label shows the clip as 00:02.
        run("hold start1_recoding_btn 3000", "wait 1000");
        assertEquals("EditAudioAndVideoActivity", topName());
        assertTrue(device.screen().contains("/00:02\""));
        // done_btn combines and uploads the clip and returns to the post screen; text is still
        // required before publishing.
        run("tap done_btn", "wait 2500");
        assertEquals("PublishActionActivity", topName());
        run("tap publish_tv");
        assertTrue(device.screen().contains("toast: 请输入动态内容"));
        run("type content_edit 我的视频", "tap publish_tv", "wait 1500");
        assertTrue(device.screen().contains("toast: 发布成功"));
        Backend.Post post = last(u);
        assertEquals(1, post.attachments.size());
        Backend.Attachment video = post.attachments.get(0);
        assertEquals(2, video.type);
        // The recorder writes the same NEMEDIA header format that PageTest.attach serves.
        assertTrue(new String(backend.uploads.get(video.name)).startsWith("NEMEDIA video"));
        assertTrue(video.cover.startsWith(backend.url() + "/files/"));
    }

    @Test
    public void aVideoPostWaitsUntilItsUploadHasEnded() throws Exception {
        Backend.User u = anchor();
        CountDownLatch uploaded = new CountDownLatch(1);
        // Holds every upload until the latch is released, so the video upload is still running
        // when publish is tapped. An interrupt fails the request, and otherwise the file is stored
        // as usual.
        backend.on("upload", req -> {
            try {
                uploaded.await();
            } catch (InterruptedException e) {
                throw new Backend.Fail(1, "中断");
            }
            return backend.store(req.p("object"), "file", req);
        });
        openOwnPage();
        run("tap anchor_publish_rel", "wait 1000", "allow", "tap add_iv", "tap 拍摄视频",
                "hold start1_recoding_btn 3000", "wait 1000", "tap done_btn", "wait 2500");
        int posts = backend.posts.size();
        run("type content_edit 我的视频", "tap publish_tv", "wait 1000");
        // While the upload is held, publishing is refused with a processing toast and no post is
        // created.
        assertTrue(device.screen().contains("toast: 正在处理···请稍等"));
        assertEquals(posts, backend.posts.size());
        uploaded.countDown();
        // Once the latch is released the upload completes, and a second tap on publish succeeds.
        run("wait 1000", "tap publish_tv", "wait 1500");
        assertTrue(device.screen().contains("toast: 发布成功"));
        assertTrue(backend.uploads.containsKey(last(u).attachments.get(0).name));
    }

    @Test
    public void voiceClipIsHeardBackCommittedAndPublishedWithTheInvite() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        run("tap publish_invite_rel3", "wait 1000");
        run("allow");
        // Voice recording uses the same hold-to-record button, and the listen button opens the
        // audio editor instead of the video one.
        run("tap add_iv", "tap 录制音频");
        run("hold start1_recoding_btn 3000", "wait 1000");
        run("tap 试听");
        assertEquals("EditAudioActivity", topName());
        assertTrue(device.screen().contains("/00:02\""));
        run("tap done_btn", "wait 1500");
        assertEquals("PublishInviteActivity", topName());
        // The committed voice clip shows as an audio panel on the invite screen.
        assertTrue(device.screen().contains("audio_bg_rel"));
        run("type invite_content_edit 听听我的声音", "tap publish_tv", "wait 1500");
        Backend.Post post = last(u);
        assertEquals(1, post.ptype);
        assertEquals(1, post.attachments.get(0).type);
        assertTrue(backend.uploads.get(post.attachments.get(0).name).length > 2 * 12000);
    }

    @Test
    public void pageCoverVideoIsRecordedAndUploaded() throws Exception {
        Backend.User u = anchor();
        openOwnPage();
        // Row 3 of the cover menu opens the video recorder; row 2, used below, opens voice
        // recording.
        run("tap take_photo_icon", "item lv_personal_lsit 3", "wait 1000");
        int uploads = backend.uploads.size();
        run("hold start1_recoding_btn 2000", "wait 1000");
        run("tap done_btn", "wait 3000");
        assertEquals("AnchorMainActivity", topName());
        assertEquals(uploads + 2, backend.uploads.size()); // the video and its picture
        // The page's media field now points at an uploaded file.
        assertTrue(u.media.startsWith(backend.url() + "/files/"));
    }

    @Test
    public void videoStopsAt15SecondsAndVoiceAt30() throws Exception {
        anchor();
        openOwnPage();
        run("tap take_photo_icon", "item lv_personal_lsit 3", "wait 1000");
        // A 16.5 s hold stops at the 15 s video limit, and the time label ends in /00:15.
        run("hold start1_recoding_btn 16500", "wait 1000");
        assertEquals("EditAudioAndVideoActivity", topName());
        assertTrue(device.screen().contains("/00:15\""));
        run("tap back_btn");
        run("tap take_photo_icon", "item lv_personal_lsit 2", "wait 1000");
        // A 31.5 s hold stops at the 30 s voice limit.
        run("hold start1_recoding_btn 31500", "wait 1000");
        run("tap 试听");
        assertTrue(device.screen().contains("/00:30\""));
    }

    @Test
    public void theOlderRecordersEditorSnapshotsTheClipItIsHanded() throws Exception {
        loggedIn();
        startApp(2500);
        // Launches the older recorder directly and imports a video, which opens its editor.
        run("launch com.torvelix.live.module.wangyi.activity.EnteringAVActivity", "allow", "tap import_video", "wait 1000");
        assertEquals("EditAVActivity", topName());
        run("tap commit_btn", "wait 1000");
        assertEquals("EnteringAVActivity", topName());
        assertTrue(device.screen().contains("toast: 截图失败:-1")); // nothing is recorded at that path yet
    }

    private Backend.Post last(Backend.User u) {
        Backend.Post found = null;
        // Same lookup as in PublishTest: the user's last post in backend.posts order, or null.
        for (Backend.Post p : backend.posts) if (p.mid == u.mid) found = p;
        return found;
    }
}
