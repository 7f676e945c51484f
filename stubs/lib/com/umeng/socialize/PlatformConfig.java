// Stand-in for Umeng share (not served by any registry): keeps each platform's app id and key. No
// platform is contacted, so they are only held.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("QQ", new String[]{appId, appKey});
    }

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }
}
