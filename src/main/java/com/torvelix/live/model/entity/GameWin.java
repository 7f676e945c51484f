/*
 * Outcome of a game for one user: is_win as a String, win_money as an int, mid, and the list of
 * gifts won. The gift list goes through the nested GiftList deserializer, because gift_list does
 * not always arrive as a JSON array.
 */
package com.torvelix.live.model.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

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
     * The key gift_list fills gameWinGifts, which stays null when the key is absent. The empty
     * object sent when nothing was won gives an empty list.
     */
    @SerializedName("gift_list")
    @JsonAdapter(GiftList.class)
    private List<GameWinGift> gameWinGifts;

    static class GiftList implements JsonDeserializer<List<GameWinGift>> {
        @Override
        public List<GameWinGift> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Any non-array element, whether an object or a primitive, gives a new empty list. An
            // array goes back to the context with the field's List<GameWinGift> type, which uses
            // Gson's normal list handling because the @JsonAdapter sits on the field and is not
            // applied again.
            return json.isJsonArray() ? context.<List<GameWinGift>>deserialize(json, typeOfT) : new ArrayList<GameWinGift>();
        }
    }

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
