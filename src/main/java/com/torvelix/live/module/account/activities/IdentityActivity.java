/*
 * Hosts IdentityFragment for entering identity card details, passing it the IdentityEvent that
 * newIntent stored.
 */
package com.torvelix.live.module.account.activities;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.event.IdentityEvent;
import com.torvelix.live.module.account.fragments.IdentityFragment;

/**
 * Description: 身份证信息录入
 */
public class IdentityActivity extends BaseCommonActivity {
    /**
     * Held in a static field rather than an intent extra. getFirstFragment therefore sees
     * whichever event the most recent newIntent call set, including null.
     */
    private static IdentityEvent identityEvent;

    @Override
    protected BaseFragment getFirstFragment() {
        return IdentityFragment.newInstance(identityEvent);
    }

    public static Intent newIntent(Context context, IdentityEvent identityEvent) {
        Intent intent = new Intent(context, IdentityActivity.class);
        IdentityActivity.identityEvent = identityEvent;

        return intent;
    }
}
