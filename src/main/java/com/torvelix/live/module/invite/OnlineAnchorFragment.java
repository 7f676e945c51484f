/*
 * Shows a paged list of online anchors. initView builds an OnlineAllAdapter over mOnlineList, the
 * same list that getData's results are appended to, so changes reach the screen through
 * notifyDataSetChanged. Load-more requests the page number already advanced by the last success,
 * and tapping a row opens that anchor's page with its coordinates. onDestroyView unbinds the views
 * and drops the adapter, which makes late network results return early.
 */
package com.torvelix.live.module.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.InviteOnlineBean;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.springview.DefaultFooter;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class OnlineAnchorFragment extends BaseTitleFragment {

    @Bind(R.id.online_recy_all)
    RecyclerView onlineRecyAll;
    @Bind(R.id.spring_view_online)
    SpringView springViewOnline;
    private OnlineAllAdapter mOnlineAdapter;
    private List<InviteOnlineBean> mOnlineList = new ArrayList<>();
    private int pageNumber = 1;

    public static OnlineAnchorFragment newInstance() {
        OnlineAnchorFragment fragment = new OnlineAnchorFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills onlineRecyAll and springViewOnline through the generated binder;
        // ButterKnife.unbind in onDestroyView sets them back to null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View contentView) {

        super.initView(contentView);
        setCommonTitle(R.string.online_title, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.live_chat_room_back);
        mOnlineAdapter = new OnlineAllAdapter(mOnlineList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        onlineRecyAll.setLayoutManager(linearLayoutManager);
        onlineRecyAll.setAdapter(mOnlineAdapter);

        onlineRecyAll.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the list size before get, so a tap on an index
                // the list no longer has does nothing.
                if (mOnlineList != null && mOnlineList.size() > position) {

                    InviteOnlineBean inviteOnlineBean = mOnlineList.get( position );
                    int mid = inviteOnlineBean.getMid();
                    double longit = inviteOnlineBean.getLongitude();
                    double latit = inviteOnlineBean.getLatitude();

                    // Rows whose mid is 0 are ignored; otherwise the anchor page receives the id
                    // and both coordinates.
                    if (mid != 0) {
                        UIHelper.showAnchorMain( getActivity(),mid,longit,latit );
                    }

                }
            }
        });

        springViewOnline.setType(SpringView.Type.FOLLOW);
        springViewOnline.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list and restarts at page 1 before fetching. The adapter is
                // notified of the cleared list and again from onSucc.
                mOnlineList.clear();
                mOnlineAdapter.notifyDataSetChanged();
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // There is no reset here: pageNumber already points past the last page loaded, so
                // this asks for the next one.
                getData();
            }
        });
        springViewOnline.setHeader(new RotationHeader(getActivity()));
        springViewOnline.setFooter(new DefaultFooter(getActivity()));

        getData();

    }

    public void getData() {

        // Sends the page number, a fixed page size of 10 and the user's longitude and latitude,
        // all as strings, and registers the subscription through addSubscribe.
        addSubscribe(DataManager.getInstance().getOnLineApi().getOnLineList(pageNumber + "", "10",
                UserModel.getInstance().getLongitude() + "", UserModel.getInstance().getLatitude() + "")
                .compose(RxHelper.defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<InviteOnlineBean>>() {
                    @Override
                    protected void onSucc(ArrayList<InviteOnlineBean> list) {
                        // After onDestroyView the spring view is unbound and the adapter nulled,
                        // so a response that arrives then is dropped without touching either.
                        if (springViewOnline == null || mOnlineAdapter == null) {
                            return;
                        }

                        // Advanced before updateList, which therefore sees 2 after the first page.
                        // With a non-empty first page, pageNumber becomes 2 and every item is
                        // appended; with an empty one, it goes back to 1 and a no-more-data toast
                        // shows.
                        pageNumber++;
                        updateList( list );
                        Log.e("AllOnLineList", "" + mOnlineList.size());
                        mOnlineAdapter.notifyDataSetChanged();
                        // Ends the header or footer animation once the list has been redrawn.
                        springViewOnline.onFinishFreshAndLoad();

                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                        if (springViewOnline != null) {
                            // The toast still shows after the view is gone, but the spring view is
                            // touched only while it is bound.
                            springViewOnline.onFinishFreshAndLoad();
                        }
                    }
                }));
    }

    private void updateList(ArrayList<InviteOnlineBean> list) {

        // Items are added only once pageNumber is at least 2. An empty page rolls pageNumber back,
        // so the next load-more asks for the same page again.
        if (list.size() > 0 && pageNumber >= 2) {
            for (InviteOnlineBean bean : list) {
                mOnlineList.add(bean);
            }
        } else if (list.size() <= 0 && pageNumber >= 2) {
            pageNumber--;
            ToastUtil.showToast(getActivity().getResources().getString(R.string.not_data_more));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_online_layout;
    }

    private void destroyData() {
        if (mOnlineList != null && mOnlineList.size() > 0) {
            mOnlineList.clear();
        }
        // Empties the list, resets paging and drops the adapter reference once the view is gone.
        mOnlineList = new ArrayList<>();
        pageNumber = 1;
        mOnlineAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        destroyData();
    }
}
