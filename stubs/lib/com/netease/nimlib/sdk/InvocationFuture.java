// Stand-in for the NetEase NIM SDK (not served by any registry): the handle a request returns,
// on which the caller sets its result callback.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
