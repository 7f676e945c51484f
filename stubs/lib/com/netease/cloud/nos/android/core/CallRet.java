// Stand-in for the NetEase NOS Android SDK (com.netease.cloud.nos.android, not served by any
// registry): the outcome of one upload: the HTTP status and the server's reply.
package com.netease.cloud.nos.android.core;

public class CallRet {
    private final int httpCode;
    private final String response;

    public CallRet(int httpCode, String response) {
        this.httpCode = httpCode;
        this.response = response;
    }

    /** 0 when no reply arrived. */
    public int getHttpCode() {
        return httpCode;
    }

    /** The reply body, or the reason there is none. */
    public String getResponse() {
        return response;
    }
}
