/*
 * Read-only row for one red packet receiver: nickname, avatar and the coin amount received, the
 * amount kept as a String.
 */
package com.torvelix.live.model.entity;

/**
 * One receiver of a red packet.
 */
public class BonusResultInfo {
    private String nickName;
    private String bonusCoin;
    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public String getBonusCoin() {
        return bonusCoin;
    }

    public String getAvatar() {
        return avatar;
    }
}
