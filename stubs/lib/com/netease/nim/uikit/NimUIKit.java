// Stand-in for the NetEase NIM UIKit (not served by any registry): its entry point, keeping the
// application context its helpers (storage paths) use.
package com.netease.nim.uikit;

import android.content.Context;

public class NimUIKit {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
