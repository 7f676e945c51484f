// Stand-in for the NetEase NIM SDK (not served by any registry): an IM message, as message filters
// see it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface IMMessage {
    MsgAttachment getAttachment();
}
