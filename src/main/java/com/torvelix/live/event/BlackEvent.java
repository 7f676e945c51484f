/*
 * Wraps one MemberEntity, which is given at construction and can be replaced through the setter.
 */
package com.torvelix.live.event;

import com.torvelix.live.model.entity.MemberEntity;

public class BlackEvent {
    private MemberEntity memberInfo;

    public BlackEvent(MemberEntity user) {
        // Stores the reference it is passed, so later changes to that member object show through
        // this event.
        this.memberInfo = user;
    }

    public MemberEntity getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberEntity memberInfo) {
        this.memberInfo = memberInfo;
    }
}
