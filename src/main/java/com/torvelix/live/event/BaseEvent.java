/*
 * Base event holding an integer result code and its message, which LoginEventV2 extends.
 */
package com.torvelix.live.event;

public class BaseEvent {
    public BaseEvent(int code, String msg) {
        this.resultCode = code;
        this.restultMsg = msg;
    }

    public int resultCode;

    public String restultMsg;
}
