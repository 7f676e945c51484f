/*
 * Opens the wallet screen: newIntent builds an explicit intent for this activity, and
 * getFirstFragment supplies a new MyWalletFragment as its initial content.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class MyWalletActivity extends BaseCommonActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MyWalletActivity.class);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return MyWalletFragment.newInstance();
    }
}
