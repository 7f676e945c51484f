// Stand-in for the NetEase NIM SDK (not served by any registry): IM login service, got through
// NIMClient.getService(AuthService.class).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Succeeds for a non-empty account and token; the status then becomes LOGINED. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** Client type of the device that kicked this one out, 0 if none did. */
    int getKickedClientType();
}
