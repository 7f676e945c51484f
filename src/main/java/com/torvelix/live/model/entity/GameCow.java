/*
 * Result of one round of a card game with three positions: a result number for positions one, two
 * and three, the victory value, and each position's card list under the JSON keys one, two and
 * three. The int fields keep their JSON names, such as one_res, while the card lists use
 * @SerializedName to bind to fields with different names.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameCow {

    /**
     * one_res : 1
     * two_res : 50
     * three_res : 39
     * victory : 2
     */

    private int one_res;
    private int two_res;
    private int three_res;
    private int victory;
    /**
     * Each list stays null if its key is missing, so code that iterates getOneCard, getTwoCard or
     * getThreeCard must check for null first.
     */
    @SerializedName("one")
    private List<GameCard> oneCard;
    @SerializedName("two")
    private List<GameCard> twoCard;
    @SerializedName("three")
    private List<GameCard> threeCard;

    public int getOne_res() {
        return one_res;
    }

    public void setOne_res(int one_res) {
        this.one_res = one_res;
    }

    public int getTwo_res() {
        return two_res;
    }

    public void setTwo_res(int two_res) {
        this.two_res = two_res;
    }

    public int getThree_res() {
        return three_res;
    }

    public void setThree_res(int three_res) {
        this.three_res = three_res;
    }

    public int getVictory() {
        return victory;
    }

    public void setVictory(int victory) {
        this.victory = victory;
    }

    public List<GameCard> getOneCard() {
        return oneCard;
    }

    public void setOneCard(List<GameCard> oneCard) {
        this.oneCard = oneCard;
    }

    public List<GameCard> getTwoCard() {
        return twoCard;
    }

    public void setTwoCard(List<GameCard> twoCard) {
        this.twoCard = twoCard;
    }

    public List<GameCard> getThreeCard() {
        return threeCard;
    }

    public void setThreeCard(List<GameCard> threeCard) {
        this.threeCard = threeCard;
    }

    /**
     * The lists print through their own toString, which prints each element through GameCard's
     * toString.
     */
    @Override
    public String toString() {
        return "GameCow{" +
                "one_res=" + one_res +
                ", two_res=" + two_res +
                ", three_res=" + three_res +
                ", victory=" + victory +
                ", oneCard=" + oneCard +
                ", twoCard=" + twoCard +
                ", threeCard=" + threeCard +
                '}';
    }
}
