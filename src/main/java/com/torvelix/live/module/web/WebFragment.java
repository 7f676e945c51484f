/*
 * Titled page that shows one URL in a WebView. newInstance stores the title and URL in the
 * arguments, and initBundle copies them into the fields. initView then sets the title bar and
 * either loads the URL or swaps the WebView for the empty view. Subclasses can set the fields
 * themselves after calling super.initBundle.
 */
package com.torvelix.live.module.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;

/**
 * 网页：标题 + WebView 加载 url；url 为空时显示“暂无内容”
 */
public class WebFragment extends BaseTitleFragment {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_web_url";

    /**
     * Protected so subclasses such as QuestionFragment can overwrite them before initView runs.
     */
    protected String mTitle;
    protected String mUrl;

    public static WebFragment newInstance(String title, String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no arguments the fields keep their current values instead of being cleared.
        if (bundle != null) {
            mTitle = bundle.getString(EXTRA_TITLE);
            mUrl = bundle.getString(EXTRA_URL);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(mTitle == null ? "" : mTitle, R.color.bg_white);
        setImgLeftBg(R.drawable.two_bigback);
        WebView webView = (WebView) rootView.findViewById(R.id.web_view);
        // Both null and "" count as empty here.
        if (TextUtils.isEmpty(mUrl)) {
            webView.setVisibility(View.GONE);
            rootView.findViewById(R.id.web_empty).setVisibility(View.VISIBLE);
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);
    }
}
