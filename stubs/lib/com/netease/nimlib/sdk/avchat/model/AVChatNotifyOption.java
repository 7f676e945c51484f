// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): options of an
// outgoing call; extendMessage reaches the callee as AVChatData.getExtra().
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
}
