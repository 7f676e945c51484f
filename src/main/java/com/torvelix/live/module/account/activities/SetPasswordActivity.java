/*
 * Hosts the password-setting screen. newIntent packs the AuthUser and phone number as extras,
 * initBundle restores them into fields, and getFirstFragment passes them to
 * SettingPasswordFragment. initBundle has to fill the fields before getFirstFragment reads them.
 */
package com.torvelix.live.module.account.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.module.account.fragments.SettingPasswordFragment;

/*
 * 设置密码界面
 */
public class SetPasswordActivity extends BaseCommonActivity {

    private static final String EXTRA_PHONE_NUM = "extra_phone_num";
    private static final String EXTRA_AUTH_INFO = "extra_auth_info";
    private AuthUser mAuthUser;
    private String phoneNum;

    public static Intent newIntent(Context context, AuthUser authUser, String phoneNum) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_AUTH_INFO, authUser);
        intent.putExtra(EXTRA_PHONE_NUM, phoneNum);
        return intent;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        mAuthUser = (AuthUser) getIntent().getSerializableExtra(EXTRA_AUTH_INFO);
        // Null when the extra is missing, in which case the fragment receives a null phone number.
        phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
        return true;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // The argument order here is phone number first, then AuthUser, which is the reverse of
        // newIntent.
        return SettingPasswordFragment.newInstance(phoneNum, mAuthUser);
    }


}
