/*
 * Carries a GiftRuleInfo fixed at construction; it has a getter but no setter, so the reference
 * cannot be replaced.
 */
package com.torvelix.live.event;

import com.torvelix.live.model.entity.GiftRuleInfo;

public class WinGiftEvent {
    private GiftRuleInfo giftRuleInfo;

    public WinGiftEvent(GiftRuleInfo giftRuleInfo) {
        this.giftRuleInfo = giftRuleInfo;
    }

    public GiftRuleInfo getGiftRuleInfo() {
        return giftRuleInfo;
    }
}
