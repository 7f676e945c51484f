// Stand-in for the Alibaba Cloud OSS Android SDK (not served by any registry): where a client's credentials
// come from.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
