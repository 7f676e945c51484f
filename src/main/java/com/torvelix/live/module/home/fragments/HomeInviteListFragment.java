/*
 * Shows a home feed of posts in a two-column staggered grid, topped by a horizontal strip of up to
 * ten nearby online users plus one trailing extra entry. Both requests need coordinates, so data
 * loading starts from the location callback. The first non-null fix stores latitude and longitude,
 * loads the strip and the first page of posts, then stops and destroys the location client.
 * Pull-to-refresh reloads page one with time 0, while load-more sends the saved fix time and a
 * comma list of post ids to exclude. pageNumb, time and notarrPostId carry paging state between
 * calls, and destroyData resets them when the view is destroyed.
 */
package com.torvelix.live.module.home.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseAppFragment;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.InviteBean;
import com.torvelix.live.model.entity.InviteOnlineBean;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.home.adapter.HomeInviteAdapter;
import com.torvelix.live.module.home.adapter.HomeInviteOnLineAdapter;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.springview.DefaultFooter;
import com.torvelix.live.widgets.springview.DefaultHeader;
import com.torvelix.live.widgets.springview.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeInviteListFragment extends BaseAppFragment {
    @Bind(R.id.user_active_iv)
    ImageView userActiveIv;
    @Bind(R.id.rv_home_list)
    RecyclerView rvHomeListView;
    @Bind(R.id.home_invite_spring_view)
    SpringView homeInviteSpringView;

    private AMapLocationClient mLocationClient = null;
    /**
     * Used by startLocation; it is a plain new option, separate from the one built by
     * getDefaultOption.
     */
    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

    private HomeInviteOnLineAdapter mOnlineAdapter;
    private HomeInviteAdapter mInviteAdapter;
    private List<InviteBean> mList = new ArrayList<InviteBean>();
    private List<InviteOnlineBean> mOnlineList = new ArrayList<InviteOnlineBean>();

    private TextView nowTimeTv;
    private RecyclerView onLineRecyclerView;
    private double longitude;
    private double latitude;
    /**
     * Seconds since the epoch at the first fix. A value of 0 passed to getInviteListData means
     * "reload from the top".
     */
    private long time;

    /**
     * Next page to request. Starts at 1 and advances only when a response holds at least one post.
     */
    private int pageNumb = 1;
    private int pageSize = 20;

    /**
     * Grows as ",id,id..." from leading type-1 posts. It is reset only in destroyData, not on
     * refresh.
     */
    private String notarrPostId = "";

    /**
     * Set after the first fix so onStart does not restart location on a client that has already
     * been destroyed.
     */
    private boolean IsgetLoction;

    // 声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result only shows a toast; the client keeps running and may deliver a later
            // fix.
            if (loc != null) {
                longitude = loc.getLongitude();
                latitude = loc.getLatitude();
                UserModel.getInstance().setLongitude(longitude);
                UserModel.getInstance().setLatitude(latitude);
                getListData();
                getInviteListData(0, "");
                // Taken after the first-page request is issued; load-more sends this value to the
                // server.
                time = System.currentTimeMillis() / 1000;
                IsgetLoction = true;
                // One fix per view is enough, so the client is stopped and released, leaving
                // mLocationClient null.
                stopLocation();
                destroyLocation();
            } else {
                ToastUtil.showToast("定位获取失败");
            }
        }
    };


    public static HomeInviteListFragment getFragInstance() {
        HomeInviteListFragment fragment = new HomeInviteListFragment();
        return fragment;
    }

    protected int getLayoutId() {
        return R.layout.fragment_home_invite_layout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initLocation();
        mOnlineAdapter = new HomeInviteOnLineAdapter(mOnlineList, getActivity());
        mInviteAdapter = new HomeInviteAdapter(mList, getActivity());
        rvHomeListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvHomeListView.setAdapter(mInviteAdapter);
        rvHomeListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int ftype = mList.get(i).getPType();
                int fpostId = mList.get(i).getPostID();
                double fposX = mList.get(i).getLongitude();
                double fposY = mList.get(i).getLatitude();
                int fsum = 0;
                if (mList.get(i).getAttachments() != null) {
                    fsum = mList.get(i).getAttachments().size();
                }
                // Defaults to 3 and an empty URL when the post has no attachments; otherwise both
                // come from the first attachment.
                int mediaType = 3;
                if (mList.get(i).getAttachments() != null && mList.get(i).getAttachments().size() > 0) {
                    mediaType = mList.get(i).getAttachments().get(0).getAttachType();
                }

                String mediaUrl = "";
                if (mList.get(i).getAttachments() != null && mList.get(i).getAttachments().size() > 0) {
                    mediaUrl = mList.get(i).getAttachments().get(0).getLinkUrl();
                }
                //用户id
                int fuId = 0;
                if (!TextUtils.isEmpty(UserModel.getInstance().getMid())) {
                    String midText = UserModel.getInstance().getMid();
                    // Integer.valueOf throws NumberFormatException if the stored mid is not a
                    // decimal integer; an empty mid leaves fuId at 0.
                    fuId = Integer.valueOf(midText);
                }
                // The post type is passed as the last argument; types other than 0 or 1 open
                // nothing.
                if (ftype == 1) {
                    UIHelper.showInvitePage(getActivity(), fsum, fpostId, fposX, fposY, mediaType, mediaUrl, fuId, 1);
                } else if (ftype == 0) {
                    UIHelper.showInvitePage(getActivity(), fsum, fpostId, fposX, fposY, mediaType, mediaUrl, fuId, 0);
                }


            }
        });
        // Inflated without a parent and added as the grid adapter's header, so the user strip
        // scrolls with the posts.
        View onLineView = LayoutInflater.from(getActivity()).inflate(R.layout.header_online_view_layout_2, null);
        nowTimeTv = (TextView) onLineView.findViewById(R.id.now_time_tv);
        // Pattern gives year / month / day with spaces around each slash, from the device clock.
        nowTimeTv.setText(new SimpleDateFormat("yyyy / MM / dd").format(new Date()));
        onLineRecyclerView = (RecyclerView) onLineView.findViewById(R.id.online_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        onLineRecyclerView.setLayoutManager(linearLayoutManager);
        onLineRecyclerView.setAdapter(mOnlineAdapter);
        mInviteAdapter.addHeaderView(onLineView);
        onLineRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The last index is the placeholder entry appended in getListData. With ten users
                // the placeholder sits at index 10, so both tests match it. With four users,
                // indices 0 to 3 open a profile and index 4 opens the full online list.
                if (i == 10 || i == mOnlineList.size() - 1) {
                    UIHelper.showOnline(getActivity());
                } else {
                    if (mOnlineList != null && mOnlineList.size() > i) {
                        InviteOnlineBean onlineBean = mOnlineList.get(i);
                        int onLineId = onlineBean.getMid();
                        // An id of 0 marks an entry with no user, so the tap is ignored.
                        if (onLineId != 0) {
                            UIHelper.showAnchorMain(getActivity(), onLineId, longitude, latitude);
                        }
                    }
                }

            }
        });
        homeInviteSpringView.setType(SpringView.Type.FOLLOW);
        homeInviteSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and passing time 0 makes onSucc clear mList before new posts
                // are added.
                pageNumb = 1;
                getInviteListData(0, "");
                getListData();
            }

            @Override
            public void onLoadmore() {
                // Passes the fix time and the excluded ids so the server can skip type-1 posts
                // already shown.
                getInviteListData(time, notarrPostId);
            }
        });
        homeInviteSpringView.setHeader(new DefaultHeader(getActivity()));
        homeInviteSpringView.setFooter(new DefaultFooter(getActivity()));
        mLocationClient.startLocation();
    }

    private void getListData() {
        // Always asks for the first page with pageSize (20), with every argument sent as a string.
        addSubscribe(DataManager.getInstance()
                .getOnLineApi().getOnLineList("1", pageSize + "", longitude + "", latitude + "")
                .compose(RxHelper.<ArrayList<InviteOnlineBean>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<InviteOnlineBean>>() {
                    @Override
                    protected void onSucc(ArrayList<InviteOnlineBean> data) {
                        // Both are null after destroyData, so a response arriving after the view
                        // is gone is dropped.
                        if (mOnlineList == null || mOnlineAdapter == null) {
                            return;
                        }
                        mOnlineList.clear();
                        updateList(data);
                        // Added after the real users, so the placeholder is always the last item
                        // the click handler checks.
                        mOnlineList.add(new InviteOnlineBean("egPicture", false));
                        mOnlineAdapter.notifyDataSetChanged();
                    }


                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    /**
     * Keeps at most ten entries. For example, 25 results keep indices 0 to 9, 6 results keep all
     * 6, and 0 results add nothing, so the strip then holds only the placeholder.
     */
    private void updateList(ArrayList<InviteOnlineBean> datas) {
        mOnlineList.clear();
        if (datas.size() > 0 && datas.size() < 10 && mOnlineList.size() < 10) {
            for (InviteOnlineBean d : datas) {
                mOnlineList.add(d);
            }
        } else if (datas.size() >= 10) {
            for (int i = 0; i < 10; i++) {
                mOnlineList.add(datas.get(i));
            }
        }
    }


    /**
     * temptime 0 with an empty exclusion list is a refresh; any other values mean load-more from
     * pageNumb.
     */
    private void getInviteListData(final long temptime, final String notarr) {
        Log.d("gbl", "getInviteListData ------------");
        addSubscribe(DataManager.getInstance()
                .getUserApi().getHomePostsInfo(pageNumb, pageSize, "", longitude, latitude, temptime, 4, notarr)
                .compose(RxHelper.<ArrayList<InviteBean>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<InviteBean>>() {
                    @Override
                    protected void onSucc(ArrayList<InviteBean> data) {
                        // A refresh clears the old posts only once the new page arrives, so the
                        // grid is not emptied while the request is in flight.
                        if (mList != null && temptime == 0) {
                            mList.clear();
                        }
                        if (data != null && data.size() > 0) {
                            // An empty page leaves pageNumb unchanged, so the next load-more asks
                            // for the same page again.
                            pageNumb++;
                            upDateInviteList(data);
                        }

                        // The null check covers responses that arrive after ButterKnife.unbind has
                        // cleared the view.
                        if (homeInviteSpringView != null) {
                            homeInviteSpringView.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        if (homeInviteSpringView != null) {
                            // Shows the error text in the footer's title view, reusing the
                            // load-more footer as the error display.
                            TextView txtFooterTag = (TextView) homeInviteSpringView.getFooterView().findViewById(R.id.default_footer_title);
                            txtFooterTag.setVisibility(View.VISIBLE);
                            txtFooterTag.setText(msg);
                            homeInviteSpringView.onFinishFreshAndLoad();
                        }
                    }

                }));
    }

    private void upDateInviteList(List<InviteBean> data) {
        // Merges only when the list is empty or the new page starts with a different post than the
        // current first item. This drops a page whose first post already heads the list, such as a
        // repeated first page.
        if (mList != null && mInviteAdapter != null
                && (mList.size() <= 0 || data.get(0).getPostID() != mList.get(0).getPostID())) {
            int n = 0;
            if (n == 0) {
                // 记录开头连续的类型为1的帖子id，加载更多时排除
                for (int i = 0; i < data.size() && data.get(i).getPType() == 1; i++) {
                    notarrPostId = notarrPostId + "," + data.get(i).getPostID();
                }
            }
            mList.addAll(data);
            // Gets the whole merged list, not only the new page, before the grid is redrawn.
            mInviteAdapter.getRandomHeight(mList);
            mInviteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getActivity().getApplicationContext());
        // 设置定位参数
        mLocationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        mLocationClient.setLocationListener(locationListener);

    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置gps不优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置非单次定位
        mOption.setOnceLocationLatest(true);
        // This is a static setter, so the protocol is set for the class as a whole and is not
        // stored in mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
//设置网络请求的协议为HTTP
        return mOption;
    }

    // 重新设置定位参数并启动定位
    private void startLocation() {
        // Requires mLocationClient to be non-null. Applying mLocationOption replaces the options
        // set from getDefaultOption.
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            // Both references are cleared. A later startLocation can rebuild the option, but the
            // client must be rebuilt by initLocation.
            mLocationOption = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds a new client only when mLocationClient holds none.
        if (mLocationClient == null) {
            initLocation();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Once a fix has been received the client is already destroyed, so this guard keeps
        // startLocation from running on null.
        if (!IsgetLoction) {
            startLocation();
        }
    }


    /**
     * Gives spacing for a two-column grid. Position 0, the header slot, gets no offsets. Other
     * positions get a bottom gap of twice the space and unequal side gaps, so the two columns
     * mirror each other.
     */
    public class InviteItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public InviteItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            parent.getChildPosition(view);
            // With space 10: position 1 gets left 10, right 5 and bottom 20. Position 3 gets left
            // 5 and right 10, and position 4 gets left 10 and right 5.
            if (parent.getChildPosition(view) == 0 && (parent.getChildPosition(view) % 2 == 0)) {
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
            } else if ((parent.getChildPosition(view) == 1) && (parent.getChildPosition(view) % 2 == 1)) {
                outRect.bottom = space * 2;
                outRect.top = 0;
                outRect.left = space;
                outRect.right = space / 2;

            }


            if (parent.getChildPosition(view) != 0 && (parent.getChildPosition(view) != 1) && (parent.getChildPosition(view) % 2 == 1)) {
                outRect.bottom = space * 2;
                outRect.top = 0;
                outRect.left = space / 2;
                outRect.right = space;


            } else if ((parent.getChildPosition(view) != 0) && (parent.getChildPosition(view) != 1) && (parent.getChildPosition(view) % 2 == 0)) {
                outRect.bottom = space * 2;
                outRect.top = 0;
                outRect.left = space;
                outRect.right = space / 2;

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the views, which pending network callbacks check before use.
        // destroyData then nulls the adapters those callbacks also check.
        ButterKnife.unbind(this);
        destroyLocation();
        destroyData();
    }


    /**
     * 在onStop生命周期，停止定位。
     */
    @Override
    public void onStop() {
        super.onStop();
        // Only pauses location updates; onStart resumes them if no fix has arrived yet.
        stopLocation();
    }

    /**
     * Resets the lists to empty and leaves the adapters null. upDateInviteList checks
     * mInviteAdapter for null before using it.
     */
    public void destroyData() {
        nowTimeTv = null;
        onLineRecyclerView = null;
        time = 0;
        notarrPostId = "";
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
        if (mOnlineList != null && mOnlineList.size() > 0) {
            mOnlineList.clear();
        }
        // Fresh lists are assigned after clearing, so a new view built later starts with empty
        // data.
        mList = new ArrayList<InviteBean>();
        mOnlineList = new ArrayList<InviteOnlineBean>();
        mInviteAdapter = null;
        mOnlineAdapter = null;

    }



    @OnClick(R.id.user_active_iv)
    public void onViewClicked() {
        // Only logs the stored coordinates; the click has no other effect.
        Log.d("gbl", "long" + longitude);
        Log.d("gbl", "lat" + latitude);
    }

}
