// Stand-in for the NetEase NIM SDK (not served by any registry): registration of vendor push
// certificates. No vendor push service exists here; the certificate names are only recorded.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NIMPushClient {
    private static final List<String> certificates = new ArrayList<>();

    public static void registerMiPush(Context context, String certificateName, String appId, String appKey) {
        certificates.add(certificateName);
    }

    public static void registerHWPush(Context context, String certificateName) {
        certificates.add(certificateName);
    }

    /** Whether any vendor push certificate was registered. */
    public static boolean hasRegistered() {
        return !certificates.isEmpty();
    }
}
