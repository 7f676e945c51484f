/*
 * Hosts PhoneVerficationFragment for phone verification, handing it the type and id strings that
 * newIntent stores statically.
 */
package com.torvelix.live.module.account.activities;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.account.fragments.PhoneVerficationFragment;

/**
 * Description: 手机验证界面
 */
public class PhoneVerification extends BaseCommonActivity {
    /**
     * Both fields start as empty strings, so a launch that skips newIntent passes empty values to
     * the fragment. Each newIntent call replaces both.
     */
    static String mType = "";
    static String mUniId = "";

    @Override
    protected BaseFragment getFirstFragment() {
        return PhoneVerficationFragment.newInstance(mType, mUniId);
    }

    public static Intent newIntent(Context context, String type, String uniId) {
        Intent intent = new Intent(context, PhoneVerification.class);
        mType = type;
        mUniId = uniId;
        return intent;
    }


}
