/*
 * Stake total for one group: group_money is kept as a String and stake_group as an int, both bound
 * to JSON keys of the same names.
 */
package com.torvelix.live.model.entity;

public class GameGroupSatke {

    /**
     * group_money : 975800
     * stake_group : 2
     */

    private String group_money;
    private int stake_group;

    public String getGroup_money() {
        return group_money;
    }

    public void setGroup_money(String group_money) {
        this.group_money = group_money;
    }

    public int getStake_group() {
        return stake_group;
    }

    public void setStake_group(int stake_group) {
        this.stake_group = stake_group;
    }
}
