// Stand-in for the NetEase NIM SDK (not served by any registry): start-up options of NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

public class SDKOptions {
    public String sdkStorageRootPath;
    public String databaseEncryptKey;
    public boolean preloadAttach = true;
    public boolean sessionReadAck = false;
    public MessageNotifierCustomization messageNotifierCustomization;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
