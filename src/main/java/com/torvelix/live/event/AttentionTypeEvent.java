/*
 * Carries one integer attention type, set at construction and readable through the public field or
 * the getter.
 */
package com.torvelix.live.event;

public class AttentionTypeEvent {
    public AttentionTypeEvent(int attentionType) {
        this.type = attentionType;
    }

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
