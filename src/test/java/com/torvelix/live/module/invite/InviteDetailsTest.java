/*
 * Checks what the invite details screen and the post viewers show for the anchor's own posts. Each
 * test seeds the server with an anchor and posts, then opens the anchor's own page through
 * PageTest. It taps the invite panel or a feed row and asserts which activity is on top and what
 * its views and intent hold. The steps given to run name view ids or visible text. The waits
 * between them give the app time to load before text is read, so assertions belong after them.
 */
package com.torvelix.live.module.invite;

import android.support.v4.view.ViewPager;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invite details from the page's invite panel, and the viewers a post on the page opens. */
public class InviteDetailsTest extends PageTest {

    @Test
    public void inviteDetailsCountTheReadAndOpenTheAuthorsPage() throws Exception {
        Backend.User me = anchor();
        // ptype 1 makes this post the invite, and PageTest.post gives it an end time two hours
        // after its creation.
        Backend.Post invite = post(me, 1, "今晚一起看电影");
        // The author page opened later from the details carries these coordinates; the latitude is
        // checked at the end of the test.
        invite.longitude = 116.41;
        invite.latitude = 39.9;
        openOwnPage();
        run("tap text_invite_rel", "wait 1500");
        assertEquals("InviteDetailsActivity", topName());
        assertEquals("今晚一起看电影", text("invite_text_tv"));
        assertEquals(me.nickname, text("nickname_tv"));
        // Opening the details counts one read on the server, so both the label and the post's
        // reads field show 1.
        assertEquals("阅读  1", text("watch_count"));
        assertEquals(1, invite.reads);
        run("tap to_anchor_rel", "wait 1500");
        assertEquals("AnchorMainActivity", topName());
        // device.top() is the foreground activity, and this cast is sound only because topName was
        // just checked.
        AnchorMainActivity page = (AnchorMainActivity) device.top();
        assertEquals(me.mid, page.getMid());
        assertEquals(39.9, page.getLatit(), 1e-9);
    }

    @Test
    public void videoInvitePlaysAndGoesFullScreen() throws Exception {
        Backend.User me = anchor();
        // Type 2 makes attach store a video clip whose header gives 3000 ms, plus a cover picture;
        // 3000 ms is why the player's time label ends in /00:03.
        attach(post(me, 1, "看看这段视频"), 2, "invite.mp4");
        openOwnPage();
        run("tap pic_invite_rel", "wait 1500");
        assertEquals("视频", text("pic_count_tv"));
        run("tap player_icon_image", "wait 1000");
        assertTrue(device.screen().contains("video_view NEVideoView"));
        assertTrue(text("ne_control_time").endsWith("/00:03"));
        run("tap ne_control_full", "wait 1000");
        assertEquals("PlayerMediaActivity", topName());
        run("tap 退出全屏");
        assertEquals("InviteDetailsActivity", topName());
    }

    @Test
    public void aSwipeTurnsTheInvitesPicturesAndATapOpensTheViewer() throws Exception {
        Backend.User me = anchor();
        Backend.Post invite = post(me, 1, "两张图");
        attach(invite, 0, "a.jpg");
        attach(invite, 0, "b.jpg");
        openOwnPage();
        // One left swipe moves the details pager from index 0 to index 1, the second picture,
        // without leaving the screen.
        run("tap pic_invite_rel", "wait 1500", "swipe invite_pic_viewpage left", "wait 500");
        assertEquals("InviteDetailsActivity", topName());
        assertEquals(1, ((ViewPager) device.find("invite_pic_viewpage")).getCurrentItem());
        // Swiping back to index 0 before the long hold means the viewer's starting index, asserted
        // below as 0, matches the picture the details pager showed.
        run("swipe invite_pic_viewpage right", "wait 500", "hold invite_pic_viewpage 80", "wait 500");
        assertEquals("PicLookActivity", topName());
        ViewPager viewer = (ViewPager) device.find("invite_pic_viewpage");
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(0, viewer.getCurrentItem());
    }

    @Test
    public void postViewersOpenFromThePage() throws Exception {
        Backend.User me = anchor();
        // Posts are made in the order audio, video, pictures, and the feed lists them after one
        // leading row, newest first, so row 1 is the pictures, row 2 the video and row 3 the
        // audio.
        Backend.Post audio = post(me, 0, "一段语音");
        attach(audio, 1, "voice.aac");
        attach(post(me, 0, "一段视频"), 2, "clip.mp4");
        Backend.Post pictures = post(me, 0, "两张图");
        attach(pictures, 0, "a.jpg");
        attach(pictures, 0, "b.jpg");
        openOwnPage();
        run("item active_recy 1", "wait 500");
        assertEquals("PicLookActivity", topName());
        assertEquals(2, ((ViewPager) device.find("invite_pic_viewpage")).getAdapter().getCount());
        // back_rel and then title_rel close each viewer, so the next feed row is tapped on the
        // page again.
        run("tap back_rel", "item active_recy 2", "wait 1000");
        assertEquals("PlayerMediaActivity", topName());
        assertTrue(text("ne_control_time").endsWith("/00:03"));
        run("tap title_rel", "item active_recy 3", "wait 1000");
        assertEquals("PlayerAudioActivity", topName());
        // The audio player gets the attachment's server URL through the mediaPath extra rather
        // than a downloaded copy.
        assertEquals(((Backend.Attachment) audio.attachments.get(0)).url, device.top().getIntent().getStringExtra("mediaPath"));
    }
}
