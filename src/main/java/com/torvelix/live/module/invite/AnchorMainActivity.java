/*
 * Profile screen that takes its data only from Intent extras; newIntent adds none, so callers must
 * put mid, Longitude and Latitude themselves, and any missing one reads as 0.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

/**
 * 用户主页，内容是 AnchorMainFragment。extras：mid（int）、Longitude / Latitude（double，大写开头）。
 */
public class AnchorMainActivity extends BaseCommonActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AnchorMainActivity.class);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return AnchorMainFragment.newInstance(getMid());
    }

    /**
     * This is read when the first fragment is built, so mid must be in the Intent before the
     * activity starts.
     */
    public int getMid() {
        return getIntent().getIntExtra("mid", 0);
    }

    public double getLongit() {
        return getIntent().getDoubleExtra("Longitude", 0);
    }

    public double getLatit() {
        return getIntent().getDoubleExtra("Latitude", 0);
    }
}
