/*
 * Opens the certification screen by hosting a CertificationFragment as its first fragment.
 * newIntent adds no extras, so nothing passes from the caller to the fragment.
 */
package com.torvelix.live.module.account.activities;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.account.fragments.CertificationFragment;

/**
 * Description: 人脸识别
 */
public class CertificationActivity extends BaseCommonActivity {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);

        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return CertificationFragment.newInstance();
    }
}
