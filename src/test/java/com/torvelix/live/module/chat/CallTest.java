/*
 * Places and receives voice and video calls in the app, then checks both the screens and the call
 * records the backend keeps. The checks include what each call billed and what is left of the
 * caller's coins. The tests steer the other side of a call through nim.* system properties:
 * whether the callee answers or refuses, when an incoming call rings and with what extra data, and
 * when the peer asks for video. dial repeats the anchor page's call check, so the price dialog
 * comes up without going through that page. lastCall reads the newest call the backend recorded.
 */
package com.torvelix.live.module.chat;

import android.os.Looper;
import android.widget.TextView;

import com.torvelix.live.AppConfig;
import com.torvelix.live.AppTest;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.model.entity.CallEntity;
import com.torvelix.live.module.chat.network.ChatNetworkHelper;
import com.torvelix.live.module.wangyi.AVChatProfile;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

import backend.Backend;
import backend.CallRoutes;
import backend.UserRoutes;
import backend.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CallTest extends AppTest {

    /**
     * Clears every nim.* property the tests set, so one test's caller or callee behaviour does not
     * carry into the next.
     */
    @After
    public void clearSettings() {
        for (String s : new String[]{"nim.callee", "nim.caller", "nim.caller.extra", "nim.caller.after", "nim.peer.video"}) {
            System.clearProperty(s);
        }
    }

    /**
     * An online user (status 1) priced at 6 coins a minute for audio and 10 for video, the numbers
     * the price dialogs show.
     */
    private Backend.User anchor(String phone) {
        Backend.User anchor = backend.newUser();
        anchor.phone = phone;
        anchor.onlineStatus = "1";
        anchor.audioPrice = "6";
        anchor.videoPrice = "10";
        return anchor;
    }

    private CallRoutes.Call lastCall() {
        return backend.calls.get(backend.calls.size() - 1);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The check that the anchor page's call button runs (AnchorMainFragment.callPhone), for the rules below. */
    private void dial(Backend.User anchor) throws InterruptedException {
        UserModel.getInstance().setSex("1");
        CallEntity callee = new CallEntity("", anchor.nickname, "2", String.valueOf(anchor.mid), anchor.phone);
        // Reset before the callee is set, so no state from an earlier dial remains; the billing
        // test dials three times in a row.
        AVChatInfo.getInstance().reset();
        AVChatInfo.getInstance().setCalledEntity(callee);
        ChatNetworkHelper.checkState(device.top(), callee, "0", "0");
        run("wait 1000");
    }

    @Test
    public void callAnchorIsBilled() throws Exception {
        System.setProperty("nim.callee", "answer");
        Backend.User anchor = anchor("13800000102");
        Backend.User me = loggedIn();
        me.coins = 100;
        // the anchor's page, from the Home tab's strip of online users, after the Me tab loaded one's profile
        for (Backend.User u : backend.users.values()) u.onlineStatus = u == anchor ? "1" : "4";
        // Places the anchor 0.01 degrees of longitude from the position handed to located.
        anchor.longitude = 116.41;
        anchor.latitude = 39.90;
        located(116.40, 39.90);
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap ll_tab_home", "swipe rv_home_list down", "wait 1500",
                "item online_recy 0", "wait 1500", "tap miliao", "wait 1000");
        assertEquals("6蜜币/分钟", text("tv_dialog_remind"));
        run("tap dialog_confirm", "wait 5000");
        assertEquals("AVChatActivity", topName());
        assertTrue(device.find("roundProgressBar").isShown());
        // Sixteen paid minutes: 100 coins at 6 a minute, with 100 / 6 rounded down.
        assertEquals("16", AVChatInfo.getInstance().getTotalTime());
        CallRoutes.Call call = lastCall();
        assertEquals(me.mid, call.caller);
        assertTrue(call.connected > 0);
        run("tap avchat_audio_hangup", "wait 1000");
        assertEquals("AnchorMainActivity", topName());
        assertEquals("1", call.endState);
        // Hung up within the first minute: one started minute at 6 is billed, leaving 94 of the
        // 100 coins.
        assertEquals(6, call.billed);
        assertEquals(94, me.coins);
    }

    @Test
    public void switchToVideoAndAnswerTheOthersRequest() throws Exception {
        System.setProperty("nim.callee", "answer");
        // Makes the peer ask for video during the call, which the notice checked below shows.
        System.setProperty("nim.peer.video", "1000");
        Backend.User anchor = anchor("13800000112");
        Backend.User me = loggedIn();
        startApp(2500);
        me.coins = 100;
        dial(anchor);
        run("tap dialog_confirm", "wait 8000");
        // the anchor asks for video; the user declines
        assertEquals("对方请求切换为视频通话", text("avchat_audio_notify"));
        run("tap dialog_cancel", "wait 1000");
        // the user asks, confirms the video price, and the anchor agrees
        run("tap avchat_audio_switch_video", "wait 1000");
        assertEquals("10蜜币/分钟", text("tv_dialog_remind"));
        run("tap dialog_confirm", "wait 6000");
        assertTrue(device.find("avchat_video_hangup").isShown());
        CallRoutes.Call call = lastCall();
        assertEquals("2", call.endState);
        assertTrue(call.videoConnected > 0);
        run("tap avchat_video_hangup", "wait 1000");
        // One audio minute at 6 and one video minute at 10 are billed, 16 in all, leaving 84 of
        // the 100 coins.
        assertEquals(6 + 10, call.billed);
        assertEquals(84, me.coins);
    }

    @Test
    public void answerAnIncomingCall() throws Exception {
        Backend.User caller = backend.newUser();
        caller.phone = "13800000122";
        System.setProperty("nim.caller", caller.phone);
        // Pairs with the wait 3000 below, after which the incoming call is on screen.
        System.setProperty("nim.caller.after", "3000");
        // The extra data gives the caller's mid, the nickname the call screen shows and an audio
        // price.
        System.setProperty("nim.caller.extra", "{\"mid\":\"" + caller.mid + "\",\"nickName\":\"小明\",\"sex\":\"1\","
                + "\"audioUnitPrice\":\"6\",\"callTotalDuratio\":\"5\",\"callback\":\"0\"}");
        loggedIn();
        startApp(2500);
        run("tap ll_tab_me");
        run("wait 3000");
        assertEquals("AVChatActivity", topName());
        assertEquals("小明", text("tv_call_user_name"));
        assertEquals("邀请你进行语音通话", text("avchat_audio_notify"));
        run("tap receive", "wait 1000");
        assertTrue(device.find("roundProgressBar").isShown());
        assertEquals("1", AVChatInfo.getInstance().getCallState());
        run("tap avchat_audio_hangup", "wait 1000");
        assertEquals("MainActivityV2", topName());
    }

    @Test
    public void unansweredCallEndsAtTheDialTimeoutAndARefusedOneAtOnce() throws Exception {
        Backend.User anchor = anchor("13800000302");
        Backend.User me = loggedIn();
        startApp(2500);
        me.coins = 100;
        dial(anchor);
        run("tap dialog_confirm", "wait 1000");
        assertEquals("等待对方接听…", text("avchat_audio_notify"));
        // Moves the main looper's clock 56 seconds with no answer, long enough for the dial to
        // give up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(56));
        run("wait 1000");
        assertTrue(device.toasts.contains("对方手机可能不在身边请耐心等待"));
        assertEquals("MainActivityV2", topName());
        // End state 0 is the unanswered case; 5 further down is the refused one.
        assertEquals("0", lastCall().endState);
        assertTrue(AppConfig.getCall());

        // From here the callee refuses, and the call ends without charging: 0 billed and the coins
        // still at 100.
        System.setProperty("nim.callee", "refuse");
        dial(anchor);
        run("tap dialog_confirm", "wait 5000");
        assertTrue(device.toasts.contains("对方拒绝了通话"));
        assertEquals("MainActivityV2", topName());
        assertEquals("5", lastCall().endState);
        assertEquals(0, lastCall().billed);
        assertEquals(100, me.coins);
    }

    @Test
    public void refusingAnIncomingCallEndsIt() throws Exception {
        System.setProperty("nim.caller", "13800000312");
        System.setProperty("nim.caller.after", "3000");
        loggedIn();
        startApp(2500);
        run("tap ll_tab_me");
        run("wait 4000");
        assertEquals("AVChatActivity", topName());
        run("tap refuse");
        assertEquals("MainActivityV2", topName());
        assertFalse(AVChatProfile.getInstance().isAVChatting());
    }

    @Test
    public void aCallDuringACallIsAnsweredBusy() throws Exception {
        System.setProperty("nim.caller", "13800000322");
        System.setProperty("nim.caller.after", "3000");
        Backend.User anchor = anchor("13800000323");
        Backend.User me = loggedIn();
        // A shorter start lets the incoming call, due 3000 later, ring while the dial is still
        // waiting for an answer.
        startApp(1000);
        me.coins = 100;
        dial(anchor);
        run("tap dialog_confirm");
        // the other call rings while this one is still dialing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        run("wait 1000");
        assertEquals("AVChatActivity", topName());
        assertEquals("等待对方接听…", text("avchat_audio_notify"));
        // The called entity is still the anchor, so the second call did not take over the one
        // being dialed.
        assertEquals(String.valueOf(anchor.mid), AVChatInfo.getInstance().getCalledEntity().getMid());
        run("tap avchat_audio_hangup");
        assertEquals("MainActivityV2", topName());
    }

    @Test
    public void callsAreBilledPerStartedMinuteWithinThePaidMinutes() throws Exception {
        System.setProperty("nim.callee", "answer");
        Backend.User anchor = anchor("13800000332");
        Backend.User me = loggedIn();
        startApp(2500);
        // 24 coins plus a coupon: the first dial offers 5 minutes, 4 paid from coins at 6 each and
        // 1 from the coupon.
        me.coins = 24;
        WalletRoutes.coupon(me, 6, 7);
        dial(anchor);
        run("tap dialog_confirm", "wait 5000");
        assertEquals("5", AVChatInfo.getInstance().getTotalTime());
        // Backdates the connect time by 125 seconds, which is 2 minutes 5 seconds. Of the 18
        // billed, 6 come from the coupon and 12 from coins, leaving 24 - 12 = 12.
        lastCall().connected -= 125_000;
        run("tap avchat_audio_hangup");
        // three started minutes, the coupon spent first
        assertEquals(18, lastCall().billed);
        assertEquals(12, me.coins);

        dial(anchor);
        run("tap dialog_confirm", "wait 5000");
        // With the coupon gone, 12 coins at 6 a minute pay for 2 minutes.
        assertEquals("2", AVChatInfo.getInstance().getTotalTime());
        // Ten minutes seem to pass, but only the 2 paid minutes are billed: 12, which empties the
        // balance.
        lastCall().connected -= 600_000;
        run("tap avchat_audio_hangup");
        assertEquals(12, lastCall().billed);
        assertEquals(0, me.coins);

        dial(anchor);
        // With 0 coins, the check shows the top-up prompt instead of a price.
        assertEquals("余额不足，请充值后再通话", text("tv_dialog_remind"));
        assertEquals("去充值", text("dialog_confirm"));
    }

    @Test
    public void blockTheCallerDuringACall() throws Exception {
        Backend.User caller = backend.newUser();
        caller.phone = "13800000142";
        System.setProperty("nim.caller", caller.phone);
        System.setProperty("nim.caller.after", "3000");
        System.setProperty("nim.caller.extra", "{\"mid\":\"" + caller.mid + "\",\"nickName\":\"小明\",\"sex\":\"1\",\"callback\":\"0\"}");
        Backend.User me = loggedIn();
        startApp(1500);
        run("tap ll_tab_me");
        waitAppClock(3000);
        run("tap receive", "tap add_black");
        assertEquals("是否拉黑用户", text("tv_dialog_message"));
        run("tap dialog_confirm", "wait 1000");
        assertTrue(device.toasts.contains("已加入黑名单"));
        assertEquals("MainActivityV2", topName());
        // Call state 7 follows the block, and the backend's blacklist for this user now holds the
        // caller.
        assertEquals("7", AVChatInfo.getInstance().getCallState());
        assertTrue(me.blacklist.contains(caller.mid));
    }

    @Test
    public void aCallBackMessageWithoutItsCallerSaysItExpired() throws Exception {
        Backend.User me = loggedIn();
        // The message's from field is left unset, so the call-back has no caller to reach.
        UserRoutes.send(backend, me.mid, "b", "回拨", "请回电", "");
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap ll_me_message", "wait 1000", "tap 请回电", "wait 500");
        assertTrue(device.toasts.contains("用户信息已过期"));
    }

    @Test
    public void callBackFromASystemMessage() throws Exception {
        System.setProperty("nim.callee", "answer");
        Backend.User fan = anchor("13800000109");
        fan.coins = 100;
        Backend.User me = loggedIn();
        me.audioPrice = "6";
        // Unlike the test above, the message names the fan as its sender, and the call-back dials
        // the fan.
        UserRoutes.send(backend, me.mid, "b", "回拨", "请回电", "").from = fan.mid;
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap ll_me_message", "wait 1000", "tap 请回电", "wait 3000");
        assertEquals("AVChatActivity", topName());
        assertEquals(fan.mid, lastCall().callee);
        assertTrue(lastCall().callBack);
        run("tap avchat_audio_hangup", "wait 1000");
        assertFalse(AVChatProfile.getInstance().isAVChatting());
    }
}
