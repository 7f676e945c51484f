package com.torvelix.live.module.account.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.AppManager;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.account.fragments.LoginFragment2;

/**
 * 登录/注册页
 */
public class LoginActivity extends BaseCommonActivity {

    private static final String EXTRA_KICK = "extra_kick";
    private boolean mKick;

    /**
     * Opens the login page as the only screen: every other activity is finished, so screens
     * below (the launcher among them) stop receiving the login events.
     *
     * @param kick 是否被踢下线，为 true 时登录页弹出下线提示
     */
    public static void startLogin(Context context, boolean kick) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_KICK, kick);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
    }

    public static void start(Context context, boolean kick) {
        startLogin(context, kick);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        mKick = getIntent().getBooleanExtra(EXTRA_KICK, false);
        return true;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return LoginFragment2.newInstance(mKick);
    }
}
