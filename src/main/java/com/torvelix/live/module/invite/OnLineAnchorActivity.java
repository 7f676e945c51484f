/*
 * Opens the online anchor list: newIntent builds an explicit intent for this activity, and
 * getFirstFragment supplies a fresh OnlineAnchorFragment each time it is called.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class OnLineAnchorActivity extends BaseCommonActivity {

    /**
     * 启动在线主播列表页
     */
    public static Intent newIntent(Context context){
        return new Intent(context, OnLineAnchorActivity.class);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return OnlineAnchorFragment.newInstance();
    }
}
