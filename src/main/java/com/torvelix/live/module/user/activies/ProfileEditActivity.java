/*
 * Hosts profile editing: newIntent builds the launch intent, and the base activity loads
 * ProfileEditFragment2 as its first fragment.
 */
package com.torvelix.live.module.user.activies;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.user.fragments.ProfileEditFragment2;

public class ProfileEditActivity extends BaseCommonActivity {

    public static Intent newIntent(Context context) {
        // No extras are attached, so the fragment is created without arguments.
        Intent intent = new Intent(context, ProfileEditActivity.class);
        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return ProfileEditFragment2.newInstance();
    }


}
