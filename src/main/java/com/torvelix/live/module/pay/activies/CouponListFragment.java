/*
 * Shows a paged list of the user's coupons with pull-to-refresh and load-more. initView builds the
 * adapter over mList, wires the SpringView listener and requests the first page. getData fetches
 * the page given by pageNumber, and updateList either appends the result or steps the counter back
 * when the page is empty. Each response, success or failure, ends the SpringView's refresh or load
 * animation. onDestroyView unbinds the views and then destoryData drops the list and adapter.
 */
package com.torvelix.live.module.pay.activies;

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
import com.torvelix.live.model.entity.CouponBean;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.springview.DefaultFooter;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseTitleFragment {
    @Bind(R.id.coupon_recy_all)
    RecyclerView couponRecyAll;

    /**
     * Backing list handed to the adapter. updateList appends to it, and it is cleared on refresh
     * and in destoryData.
     */
    private List<CouponBean> mList = new ArrayList<>();
    @Bind(R.id.spring_view_coupon)
    SpringView springViewCoupon;
    private CouponAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It goes up after each successful response and is reset
     * to 1 on refresh.
     */
    private int pageNumber = 1;


    public static CouponListFragment newInstance() {
        CouponListFragment fragment = new CouponListFragment();
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_coupon_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills couponRecyAll and springViewCoupon from the root view that super.onCreateView
        // returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.coupons_title);
        setImgLeftBg(R.drawable.two_bigback);
        mAdapter = new CouponAdapter(mList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponRecyAll.setLayoutManager(linearLayoutManager);
        couponRecyAll.setAdapter(mAdapter);
        // Item taps are accepted, but the handler body is empty, so tapping a coupon has no
        // effect.
        couponRecyAll.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });

        springViewCoupon.setType(SpringView.Type.FOLLOW);
        springViewCoupon.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                mList.clear();
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                //加载
                getData();
            }
        });
        springViewCoupon.setHeader(new RotationHeader(getActivity()));
        springViewCoupon.setFooter(new DefaultFooter(getActivity()));
        getData();
    }

    /**
     * Sends the page as a string ("" + 2 gives "2") and hands the subscription to the base
     * fragment's addSubscribe.
     */
    private void getData() {
        addSubscribe(DataManager.getInstance().getWalletApi().getCoupinList("" + pageNumber)
                .compose(RxHelper.<ArrayList<CouponBean>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<CouponBean>>() {
                    @Override
                    protected void onSucc(ArrayList<CouponBean> couponBean) {
                        // The increment comes before updateList so an empty page can undo it. On
                        // page 3, pageNumber becomes 4, the empty list drops it back to 3, and the
                        // next load-more asks for page 3 again.
                        pageNumber++;
                        updateList(couponBean);
                        Log.e("CouponList", "" + couponBean.size());
                        mAdapter.notifyDataSetChanged();
                        // Called on both success and failure to end the header or footer
                        // animation.
                        springViewCoupon.onFinishFreshAndLoad();
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A failure leaves pageNumber unchanged, so the next pull retries the same
                        // page.
                        ToastUtil.showToast(msg);
                        springViewCoupon.onFinishFreshAndLoad();
                    }
                }));
    }

    private void updateList(ArrayList<CouponBean> data) {

        // A non-empty page is appended in the order received. An empty page undoes onSucc's
        // increment and shows the no-more-data toast.
        if (data.size() > 0 && pageNumber >= 1) {
            for (CouponBean couponBean : data) {
                mList.add(couponBean);
            }
        } else if (data.size() <= 0 && pageNumber >= 1) {
            pageNumber--;
            ToastUtil.showToast(getActivity().getResources().getString(R.string.not_data_more));
        }
    }



    /**
     * Releases the list and adapter and sets pageNumber to 0. Called from onDestroyView after the
     * views are unbound.
     */
    public void destoryData(){
        if (mList!=null&&mList.size()>0){
            mList.clear();
        }
        mList=null;
        mAdapter=null;
        pageNumber=0;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        destoryData();
    }

}
