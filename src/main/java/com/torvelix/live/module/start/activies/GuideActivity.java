/*
 * Hosts the intro guide; its base activity shows a new GuideFragment as the first fragment.
 */
package com.torvelix.live.module.start.activies;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.start.fragments.GuideFragment;

public class GuideActivity extends BaseCommonActivity {

    @Override
    protected BaseFragment getFirstFragment() {
        return GuideFragment.newInstance();
    }
}
