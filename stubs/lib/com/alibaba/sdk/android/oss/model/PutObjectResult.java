// Stand-in for the Alibaba Cloud OSS Android SDK (not served by any registry): a stored object's reply.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
