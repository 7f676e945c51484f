package com.torvelix.live.module.invite;

import android.view.View;
import android.widget.TextView;

import com.torvelix.live.AppTest;

import java.nio.charset.StandardCharsets;

import backend.Backend;
import backend.IdentityRoutes;

/**
 * Shared start of the user-page tests: an anchor account that the app logs in at start, its own
 * page reached from the Me tab, and posts other users (or the anchor) made on the server.
 */
public abstract class PageTest extends AppTest {
    /** The picture the device's camera, gallery and crop hand back. */
    protected static final String PHOTO = "src/test/resources/photo.jpg";

    /** An anchor (audit passed) whose login the app has stored. */
    protected Backend.User anchor() {
        Backend.User u = loggedIn();
        IdentityRoutes.audit(u).status = 5;
        return u;
    }

    /** Starts the app (logged in) and opens one's own page from the Me tab's row. */
    protected void openOwnPage() throws InterruptedException {
        startApp(2500);
        run("tap ll_tab_me", "wait 800", "tap rl_me_pager", "wait 1500");
    }

    /**
     * Starts the app logged in as a viewer and opens the page of another user, online near the
     * viewer, from the Home tab's strip of online users.
     */
    protected void openPageFromHome(Backend.User other) throws InterruptedException {
        for (Backend.User u : backend.users.values()) u.onlineStatus = "4";
        other.onlineStatus = "1";
        other.longitude = 116.41;
        other.latitude = 39.90;
        located(116.40, 39.90);
        startApp(3000);
        run("item online_recy 0", "wait 1500");
    }

    protected Backend.Post post(Backend.User by, int ptype, String content) {
        Backend.Post p = backend.newPost(by);
        p.ptype = ptype;
        p.content = content;
        if (ptype == 1) p.endTime = p.createTime + 2 * 3600;
        return p;
    }

    /** A file on p, served by the server: type 0 picture, 1 audio, 2 video (a clip the player reads). */
    protected Backend.Attachment attach(Backend.Post p, int type, String name) {
        String clip = "NEMEDIA " + (type == 1 ? "audio" : "video") + " 320x240 3000\n";
        backend.uploads.put(name, (type == 0 ? "jpg" : clip).getBytes(StandardCharsets.UTF_8));
        Backend.Attachment a = new Backend.Attachment();
        a.type = type;
        a.url = backend.url() + "/files/" + name;
        if (type == 2) {
            backend.uploads.put(name + ".jpg", "jpg".getBytes(StandardCharsets.UTF_8));
            a.cover = a.url + ".jpg";
        }
        a.width = 320;
        a.height = 240;
        p.attachments.add(a);
        return a;
    }

    protected String text(String id) {
        View v = device.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
