// Stand-in for the Alibaba Cloud OSS Android SDK (not served by any registry): the end of a request.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<T1, T2> {
    void onSuccess(T1 request, T2 result);

    /** One of the two exceptions is set, the other is null. */
    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
