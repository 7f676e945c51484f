/*
 * Web page subclass that keeps the base setup but fixes the title. When the platform info has a
 * web domain, it points the page at that domain's help file.
 */
package com.torvelix.live.module.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.dordedor.dzmlive.R;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.entity.PlatInfo;

/**
 * 常见问题：平台网页域名下的 question.html
 */
public class QuestionFragment extends WebFragment {

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mTitle = getString(R.string.acct_question_title);
        PlatInfo platInfo = AppModel.getInstance().getPlatInfo();
        if (platInfo != null && !TextUtils.isEmpty(platInfo.getWebDomain())) {
            String domain = platInfo.getWebDomain();
            // Adds a slash only when one is missing: "abc" and "abc/" both give
            // "abc/question.html".
            mUrl = domain + (domain.endsWith("/") ? "" : "/") + "question.html";
        }
    }
}
