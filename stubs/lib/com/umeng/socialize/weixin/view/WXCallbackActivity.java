// Stand-in for Umeng share (not served by any registry): the screen WeChat returns to. Sign-in and share
// never go to WeChat here, so there is nothing to hand back and it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
