/*
 * Opens the bill details screen by supplying a new BillDetailsListFragment as this activity's
 * first fragment.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class BillDetailsListActivity extends BaseCommonActivity{

    /**
     * Builds a plain intent with no extras, since the fragment takes no arguments.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BillDetailsListActivity.class);
        return intent;
    }


    @Override
    protected BaseFragment getFirstFragment() {
        return BillDetailsListFragment.newInstance();
    }
}
