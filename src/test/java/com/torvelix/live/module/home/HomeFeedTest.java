/*
 * Drives the home feed against the backend: each test creates users and posts with locations,
 * places the device, starts the app, and checks the online strip, the full online list and the
 * post grid, including their paging and refresh. The helpers put users online ten minutes after
 * their last login and give each post its author's location, so the distances and times on screen
 * follow from the coordinates and the clock.
 */
package com.torvelix.live.module.home;

import android.support.v7.widget.RecyclerView;

import com.torvelix.live.AppTest;

import org.junit.Before;
import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeFeedTest extends AppTest {

    /** The server's users and posts of the tests before are gone from the feed. */
    @Before
    public void nobodyOnlineNoPosts() {
        backend.posts.clear();
        // Offline is "4" and online is "1" (see online), so this empties the strip without
        // removing any accounts.
        for (Backend.User u : backend.users.values()) u.onlineStatus = "4";
    }

    @Test
    public void feedShowsOnlineUsersAndNearbyPostsAndOpensThem() throws Exception {
        Backend.User me = loggedIn();
        Backend.User near = online("小红", 116.41, 39.90);
        Backend.User far = online("小明", 116.45, 39.95);
        Backend.Post invite = post(near, 1, "今晚一起看电影");
        Backend.Attachment picture = new Backend.Attachment();
        picture.url = backend.url() + "/files/movie.jpg";
        picture.height = 300;
        invite.attachments.add(picture);
        post(far, 0, "周末去爬山");
        located(116.40, 39.90);
        startApp(3000);
        String screen = device.screen();
        assertTrue(screen.contains("title_content_tv AppCompatTextView \"今晚一起看电影\""));
        // 0.01° of longitude at latitude 39.90 is about 853 m on the ground, which is the gap
        // between 小红 and the located device.
        assertTrue(screen.contains("destance_tv AppCompatTextView \"853m\""));
        assertTrue(screen.contains("content_tv AppCompatTextView \"周末去爬山\""));
        // the invite is tagged, on its card and on its author in the strip
        assertEquals(2, screen.split("invite_tag |invite_icon_iv ", -1).length - 1);
        // After starting, the app has sent the device's location to the server's record of the
        // user.
        assertEquals(116.40, me.longitude, 1e-9);
        RecyclerView strip = (RecyclerView) device.find("online_recy");
        assertEquals(3, strip.getAdapter().getItemCount()); // 小红, 小明 and "more"
        run("item online_recy 0");
        assertEquals("AnchorMainActivity", topName());
        assertEquals(near.mid, device.top().getIntent().getIntExtra("mid", 0));
        // Position 2 of the strip is the trailing "more" item, which opens the full online list.
        run("back", "item online_recy 2");
        assertEquals("OnLineAnchorActivity", topName());
        // Grid position 1 holds the pinned invite, which opens its details with the post id.
        run("back", "item rv_home_list 1");
        assertEquals("InviteDetailsActivity", topName());
        assertEquals(invite.id, device.top().getIntent().getIntExtra("pid", 0));
    }

    @Test
    public void aClipWhoseCoverHeightTheServerLacksStillShows() throws Exception {
        loggedIn();
        Backend.Post p = post(online("小红", 116.41, 39.90), 0, "看我的视频");
        Backend.Attachment clip = new Backend.Attachment();
        // The clip is given a url and a cover, but its height is never set.
        clip.type = 2;
        clip.url = backend.url() + "/files/clip.mp4";
        clip.cover = backend.url() + "/files/clip.jpg";
        p.attachments.add(clip);
        located(116.40, 39.90);
        startApp(3000);
        assertTrue(device.screen().contains("title_content_tv AppCompatTextView \"看我的视频\""));
    }

    @Test
    public void onlineListPagesThroughOnlineUsersAndOpensOne() throws Exception {
        loggedIn();
        // Twelve users at 0.01° steps east, so 在线1 is the nearest and 在线12 the farthest.
        for (int i = 1; i <= 12; i++) online("在线" + i, 116.40 + i * 0.01, 39.90);
        located(116.40, 39.90);
        startApp(3000);
        // With twelve users, position 10 of the strip opens the full list, as the "more" item does
        // in the first test.
        run("item online_recy 10");
        assertEquals("OnLineAnchorActivity", topName());
        RecyclerView rows = (RecyclerView) device.find("online_recy_all");
        assertEquals(10, rows.getAdapter().getItemCount());
        String screen = device.screen();
        assertTrue(screen.contains("nickname_tv AppCompatTextView \"在线1\""));
        assertTrue(screen.contains("distance_tv_to AppCompatTextView \"853m\""));
        // online() sets the last login 600 s ago, which is shown as ten minutes.
        assertTrue(screen.contains("time_after_to AppCompatTextView \"10分钟前\""));
        pull("online_recy_all", "up");
        assertEquals(12, rows.getAdapter().getItemCount());
        pull("online_recy_all", "up");
        assertEquals(12, rows.getAdapter().getItemCount());
        assertTrue(device.screen().contains("toast: 数据解析错误")); // the end: an empty page
        run("item online_recy_all 11");
        assertEquals("AnchorMainActivity", topName());
        assertEquals("在线12", backend.users.get(device.top().getIntent().getIntExtra("mid", 0)).nickname);
    }

    @Test
    public void gridPinsNewestInvitesThenPagesNearestPostsAndRefreshes() throws Exception {
        loggedIn();
        Backend.User near = online("小红", 116.41, 39.90);
        Backend.User far = online("小明", 116.50, 39.90);
        // Post i is 100 - i seconds older than now, so higher numbers are newer; even ones belong
        // to 小红, 0.01° away, and odd ones to 小明, 0.1° away.
        for (int i = 1; i <= 24; i++) post(i % 2 == 0 ? near : far, 0, "动态" + i).createTime -= 100 - i;
        post(far, 1, "远处的邀约").createTime -= 50;
        // This invite is newer, but its end time is a second in the past, so only the far invite
        // is pinned.
        post(far, 1, "过期的邀约").endTime = System.currentTimeMillis() / 1000 - 1;
        located(116.40, 39.90);
        startApp(3000);
        RecyclerView grid = (RecyclerView) device.find("rv_home_list");
        // The count is one row ahead of the data (see text), then the pinned invite, then a first
        // page of 20 posts; the expired invite is left out.
        assertEquals(1 + 1 + 20, grid.getAdapter().getItemCount());
        assertTrue(device.screen().contains("\"远处的邀约\""));
        // nearest first, the newest first among equals: 小红's posts, then 小明's
        assertEquals("动态24", text(grid, 2));
        // 小红's twelve posts, 动态24 down to 动态2, fill positions 2 to 13; 小明's start at 14 with 动态23.
        assertEquals("动态2", text(grid, 13));
        assertEquals("动态23", text(grid, 14));
        pull("rv_home_list", "up");
        assertEquals(1 + 1 + 24, grid.getAdapter().getItemCount());
        // The second page brings the last 4 posts, ending with 小明's oldest, 动态1.
        assertEquals("动态1", text(grid, 25));
        pull("rv_home_list", "up");
        assertEquals(1 + 1 + 24, grid.getAdapter().getItemCount());
        assertTrue(device.screen().contains("toast: 数据解析错误")); // the end: an empty page
        post(near, 0, "刚发的动态");
        pull("rv_home_list", "down");
        // Pulling down reloads only the first page, so the count falls back to 22 and the new
        // nearest post leads.
        assertEquals(1 + 1 + 20, grid.getAdapter().getItemCount());
        assertEquals("刚发的动态", text(grid, 2));
    }

    /** The text a grid card shows: the title of a card with media, else its text. */
    private String text(RecyclerView grid, int position) {
        // Adapter position minus one indexes the data, because the adapter has one row before its
        // data.
        com.torvelix.live.model.entity.InviteBean bean =
                ((com.chad.library.adapter.base.BaseQuickAdapter<com.torvelix.live.model.entity.InviteBean>) grid.getAdapter())
                        .getData().get(position - 1);
        return bean.getPContent();
    }

    private Backend.User online(String nickname, double longitude, double latitude) {
        Backend.User u = backend.newUser();
        u.nickname = nickname;
        u.onlineStatus = "1";
        u.longitude = longitude;
        u.latitude = latitude;
        u.lastLogin = System.currentTimeMillis() / 1000 - 600;
        return u;
    }

    private Backend.Post post(Backend.User by, int ptype, String content) {
        Backend.Post p = backend.newPost(by);
        p.ptype = ptype;
        p.content = content;
        // The post takes its author's coordinates, so its distance matches the author's.
        p.longitude = by.longitude;
        p.latitude = by.latitude;
        return p;
    }
}
