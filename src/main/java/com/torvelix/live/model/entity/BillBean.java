package com.torvelix.live.model.entity;

/**
 * One wallet bill line. Times in createTime are seconds (-1 none, 0 unknown); beginTime/endTime
 * are milliseconds. income 1 = in; type 1 coin, 2 coupon, 3 money.
 */
public class BillBean {
    private String head;
    private String title;
    private long createTime;
    private String objectType;
    private long beginTime;
    private long endTime;
    private int income;
    private int type;
    private String money;

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getObjectType() {
        return objectType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIncome() {
        return income;
    }

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}
