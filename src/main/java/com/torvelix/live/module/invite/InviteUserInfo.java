/*
 * Carries one user's profile as public fields, with getter and setter pairs over the same fields;
 * InviteDetailsBean holds a list of these. Ids, level, last login time and online status are ints.
 * Sex and emotion are held as strings, so any comparison on them is textual.
 */
package com.torvelix.live.module.invite;

public class InviteUserInfo {

    public int mid;
    public int member_lv_id;
    public String nickname;
    public String sex;
    public String emotion;
    public String user_face;
    public String phone;
    /**
     * Kept as a raw int, with no unit applied in this class.
     */
    public int last_login_time;
    /**
     * An int taken as delivered; this class puts no range on it.
     */
    public int on_line_status;

    public int getOn_line_status() {
        return on_line_status;
    }

    public void setOn_line_status(int on_line_status) {
        this.on_line_status = on_line_status;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getMember_lv_id() {
        return member_lv_id;
    }

    public void setMember_lv_id(int member_lv_id) {
        this.member_lv_id = member_lv_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }
}
