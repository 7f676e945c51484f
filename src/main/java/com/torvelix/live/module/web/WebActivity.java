/*
 * Activity shell that reads a title and URL from its launch Intent and shows them in a WebFragment
 * as its first fragment. newIntent writes the same two extras that initBundle reads back.
 */
package com.torvelix.live.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

/**
 * 承载 WebFragment 的网页页面
 */
public class WebActivity extends BaseCommonActivity {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_web_url";
    private String mTitle;
    private String mUrl;

    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // Missing extras leave null here. WebFragment then shows an empty title and its empty
        // view.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        return true;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return WebFragment.newInstance(mTitle, mUrl);
    }
}
