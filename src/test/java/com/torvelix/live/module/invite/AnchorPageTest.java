/*
 * Each test builds the owner's server record and posts, opens the owner's page and drives it
 * through UI commands. It then checks both the screen and the backend record, so each change made
 * on the page is verified on the server too. Shares are read from the list that ShareAction
 * records, and photos come from answering the picker with PHOTO. Uploads are matched by the last
 * segment of the stored URL.
 */
package com.torvelix.live.module.invite;

import com.torvelix.live.model.UserModel;
import com.umeng.socialize.ShareAction;

import org.junit.Test;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The owner's own page: header, invite and feed, share, delete, avatar and cover, signature, call prices. */
public class AnchorPageTest extends PageTest {

    @Test
    public void ownPageShowsHeaderInviteAndPosts() throws Exception {
        Backend.User me = anchor();
        me.signature = "周末有空";
        Backend.User fan = backend.newUser();
        fan.follows.add(me.mid);
        post(me, 0, "第一条动态");
        // One follower and one like on a post give the header counts of 1 below.
        post(me, 0, "第二条动态").likes.add(fan.mid);
        post(me, 1, "今晚一起看电影");
        openOwnPage();
        assertEquals("AnchorMainActivity", topName());
        assertEquals(me.nickname, text("base_title_text"));
        assertEquals("周末有空", text("invite_content_tv"));
        assertEquals("1", text("get_zan_count_tv"));
        assertEquals("1", text("get_attention_count_tv"));
        assertEquals("今晚一起看电影", text("publish_invite_content"));
        assertTrue(text("end_time_tv").startsWith("距结束  1小时"));
        assertEquals("发布动态", text("publish_tv"));
        run("item active_recy 2");
        assertTrue(device.screen().contains("\"第二条动态\""));
        assertTrue(device.screen().contains("\"第一条动态\""));
    }

    @Test
    public void shareHandsThePageOrPostUrlToThePlatform() throws Exception {
        Backend.User me = anchor();
        Backend.Post p = post(me, 0, "分享这条");
        openOwnPage();
        run("tap base_title_right_img", "wait 500");
        // Without umeng.share set, the share ends cancelled, as the 取消了 toast shows.
        assertEquals("QQ http://www.live-app.example/usercenter.html?mid=" + me.mid, ShareAction.shared.get(ShareAction.shared.size() - 1));
        assertTrue(device.toasts.contains("取消了"));
        // Set only around the post share, so later tests see the default outcome again.
        System.setProperty("umeng.share", "success");
        try {
            run("item active_recy 1", "tap share_rel", "wait 500");
        } finally {
            System.clearProperty("umeng.share");
        }
        // A post shares its own URL by post id, while the page shares its user-centre URL by mid.
        assertEquals("QQ http://www.live-app.example/share.html?postid=" + p.id, ShareAction.shared.get(ShareAction.shared.size() - 1));
        assertTrue(device.toasts.contains("成功了"));
    }

    @Test
    public void ownerDeletesPostAndInvite() throws Exception {
        Backend.User me = anchor();
        Backend.Post kept = post(me, 0, "留下的动态");
        Backend.Post gone = post(me, 0, "要删的动态");
        Backend.Post invite = post(me, 1, "要删的邀约");
        openOwnPage();
        // The invite is deleted from its own menu on the page, and the post below through its
        // item's more menu.
        run("tap invite_all_report", "tap 删除", "wait 1000");
        assertTrue(device.toasts.contains("删除成功"));
        assertFalse(backend.posts.contains(invite));
        assertFalse(device.screen().contains("要删的邀约"));
        run("item active_recy 1", "tap more_rel", "tap 删除", "wait 1000");
        assertFalse(backend.posts.contains(gone));
        // Only the chosen post is gone: the other one stays on the server and on screen.
        assertTrue(backend.posts.contains(kept));
        assertFalse(device.screen().contains("要删的动态"));
        assertTrue(device.screen().contains("留下的动态"));
    }

