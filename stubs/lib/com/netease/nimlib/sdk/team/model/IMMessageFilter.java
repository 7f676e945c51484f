// Stand-in for the NetEase NIM SDK (not served by any registry): filter that drops incoming IM
// messages before they are stored.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
