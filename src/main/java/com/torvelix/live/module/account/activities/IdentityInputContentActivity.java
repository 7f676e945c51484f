/*
 * Hosts IdentityInputContentFragment for a single input value, passing it the type code that
 * newIntent recorded.
 */
package com.torvelix.live.module.account.activities;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.account.fragments.IdentityInputContentFragment;

/**
 * Description: 输入值界面
 */
public class IdentityInputContentActivity extends BaseCommonActivity {
    /**
     * Static, so newIntent must set it before the activity builds its fragment. A later newIntent
     * call overwrites it for any instance created afterwards.
     */
    private static int mType;

    @Override
    protected BaseFragment getFirstFragment() {
        return IdentityInputContentFragment.newInstance(mType);
    }

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, IdentityInputContentActivity.class);
        mType = type;

        return intent;
    }
}
