// Stand-in for the NetEase NIM SDK (not served by any registry): the attachment of an IM message.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
