// Stand-in for the NetEase NIM SDK (not served by any registry): the online status that
// AuthServiceObserver reports.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    /** 账号或密码错误，不会自动重新登录 */
    PWD_ERROR,
    /** 同一账号在另一端登录，本端被踢下线 */
    KICKOUT;

    /** True for the states after which the SDK does not log in again by itself. */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR || this == KICKOUT;
    }
}
