// Stand-in for the Alibaba Cloud OSS Android SDK (not served by any registry): a stored object's reply.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final String serverCallbackReturnBody;

    public PutObjectResult(String serverCallbackReturnBody) {
        this.serverCallbackReturnBody = serverCallbackReturnBody;
    }

    /** The backend's reply body (its envelope names the stored file's URL). */
    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
