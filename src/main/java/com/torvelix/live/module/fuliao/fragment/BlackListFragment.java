/*
 * Shows the current user's block list as a paged RecyclerView inside a pull-to-refresh SpringView
 * and lets entries be removed. initView sets the title and calls init, which builds the adapter
 * over mLiveListDatas, hooks the delete tap and the refresh and load-more callbacks, and then
 * starts the first load. loadBlackList requests 20 entries per page. Load type 0 is the first
 * load, 1 is a refresh and 2 is the next page. Results replace or extend mLiveListDatas, and the
 * code switches between the list and the empty view. Deleting goes through a confirm dialog and a
 * remove request, then reloads from page one.
 */
package com.torvelix.live.module.fuliao.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppContext;
import com.torvelix.live.AppManager;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.BlackInfo;
import com.torvelix.live.module.fuliao.adapter.BlackListAdapter;
import com.torvelix.live.ui.dialog.OutDialog;
import com.torvelix.live.widgets.springview.RotationFooter;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */

public class BlackListFragment extends BaseTitleFragment {


    public static BlackListFragment newInstance() {
        return new BlackListFragment();
    }

    @Bind(R.id.rv_black_list)
    RecyclerView mRvBlackList;
    @Bind(R.id.sv_black_lsit)
    SpringView mSpringview;
    @Bind(R.id.iv_black_null)
    TextView mIvBlackNull;
    /**
     * Holds the last page that loaded successfully. Loads of type 0 and 1 reset it to 1, and type
     * 2 advances it only when a page returns rows.
     */
    private int mPageNum = 1;
    private BlackListAdapter blackListAdapter;
    /**
     * This is the list handed to the adapter. The fragment changes it directly and then calls
     * notifyDataSetChanged, so row positions always index into it.
     */
    private List<BlackInfo> mLiveListDatas = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_blacklist;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(getActivity().getResources().getString(R.string.me_black_list), R.color.bg_white);
        setImgLeftBg(R.drawable.two_bigback);
        init();
    }

    private void init() {
        blackListAdapter = new BlackListAdapter(mLiveListDatas);
        mRvBlackList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvBlackList.setAdapter(blackListAdapter);
        // Plain row taps do nothing because SimpleOnItemClick is empty. Only child views
        // registered by the adapter, here the delete text, reach onItemChildClick.
        mRvBlackList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_black_delete:
                        // The position indexes mLiveListDatas because the adapter was built over
                        // that list. The numeric mid is turned into a string for the request.
                        setBlack(mLiveListDatas.get(position).getMid() + "");
                        break;
                }


            }
        });
        mSpringview.setType(SpringView.Type.FOLLOW);
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh uses type 1, which restarts at page one and replaces the
                // rows.
                loadBlackList(1);
            }

            @Override
            public void onLoadmore() {
                // Pulling up uses type 2, which asks for the page after mPageNum and appends it.
                loadBlackList(2);
            }
        });

        mSpringview.setHeader(new RotationHeader(getActivity()));
        mSpringview.setFooter(new RotationFooter(getActivity()));
        // The first load uses type 0, which behaves like a refresh: page one, and the list is
        // cleared on success.
        loadBlackList(0);
    }

    /**
     * Builds a confirm dialog on the activity that AppManager reports as current. The positive
     * button sends the removal and closes the dialog; the negative button only closes it.
     */
    private void setBlack(final String mid) {
        Activity activity = AppManager.getAppManager().currentActivity();
        final OutDialog outDialog = new OutDialog(activity, getActivity().getResources().getString(R.string.app_tips)
                , getActivity().getResources().getString(R.string.general_is_black));
        outDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteBlack(mid);
                outDialog.close();
            }
        });

        outDialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outDialog.close();
            }
        });

    }

    /**
     * 取消黑名单
     *
     * @param uid 黑名单id
     */
    private void deleteBlack(String uid) {

        addSubscribe(
                DataManager.getInstance().getRelationApi().deteleBlackList(uid)
                        .compose(RxHelper.<BaseEntity>defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<BaseEntity>() {

                            @Override
                            protected void onSucc(BaseEntity baseEntity) {

                                // Reloading with type 0 clears the rows and restarts paging from
                                // page one, so the removed member disappears and mPageNum is
                                // reset.
                                loadBlackList(0);

                            }

                        })
        );
    }


    /**
     * 获取黑名单列表
     */
    private void loadBlackList(final int loadType) {
        // The progress dialog opened here is closed in both onSucc and onFail.
        startProgressDialog(false);

        // the page counter only advances once a load-more request returns data
        int pageNum = mPageNum;
        // For example, with mPageNum at 3, type 2 requests page 4, and mPageNum becomes 4 only if
        // that page has rows. Types 0 and 1 request page 1 and set mPageNum to 1 before the
        // request.
        if (loadType == 0 || loadType == 1) {
            pageNum = 1;
            mPageNum = pageNum;
        } else if (loadType == 2) {
            pageNum++;
        }
        // Asks for one page of 20 entries owned by the logged-in user's mid. The page number is
        // sent as a string.
        addSubscribe(
                DataManager.getInstance().getRelationApi().getBlackList(pageNum + "",
                        20, UserModel.getInstance().getMid())
                        .compose(RxHelper.<ArrayList<BlackInfo>>defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<ArrayList<BlackInfo>>() {

                            @Override
                            protected void onSucc(ArrayList<BlackInfo> blackListEntities) {
                                // Clearing happens only after the new page has arrived. A failed
                                // refresh therefore keeps the old rows unless onFail clears them.
                                if (loadType == 0 || loadType == 1) {
                                    mLiveListDatas.clear();
                                } else if (loadType == 2) {
                                    if (blackListEntities.size() > 0) {
                                        mPageNum += 1;
                                    }
                                }
                                if (blackListEntities.size() > 0) {
                                    for (BlackInfo liveEntity : blackListEntities) {
                                        mLiveListDatas.add(liveEntity);
                                    }
                                }
                                mIvBlackNull.setVisibility(View.GONE);
                                mRvBlackList.setVisibility(View.VISIBLE);
                                blackListAdapter.notifyDataSetChanged();
                                // Ends the header or footer animation for both refresh and
                                // load-more.
                                mSpringview.onFinishFreshAndLoad();
                                stopProgressDialog();
                            }

                            @Override
                            protected void onFail(String msg) {
                                Log.i("devtag", "-----获取黑名单列表失败:" + msg);
                                // Only the conversion-error message (an empty page) of a first
                                // load or refresh empties the list; an empty next page and any
                                // other failure keep the rows already loaded.
                                if (loadType != 2 && msg.equals(AppContext.getInstance().getResources().getString(
                                        R.string.data_class_conversion_error))) {
                                    mLiveListDatas.clear();
                                }
                                // With rows left the list stays visible; with none, the empty
                                // view shows in its place.
                                if (mLiveListDatas.size() > 0) {
                                    mRvBlackList.setVisibility(View.VISIBLE);
                                    mIvBlackNull.setVisibility(View.GONE);
                                } else {
                                    mIvBlackNull.setVisibility(View.VISIBLE);
                                    mRvBlackList.setVisibility(View.GONE);
                                }

                                // Notifying after a possible clear keeps the adapter in step with
                                // the emptied or unchanged list. The animation and progress dialog
                                // are ended just as on success.
                                blackListAdapter.notifyDataSetChanged();
                                mSpringview.onFinishFreshAndLoad();
                                stopProgressDialog();
                            }
                        })
        );
    }

}
