// Stand-in for Umeng share (not served by any registry): opening the share board shows nothing. The
// first listed platform gets the page (its URL is printed and kept in `shared`) and the listener hears
// the result that the setting umeng.share names: success, error, or (unset) cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareAction {

    /** What the platforms were handed, oldest first: "PLATFORM url". */
    public static final List<String> shared = new CopyOnWriteArrayList<>();

    private final Activity activity;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        final String result = System.getProperty("umeng.share", "cancel");
        shared.add(platform + " " + (web == null ? "" : web.toUrl()));
        System.out.println("(share on " + platform + ": " + (web == null ? text : web.toUrl()) + ", " + result + ")");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                listener.onStart(platform);
                if (result.equals("success")) {
                    listener.onResult(platform);
                } else if (result.equals("error")) {
                    listener.onError(platform, new Throwable("分享失败"));
                } else {
                    listener.onCancel(platform);
                }
            }
        });
    }
}
