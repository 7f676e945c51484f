// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): the callee's
// answer to a call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE,
    CALLEE_ACK_REJECT
}
