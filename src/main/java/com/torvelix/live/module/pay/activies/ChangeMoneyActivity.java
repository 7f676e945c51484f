/*
 * Withdrawal screen whose only content is a ChangeMoneyFragment. newIntent builds the explicit
 * intent that opens it from any context.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class ChangeMoneyActivity extends BaseCommonActivity {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ChangeMoneyActivity.class);
        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return ChangeMoneyFragment.newInstance();
    }

}
