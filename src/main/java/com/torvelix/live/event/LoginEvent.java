/*
 * Immutable login request carrying a type, code, phone and password; every field is final and set
 * once in the constructor.
 */
package com.torvelix.live.event;

public class LoginEvent {
    public final int type;

    public final String code;
    public final String phone;
    public final String password;

    public LoginEvent(int type, String code, String phone, String password) {
        this.type = type;

        this.code = code;
        this.phone = phone;
        this.password = password;
    }
}
