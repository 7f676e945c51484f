/*
 * Hosts a ChangeBalanceFragment as its first fragment. newIntent packs a money string and a rate
 * into intent extras, and getMoney and getRate read them back from the intent that launched the
 * activity.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class ChangeBalanceActivity extends BaseCommonActivity {
    private int rate;
    private String money;
    public static Intent newIntent(Context context, String money,int rate) {
        Intent intent = new Intent(context, ChangeBalanceActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("rate",rate);
        return intent;
    }

    public String getMoney() {
        return getIntent().getStringExtra("money");
    }

    public int getRate(){
        // A missing rate extra reads as 1.
        return getIntent().getIntExtra("rate",1);
    }
    @Override
    protected BaseFragment getFirstFragment() {
        return ChangeBalanceFragment.newInstance();
    }
}
