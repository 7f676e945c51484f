/*
 * Tests profile editing. Each picker saves straight to the backend user and updates the edit page.
 * After leaving, the Me tab shows the new age bucket and city. The nickname editor caps input at
 * ten characters and refuses an empty name.
 */
package com.torvelix.live.module.user;

import android.app.DatePickerDialog;

import com.torvelix.live.AppTest;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileEditTest extends AppTest {

    @Test
    public void sexEmotionBirthdayAndCitySaveAndTheMeTabShowsThem() throws Exception {
        Backend.User u = loggedIn();
        startApp(2500);
        // Item 1 in each select dialog gives sex 女, stored as "2", and emotion 恋爱中.
        run("tap ll_tab_me", "wait 1000", "tap iv_me_edit", "wait 1000",
                "tap ll_edit_sex", "item select_dialog_listview 1", "wait 500",
                "tap ll_edit_emotion", "item select_dialog_listview 1", "wait 500", "tap ll_edit_birthday");
        ((DatePickerDialog) device.dialog()).getDatePicker().updateDate(1995, 5, 1); // the user turns the picker
        run("tap OK", "wait 500", "tap ll_edit_city");
        assertEquals("ProvinceActivity", topName());
        // Province item 4 lists 石家庄, and city item 0 picks it and returns to the edit page.
        run("item rv_province_list 4", "wait 500");
        assertTrue(device.screen().contains("\"石家庄\""));
        run("item rv_city_list 0", "wait 1000");
        assertEquals("ProfileEditActivity", topName());
        String screen = device.screen();
        assertTrue(screen.contains("tv_edit_sex AppCompatTextView \"女\""));
        assertTrue(screen.contains("tv_edit_emotion AppCompatTextView \"恋爱中\""));
        assertTrue(screen.contains("tv_edit_birthday AppCompatTextView \"1995-06-01\""));
        assertTrue(screen.contains("tv_edit_city AppCompatTextView \"石家庄\""));
        // The backend user holds every new value before the page is left, so each field is saved
        // when it is chosen.
        assertEquals("2", u.sex);
        assertEquals("恋爱中", u.emotion);
        assertEquals("1995-06-01", u.birthday);
        assertEquals("石家庄", u.city);
        // The title's right button leads back to MainActivityV2, whose Me tab must show 90后 for
        // 1995 and the new city.
        run("tap base_title_right_btn", "wait 1000");
        screen = device.screen();
        assertEquals("MainActivityV2", topName());
        assertTrue(screen.contains("tv_me_age AppCompatTextView \"90后\""));
        assertTrue(screen.contains("tv_me_location AppCompatTextView \"石家庄\""));
    }

    @Test
    public void nicknameHoldsTenCharactersAndMustNotBeEmpty() throws Exception {
        Backend.User u = loggedIn();
        u.nickname = "小王";
        startApp(2500);
        run("tap ll_tab_me", "wait 1000", "tap iv_me_edit", "wait 1000", "tap ll_edit_nickname");
        // 小王 is two characters long, and the counter shows 8/10, which is the remaining count over
        // the limit of ten.
        assertTrue(device.screen().contains("composite_number AppCompatTextView \"8/10\""));
        // Typing nothing clears the field. Saving is then refused with a toast, and the stored
        // name stays 小王.
        run("type ret_anchor_desc ", "tap base_title_right_btn", "wait 1000");
        assertTrue(device.screen().contains("toast: 昵称不能为空"));
        assertEquals("小王", u.nickname);
        // Twelve characters are typed, counting the 十一 at the end as two. The field keeps only the
        // first ten, and those ten are what gets saved.
        run("type ret_anchor_desc 一二三四五六七八九十十一", "wait 300");
        assertTrue(device.screen().contains("ret_anchor_desc RegexEditText \"一二三四五六七八九十\""));
        run("tap base_title_right_btn", "wait 1000");
        assertEquals("一二三四五六七八九十", u.nickname);
        String screen = device.screen();
        assertTrue(screen.contains("toast: 修改成功"));
        assertTrue(screen.contains("tv_edit_nickname AppCompatTextView \"一二三四五六七八九十\""));
    }
}
