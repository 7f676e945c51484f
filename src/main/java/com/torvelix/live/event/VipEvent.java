/*
 * Carries one string in mVip, set at construction and exposed through getmVip and setmVip.
 */
package com.torvelix.live.event;

public class VipEvent {
    private String mVip;

    public VipEvent(String vip) {
        mVip = vip;
    }


    public String getmVip() {
        return mVip;
    }

    public void setmVip(String mVip) {
        this.mVip = mVip;
    }
}
