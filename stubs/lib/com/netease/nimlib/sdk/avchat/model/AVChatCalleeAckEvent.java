// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): the callee's
// answer to an outgoing call.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    private final AVChatEventType event;

    public AVChatCalleeAckEvent(long chatId, String account, AVChatEventType event) {
        super(chatId, account);
        this.event = event;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
