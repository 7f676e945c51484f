/*
 * Shows one system message by paging through the current user's message list, because there is no
 * lookup by id. Pages of ten are requested one after another, starting at page 1. The search stops
 * at the first item whose id equals the one passed to newInstance. It also stops at a short page
 * or at a failed request; either case shows the "gone" text. The progress dialog opened in
 * initView stays up until one of these two outcomes closes it.
 */
package com.torvelix.live.module.user.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.entity.UserNews;
import com.torvelix.live.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 系统消息详情。没有单条消息的接口，按页读取本人的消息列表直到找到这条
 */
public class SystemMessageDetails extends BaseTitleFragment {

    private static final String EXTRA_NEWS_ID = "extra_news_id";
    /**
     * Also serves as the end-of-list test: a page holding fewer than 10 items must be the last
     * one.
     */
    private static final int PAGE_SIZE = 10;

    private int mNewsId;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvContent;

    public static SystemMessageDetails newInstance(int newsId) {
        SystemMessageDetails fragment = new SystemMessageDetails();
        Bundle args = new Bundle();
        args.putInt(EXTRA_NEWS_ID, newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Without arguments mNewsId stays 0, and the search then looks for a message whose id
            // is 0.
            mNewsId = bundle.getInt(EXTRA_NEWS_ID);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_system_message_details;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.acct_message_details, R.color.bg_white);
        setImgLeftBg(R.drawable.two_bigback);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_message_title);
        mTvTime = (TextView) rootView.findViewById(R.id.tv_message_time);
        mTvContent = (TextView) rootView.findViewById(R.id.tv_message_content);
        // The dialog is closed only in onSucc when a match is found, or in notFound.
        startProgressDialog(true);
        findNews(1);
    }

    private void findNews(final int page) {
        // Page and size go to the server as strings. Each later page is a new request issued from
        // inside the previous one's callback.
        addSubscribe(DataManager.getInstance().getUserApi()
                .getSystemMessageByUid(AccountModel.getInstance().getMid(), page + "", PAGE_SIZE + "")
                .compose(RxHelper.<ArrayList<UserNews>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<UserNews>>() {
                    @Override
                    protected void onSucc(ArrayList<UserNews> list) {
                        for (UserNews news : list) {
                            if (news.getId() == mNewsId) {
                                stopProgressDialog();
                                showNews(news);
                                return;
                            }
                        }
                        // Example: the message sits third on page 3. Pages 1 and 2 each bring 10
                        // items with no match, so page 3 is fetched and the loop returns on the
                        // match. If the last page holds exactly 10 items, one more request is
                        // made; its empty result ends in onFail.
                        if (list.size() < PAGE_SIZE) {
                            notFound();
                        } else {
                            findNews(page + 1);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // An empty page arrives here too (the converter turns [] into a failure).
                        notFound();
                    }
                }));
    }

    private void showNews(UserNews news) {
        mTvTitle.setText(news.getTitle());
        // Date and clock time are both taken from the same createTime and joined by a single
        // space.
        mTvTime.setText(TimeUtil.getYear(news.getCreateTime()) + " " + TimeUtil.getTime(news.getCreateTime()));
        mTvContent.setText(news.getDesc());
    }

    private void notFound() {
        stopProgressDialog();
        // The title and time views are left as the layout defines them; only the content view gets
        // the message.
        mTvContent.setText(R.string.acct_message_gone);
    }
}
