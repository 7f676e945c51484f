/*
 * Carries an integer type and a bonus id string in public fields.
 */
package com.torvelix.live.event;

public class BonusEvent {
    public BonusEvent(int type, String bonusId) {
        this.type = type;
        this.bonusId = bonusId;
    }

    public int type;
    public String bonusId;
}
