// Stand-in for the NetEase NIM SDK (not served by any registry): the observer interface its
// observe* methods take.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
