package com.torvelix.live.event;

/**
 * 认证信息输入结果: type 1 is the real name, otherwise the id number; message is the text typed.
 */
public class IdentityEvent {
    private int type;
    private String message;

    public IdentityEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