    @Test
    public void ownerChangesTheAvatarByCameraOrGalleryAndCrop() throws Exception {
        Backend.User me = anchor();
        openOwnPage();
        // Item 1 of the picker list is the gallery. It is answered twice, as the camera path below
        // answers once for the shot and once for the crop.
        run("tap anchor_avatar_iv", "item lv_personal_lsit 1", "answer " + PHOTO, "answer " + PHOTO, "wait 1500");
        assertTrue(device.toasts.contains("图片上传成功"));
        String fromGallery = me.avatar;
        assertTrue(fromGallery.startsWith(backend.url() + "/files/"));
        assertTrue(backend.uploads.containsKey(fromGallery.substring(fromGallery.lastIndexOf('/') + 1)));
        // The local user model holds the same URL as the server.
        assertEquals(fromGallery, UserModel.getInstance().getAvatarUrl());
        // Item 0 is the camera, whose permission must be allowed first.
        run("tap anchor_avatar_iv", "item lv_personal_lsit 0", "allow", "answer " + PHOTO);
        assertTrue(device.screen().contains("crop com.android.camera.action.CROP"));
        run("answer " + PHOTO, "wait 1500");
        assertNotEquals(fromGallery, me.avatar);
        // Once the crop is answered, no other app is left open.
        assertFalse(device.screen().contains("-- other app"));
    }

    @Test
    public void ownerChangesTheCoverPicture() throws Exception {
        Backend.User me = anchor();
        openOwnPage();
        run("tap take_photo_icon", "item lv_personal_lsit 0", "answer " + PHOTO, "wait 1500");
        assertTrue(device.toasts.contains("图片上传成功"));
        assertTrue(me.cover.startsWith(backend.url() + "/files/"));
        // Comparing the byte length with the photo file shows that the picture was uploaded whole.
        assertEquals(new File(PHOTO).length(), backend.uploads.get(me.cover.substring(me.cover.lastIndexOf('/') + 1)).length);
        assertEquals("", me.media);
    }

    @Test
    public void ownerEditsTheSignatureButNotToEmpty() throws Exception {
        Backend.User me = anchor();
        me.signature = "周末有空";
        openOwnPage();
        // The command ends after the field name, so it submits an empty signature, which is
        // refused before anything reaches the server.
        run("tap write_content_icon_iv", "wait 500", "type ret_anchor_desc ", "tap base_title_right_btn", "wait 1000");
        assertTrue(device.toasts.contains("签名不能为空"));
        assertEquals("周末有空", me.signature);
        run("type ret_anchor_desc 今晚有空", "tap base_title_right_btn", "wait 1500");
        assertTrue(device.toasts.contains("修改成功"));
        assertEquals("今晚有空", me.signature);
        // After saving, the editor closes back to the page, which shows the new signature.
        assertEquals("AnchorMainActivity", topName());
        assertEquals("今晚有空", text("invite_content_tv"));
    }

    @Test
    public void ownerSetsCallPrices() throws Exception {
        Backend.User me = anchor();
        openOwnPage();
        run("tap miliao", "wait 800");
        assertEquals("ChatPriceActivity", topName());
        run("type ed_audio_chat_price_setting 10", "type ed_video_chat_price_setting 20", "tap tv_commit", "wait 1000");
        assertTrue(device.toasts.contains("价格设置成功"));
        assertEquals("AnchorMainActivity", topName());
        // The page shows the audio price.
        assertEquals("10", text("cast_miliao_tv"));
        assertEquals("10", me.audioPrice);
        assertEquals("20", me.videoPrice);
    }

    @Test
    public void pricesOutsideTheirBoundsAreNotSent() throws Exception {
        Backend.User me = anchor();
        openOwnPage();
        run("tap miliao", "wait 800");
        run("type ed_audio_chat_price_setting 5", "type ed_video_chat_price_setting 100", "tap tv_commit", "wait 500");
        assertTrue(device.screen().contains("tv_price_warn"));
        run("type ed_audio_chat_price_setting 100", "type ed_video_chat_price_setting 7", "tap tv_commit", "wait 500");
        // Audio 100 with video 7 is not sent either: the server keeps its "0" and the price page
        // stays open.
        assertEquals("0", me.audioPrice);
        assertEquals("ChatPriceActivity", topName());
        // 6 for audio and 8 for video are accepted and saved, where the two pairs above were not.
        run("type ed_audio_chat_price_setting 6", "type ed_video_chat_price_setting 8", "tap tv_commit", "wait 1000");
        assertEquals("6", me.audioPrice);
        assertEquals("8", me.videoPrice);
    }
}
