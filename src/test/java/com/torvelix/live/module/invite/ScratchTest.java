package com.torvelix.live.module.invite;

import org.junit.Test;

import backend.Backend;

public class ScratchTest extends PageTest {
    @Test
    public void explore() throws Exception {
        Backend.User me = anchor();
        openOwnPage();
        run("tap anchor_avatar_iv", "wait 500");
        System.out.println(device.screen());
        run("item lv_personal_lsit 1", "wait 500");
        System.out.println(device.screen());
        run("tap take_photo_icon", "wait 500");
        System.out.println(device.screen());
    }
}
