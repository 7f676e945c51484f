/*
 * Declares a BaseCommonActivity whose getFirstFragment hook returns null instead of a fragment.
 */
package com.torvelix.live.module.setting.activies;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

public class SettingActivity extends BaseCommonActivity {
    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }
}
