// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): one call (id,
// other party, type, extra text the caller attached).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.io.Serializable;

public class AVChatData implements Serializable {
    private final long chatId;
    private final String account;
    private final AVChatType chatType;
    private final String extra;

    public AVChatData(long chatId, String account, AVChatType chatType, String extra) {
        this.chatId = chatId;
        this.account = account;
        this.chatType = chatType;
        this.extra = extra;
    }

    public long getChatId() {
        return chatId;
    }

    /** 对方账号 */
    public String getAccount() {
        return account;
    }

    public AVChatType getChatType() {
        return chatType;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "AVChatData{chatId=" + chatId + ", account=" + account + ", type=" + chatType + "}";
    }
}
