package com.torvelix.live.model.entity;

/**
 * A withdrawal record: createTime in seconds (text), status "2" paid out.
 */
public class WithdrawRecordEntity {
    private String markId;
    private String money;
    private String createTime;
    private String status;

    public String getMarkId() {
        return markId;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
