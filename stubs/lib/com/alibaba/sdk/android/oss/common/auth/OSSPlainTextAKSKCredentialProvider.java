// Stand-in for the Alibaba Cloud OSS Android SDK (not served by any registry): an access key pair given in
// plain text. The upload stand-in signs nothing and sends no keys, so the pair is not kept.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
