/*
 * Activity whose getFirstFragment returns null, so it supplies no first fragment.
 */
package com.torvelix.live.module.home.activities;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class CityActivity extends BaseCommonActivity {
    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }
}
