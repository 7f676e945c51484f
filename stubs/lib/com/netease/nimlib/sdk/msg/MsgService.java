// Stand-in for the NetEase NIM SDK (not served by any registry): message service (message filter,
// custom notifications).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

public interface MsgService {
    void registerIMMessageFilter(IMMessageFilter filter);

    /** Sends a custom notification to the account named by its session id. */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);
}
