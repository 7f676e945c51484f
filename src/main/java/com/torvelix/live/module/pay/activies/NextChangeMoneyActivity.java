/*
 * Hosts NextChangeMoneyFragment. newIntent stores the amount under "money" and the type under
 * "changeType", the extras the fragment reads back from this activity's intent.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class NextChangeMoneyActivity extends BaseCommonActivity {

    public static Intent newIntent(Context context,String money, String type) {
        Intent intent = new Intent(context, NextChangeMoneyActivity.class);
        intent.putExtra("money",money);
        intent.putExtra("changeType",type);
        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return NextChangeMoneyFragment.newInstance();
    }
}
