/*
 * Hosts the phone-binding screen. newIntent packs an AuthUser and a password flag as intent
 * extras, initBundle reads them back into fields, and getFirstFragment hands both to
 * BindPhoneFragment. initBundle must run before getFirstFragment, because the fragment is built
 * from the fields it fills.
 */
package com.torvelix.live.module.account.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.module.account.fragments.BindPhoneFragment;

/*
 * 绑定手机
 */

public class BindPhoneActivity extends BaseCommonActivity {

    /**
     * Both extra keys must match between newIntent and initBundle, or the values read back are
     * null or false.
     */
    private static final String EXTRA_AUTH_INFO = "extra_auth_info";
    private static final String EXTRA_NEED_PWD = "extra_need_pwd";
    private AuthUser mAuthUser;
    private boolean mNeedPwd;

    public static Intent newIntent(Context context, AuthUser authUser, boolean needPwd) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_AUTH_INFO, authUser);
        intent.putExtra(EXTRA_NEED_PWD, needPwd);
        return intent;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        mAuthUser = (AuthUser) getIntent().getSerializableExtra(EXTRA_AUTH_INFO);
        // Defaults to false when the extra is absent, for example when the activity is started
        // without newIntent.
        mNeedPwd = getIntent().getBooleanExtra(EXTRA_NEED_PWD, false);
        return true;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return BindPhoneFragment.newInstance(mAuthUser, mNeedPwd);
    }

}
