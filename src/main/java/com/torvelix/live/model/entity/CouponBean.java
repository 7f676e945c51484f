/*
 * Coupon record: cp_value goes into coinCount, end_time into endTime and cp_status into cpStatus,
 * all as ints.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class CouponBean {

    /**
     * cp_value : 5
     */

    @SerializedName("cp_value")
    public int coinCount;

    /**
     * end_time : 1553846400
     */
    @SerializedName("end_time")
    private int endTime;

    /**
     * cp_status : 1
     */
    @SerializedName("cp_status")
    private int cpStatus;

    /**
     * coinCount is public and also has this getter and setter, so it can be read either way.
     */
    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getCpStatus() {
        return cpStatus;
    }

    public void setCpStatus(int cpStatus) {
        this.cpStatus = cpStatus;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
