/*
 * Host activity for enabling live-streaming permission, supplying no first fragment of its own.
 */
package com.torvelix.live.module.user.activies;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

/**
 * 开启直播权限
 */
public class AnchorAuthActivity extends BaseCommonActivity {
    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

}
