/*
 * Adds a mutable login type to BaseEvent's result code and message; it stays 0 until it is
 * assigned.
 */
package com.torvelix.live.event;

public class LoginEventV2 extends BaseEvent {
    public int loginType;

    public LoginEventV2(int code, String msg) {
        super(code, msg);
    }
}
