/*
 * Screen whose only content is a CouponListFragment. newIntent returns the explicit intent that
 * opens it.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class CouponListActivity extends BaseCommonActivity {


    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return CouponListFragment.newInstance();
    }
}
