package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * is_win is a String and win_money an int, read from keys of the same names.
 */
public class GameWin {

    /**
     * "is_win": "0",
     * "win_money": 0,
     * "gift_list": {}
     */

    private String is_win;
    private int win_money;
    private String mid;
    /**
     * The key gift_list fills gameWinGifts, which stays null when the key is absent.
     */
    @SerializedName("gift_list")
    private List<GameWinGift> gameWinGifts;

    public List<GameWinGift> getGameWinGifts() {
        return gameWinGifts;
    }

    public void setGameWinGifts(List<GameWinGift> gameWinGifts) {
        this.gameWinGifts = gameWinGifts;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getIs_win() {
        return is_win;
    }

    public void setIs_win(String is_win) {
        this.is_win = is_win;
    }

    public int getWin_money() {
        return win_money;
    }

    public void setWin_money(int win_money) {
        this.win_money = win_money;
    }
}
