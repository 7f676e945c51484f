/*
 * Entry activity; its base activity shows a new LauncherFragment as the first fragment.
 */
package com.torvelix.live.module.start.activies;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.start.fragments.LauncherFragment;

public class LauncherActivity extends BaseCommonActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        return LauncherFragment.newInstance();
    }
}
