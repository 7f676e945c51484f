/*
 * Holds mid, group, group_money and user_money as Strings, with no accessors.
 */
package com.torvelix.live.model.entity;

public class GameStakeRecord {

    /**
     * group : 1
     * group_money : 100
     * user_money : 100
     */

    private String mid;
    private String group;
    private String group_money;
    private String user_money;
}
