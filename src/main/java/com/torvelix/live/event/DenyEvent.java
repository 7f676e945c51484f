/*
 * Pairs a string isDeny value with a MemberEntity; both come from the constructor, and each has a
 * getter and a setter.
 */
package com.torvelix.live.event;

import com.torvelix.live.model.entity.MemberEntity;

public class DenyEvent {
    private String isDeny;

    public DenyEvent(String deny, MemberEntity memberEntity) {
        isDeny = deny;
        memberInfo = memberEntity;
    }

    /**
     * Assigned by the constructor above, because the order in which fields are declared does not
     * matter.
     */
    private MemberEntity memberInfo;

    public String getIsDeny() {
        return isDeny;
    }

    public void setIsDeny(String isDeny) {
        this.isDeny = isDeny;
    }

    public MemberEntity getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberEntity memberInfo) {
        this.memberInfo = memberInfo;
    }
}
