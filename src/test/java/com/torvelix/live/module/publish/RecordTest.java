package com.torvelix.live.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.module.action.PublishActionActivity;
import com.torvelix.live.module.invite.AnchorMainActivity;
import com.torvelix.live.module.invite.PublishInviteActivity;
import com.torvelix.live.module.wangyi.activity.NewEnteringAVActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordTest extends AppTest {

    @Test
    public void recordedVideoIsCombinedUploadedAndPostedWithItsCover() throws Exception {
        Backend.User u = openOwnPage();
        Intent intent = PublishActionActivity.newIntent(device.top());
        intent.putExtra("Longitude", 116.4).putExtra("Latitude", 39.9).putExtra("mid", u.mid);
        device.top().startActivityForResult(intent, 1001);
        run("wait 1000");
        run("allow");
        run("tap add_iv", "tap 拍摄视频");
        assertEquals("NewEnteringAVActivity", topName());
        hold("start1_recoding_btn", 3000);
        assertEquals("EditAudioAndVideoActivity", topName());
        assertTrue(device.screen().contains("/00:02\""));
        run("tap done_btn", "wait 2500");
        assertEquals("PublishActionActivity", topName());
        run("type content_edit 我的视频", "tap publish_tv", "wait 1500");
        assertTrue(device.screen().contains("toast: 发布成功"));
        Backend.Post post = last(u);
        assertEquals(1, post.attachments.size());
        Backend.Attachment video = post.attachments.get(0);
        assertEquals(2, video.type);
        assertTrue(new String(backend.uploads.get(video.name)).startsWith("NEMEDIA video"));
        assertTrue(video.cover.startsWith(backend.url() + "/files/"));
    }

    @Test
    public void voiceClipIsHeardBackCommittedAndPublishedWithTheInvite() throws Exception {
        Backend.User u = openOwnPage();
        Intent intent = PublishInviteActivity.newIntent(device.top());
        intent.putExtra("Longitude", 116.4).putExtra("Latitude", 39.9).putExtra("mid", u.mid);
        device.top().startActivityForResult(intent, 1111);
        run("wait 1000");
        run("allow");
        run("tap add_iv", "tap 录制音频");
        hold("start1_recoding_btn", 3000);
        run("tap 试听");
        assertEquals("EditAudioActivity", topName());
        assertTrue(device.screen().contains("/00:02\""));
        run("tap done_btn", "wait 1500");
        assertEquals("PublishInviteActivity", topName());
        assertTrue(device.screen().contains("audio_bg_rel"));
        run("type invite_content_edit 听听我的声音", "tap publish_tv", "wait 1500");
        Backend.Post post = last(u);
        assertEquals(1, post.ptype);
        assertEquals(1, post.attachments.get(0).type);
        assertTrue(backend.uploads.get(post.attachments.get(0).name).length > 2 * 12000);
    }

    @Test
    public void pageCoverVideoIsRecordedAndUploaded() throws Exception {
        Backend.User u = openOwnPage();
        AppConfig.saveAudioAndVideoType("2");
        device.top().startActivityForResult(new Intent(device.top(), NewEnteringAVActivity.class)
                .putExtra("MediaType", 0).putExtra("fromType", 2), 1000);
        run("wait 1000");
        int uploads = backend.uploads.size();
        hold("start1_recoding_btn", 2000);
        run("tap done_btn", "wait 3000");
        assertEquals("AnchorMainActivity", topName());
        assertEquals(uploads + 1, backend.uploads.size());
    }

    @Test
    public void videoStopsAt15SecondsAndVoiceAt30() throws Exception {
        openOwnPage();
        device.top().startActivity(new Intent(device.top(), NewEnteringAVActivity.class).putExtra("MediaType", 0));
        run("wait 1000");
        hold("start1_recoding_btn", 16500);
        assertEquals("EditAudioAndVideoActivity", topName());
        assertTrue(device.screen().contains("/00:15\""));
        run("tap back_btn");
        device.top().startActivity(new Intent(device.top(), NewEnteringAVActivity.class).putExtra("MediaType", 1));
        run("wait 1000");
        hold("start1_recoding_btn", 31500);
        run("tap 试听");
        assertTrue(device.screen().contains("/00:30\""));
    }

    /** A logged-in user on the own page. */
    private Backend.User openOwnPage() throws Exception {
        Backend.User u = loggedIn();
        startApp(2500);
        device.top().startActivity(new Intent(device.top(), AnchorMainActivity.class).putExtra("mid", u.mid));
        run("wait 1000");
        return u;
    }

    /** Holds a finger on the view for ms, then lifts it; the microphone hears what is recorded meanwhile. */
    private void hold(String id, int ms) throws Exception {
        View v = device.find(id);
        long start = SystemClock.uptimeMillis(), last = start;
        v.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1, 1, 0));
        while (SystemClock.uptimeMillis() - start < ms) {
            device.settle(100);
            long now = SystemClock.uptimeMillis();
            microphone(now - last);
            last = now;
        }
        v.dispatchTouchEvent(MotionEvent.obtain(start, last, MotionEvent.ACTION_UP, 1, 1, 0));
        run("wait 1000");
    }

    /** The device's microphone, which Robolectric lacks: sound at 96 kbit/s reaches a recorder that records. */
    private void microphone(long ms) throws Exception {
        Activity top = device.top();
        for (Field f : top.getClass().getDeclaredFields()) {
            if (f.getType() != MediaRecorder.class) continue;
            f.setAccessible(true);
            MediaRecorder recorder = (MediaRecorder) f.get(top);
            if (recorder == null || shadowOf(recorder).getState() != ShadowMediaRecorder.STATE_RECORDING) continue;
            try (FileOutputStream out = new FileOutputStream(shadowOf(recorder).getOutputPath(), true)) {
                out.write(new byte[(int) ms * 12]);
            }
        }
    }

    private Backend.Post last(Backend.User u) {
        Backend.Post found = null;
        for (Backend.Post p : backend.posts) if (p.mid == u.mid) found = p;
        return found;
    }
}
