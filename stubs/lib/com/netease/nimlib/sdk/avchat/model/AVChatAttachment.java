// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): attachment of the
// call record message.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
}
