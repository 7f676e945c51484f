/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more. initView wires the
 * list, its adapter and the spring container, then asks MDPayHelper for page 1. Results come back
 * through the MDRcordView callbacks loadListSucc and loadListFail, each tagged with a load type.
 * The fragment shares two pieces of state with those callbacks: the record list that backs the
 * adapter, and a page counter. Load-more advances the counter, and the callbacks roll it back when
 * a page fails or comes back null.
 */
package com.torvelix.live.module.pay.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.entity.RechargeRecordEntity;
import com.torvelix.live.presenters.MDPayHelper;
import com.torvelix.live.presenters.viewinfaces.MDRcordView;
import com.torvelix.live.ui.adapter.RechargeRecordAdapter;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.springview.DefaultFooter;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordFragment extends BaseTitleFragment implements MDRcordView {


    @Bind(R.id.rv_recharge_record)
    RecyclerView mRvRechargeRecord;
    @Bind(R.id.sv_recharge_record)
    SpringView mSvRechargeRecord;

    public static RechargeRecordFragment newInstance() {
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mMDPayHelper is only assigned in initView, so this relies on initView having run before
        // the view is destroyed.
        mMDPayHelper.onDestory();
    }

    /**
     * loadListSucc edits this list in place and then notifies recordAdapter, which was built from
     * it.
     */
    private List<RechargeRecordEntity> recordList = new ArrayList<>();
    private RechargeRecordAdapter recordAdapter;
    private MDPayHelper mMDPayHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.recharge_record, com.ljlib.core.R.color.white);
        recordAdapter = new RechargeRecordAdapter(recordList, getActivity());
        mRvRechargeRecord.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getActivity().getResources()
                        .getColor(R.color.me_bg_color))
                .sizeResId(R.dimen.currency_ten).build());

        mRvRechargeRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRechargeRecord.setAdapter(recordAdapter);

        mRvRechargeRecord.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

            }
        });
        // load types: 0 = initial, 1 = refresh, 2 = load more
        mSvRechargeRecord.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging, so the next load-more asks for page 2 again.
                mMorePageNumber = 1;
                mMDPayHelper.getRecordList(1, 1, 20);
            }

            @Override
            public void onLoadmore() {
                // Pre-increment advances the counter before the request. After page 1, the first
                // load-more asks for page 2 with 20 rows, and the callbacks undo the step if that
                // page fails or returns null.
                mMDPayHelper.getRecordList(2, ++mMorePageNumber, 20);
            }
        });
        mSvRechargeRecord.setHeader(new RotationHeader(getActivity()));
        mSvRechargeRecord.setFooter(new DefaultFooter(getActivity()));
        // The listeners above read mMDPayHelper only when they fire, which is after this
        // assignment. The first request uses type 0, so no spring animation has to be finished for
        // it.
        mMDPayHelper = new MDPayHelper(this);
        mMDPayHelper.getRecordList(0, 1, 20);
    }

    /**
     * Last page requested; it starts at 1 because initView loads page 1.
     */
    private int mMorePageNumber = 1;

    public void getRecordList(final int loadType, int pageNum, int pageSize) {
        addSubscribe(RetrofitHelper.getInstance().getCommonApi().getRecordList(String.valueOf(pageNum),
                String.valueOf(pageSize))
                .compose(RxHelper.<ArrayList<RechargeRecordEntity>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<RechargeRecordEntity>>() {

                    @Override
                    protected void onSucc(ArrayList<RechargeRecordEntity> listData) {

                    }

                    @Override
                    protected void onFail(String msg) {

                    }
                }));
    }

    @Override
    public void loadListSucc(int type, ArrayList<RechargeRecordEntity> listData) {
        // Initial and refresh results replace the list; load-more results are appended.
        if (type == 0 || type == 1) {
            recordList.clear();
        }
        if (listData != null) {
            for (RechargeRecordEntity item : listData) {
                recordList.add(item);
            }
            recordAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            mMorePageNumber--;
        }

        // Only refresh and load-more start a spring animation, so the initial load is not finished
        // here.
        if (type == 1 || type == 2) {
            mSvRechargeRecord.onFinishFreshAndLoad();
        }
    }

    @Override
    public void loadListFail(int type, String msg) {
        if (type == 1 || type == 2) {
            mSvRechargeRecord.onFinishFreshAndLoad();
        }
        // Same rollback as a null load-more page, so a retry requests the page that failed.
        if (type == 2) {
            mMorePageNumber--;
        }
        ToastUtil.showToast(msg);
    }
}
