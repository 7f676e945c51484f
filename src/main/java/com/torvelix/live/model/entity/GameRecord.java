/*
 * One game-history entry holding game_id and its victory value, both ints bound to keys of the
 * same names.
 */
package com.torvelix.live.model.entity;

public class GameRecord {

    /**
     * game_id : 4
     * victory : 1
     */

    private int game_id;
    private int victory;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getVictory() {
        return victory;
    }

    public void setVictory(int victory) {
        this.victory = victory;
    }
}
