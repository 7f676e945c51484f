/*
 * Pairs an integer price with a selection flag; they start as 0 and false, and setSelect writes
 * the flag that isSelect reads.
 */
package com.torvelix.live.model.entity;

public class PriceInfo {

    private boolean isSelect;
    private int price;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
