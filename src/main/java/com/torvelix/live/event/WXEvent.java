/*
 * Carries a result code, a message and a wxCode, and implements Serializable.
 */
package com.torvelix.live.event;

import java.io.Serializable;

/**
 * 微信登陆回调
 */
public class WXEvent implements Serializable {


    public int code;
    public String msg;
    public String wxCode;


    public WXEvent(int code, String msg, String wxCode) {
        this.code = code;
        this.msg = msg;
        this.wxCode = wxCode;
    }

    @Override
    public String toString() {
        // Wraps msg and wxCode in single quotes, so a null value prints as 'null'.
        return "WXEvent{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", wxCode='" + wxCode + '\'' +
                '}';
    }
}
