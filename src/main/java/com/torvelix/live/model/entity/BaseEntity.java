package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * Result with only the envelope's code and msg: the converter fills it for BaseEntity
 * replies (msg is the text shown on success), and AccountInfo/LiveEntity extend it.
 */
public class BaseEntity implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
