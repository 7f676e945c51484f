/*
 * Recharge screen host: callers get its launch intent from newIntent, and the base activity shows
 * NewRechargeFragment as the first fragment.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.pay.fragments.NewRechargeFragment;

/**
 * 充值
 */

public class PayActivity extends BaseCommonActivity {

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,PayActivity.class);
        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // A new fragment instance is returned on each call.
        return NewRechargeFragment.newInstance();
    }

}
