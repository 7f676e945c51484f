/*
 * Holds one other user's profile, follow relation and ranking counters as plain mutable fields,
 * each with a getter and setter. Unlike UserEntity, it has no Gson annotations, and its field
 * names keep the snake_case form. Every number, including mid and give_coin, is an int.
 */
package com.torvelix.live.model.entity;

public class UserFansInfo {

    /**
     * mid is an int here but a String in UserEntity, so matching the two needs a conversion such
     * as Integer.parseInt or String.valueOf.
     */
    private int mid;
    private String nickname;
    private String sex;
    private String user_face;
    /**
     * user_pic is an int in this class, while UserEntity keeps its userPic as a String.
     */
    private int user_pic;
    private String signature;
    private int fid;
    private int relationship;
    private int createline;
    private int get_ticket;
    private int give_rank;
    private int give_coin;
    private int get_rank;
    private int level;

    /**
     * The only constructor takes user_face, so there is no no-argument constructor. Every other
     * field starts as null or 0 until its setter runs.
     */
    public UserFansInfo(String user_face) {
        this.user_face = user_face;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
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

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public int getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(int user_pic) {
        this.user_pic = user_pic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getCreateline() {
        return createline;
    }

    public void setCreateline(int createline) {
        this.createline = createline;
    }

    public int getGet_ticket() {
        return get_ticket;
    }

    public void setGet_ticket(int get_ticket) {
        this.get_ticket = get_ticket;
    }

    public int getGive_coin() {
        return give_coin;
    }

    public void setGive_coin(int give_coin) {
        this.give_coin = give_coin;
    }

    public int getGive_rank() {
        return give_rank;
    }

    public void setGive_rank(int give_rank) {
        this.give_rank = give_rank;
    }

    public int getGet_rank() {
        return get_rank;
    }

    public void setGet_rank(int get_rank) {
        this.get_rank = get_rank;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
