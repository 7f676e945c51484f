// Stand-in for the NetEase NIM SDK (not served by any registry): switch for vendor (Mi/Huawei) push.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);
}
