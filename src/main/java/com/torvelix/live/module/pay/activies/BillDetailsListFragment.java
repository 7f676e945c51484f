/*
 * Shows bill entries as a paged list with a filter overlay. initView sets up the title, the
 * overlay toggle, the adapter and SpringView pull-to-refresh, then loads page 1 unfiltered. A tab
 * click stores a type code, restyles the tabs through selectItem and restarts the list through
 * showData. Refresh and load-more call getData() when type is empty and getData(type) otherwise.
 * Every request shares pageNum and requestGen, and a success appends to mList and advances pageNum
 * only if no restart happened after the request was sent.
 */
package com.torvelix.live.module.pay.activies;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.BillBean;
import com.torvelix.live.widgets.springview.DefaultFooter;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsListFragment extends BaseTitleFragment {

    /**
     * This and the fields below are filled by ButterKnife.bind in onCreateView and cleared by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.bill_recy)
    RecyclerView mRecyclerView;

    @Bind(R.id.spring_view_bill)
    SpringView mSpring;
    /**
     * Overlay holding the filter tabs. It is toggled by the title's filter icon and hidden by a
     * tap on itself or by choosing a tab.
     */
    @Bind(R.id.select_bill)
    FrameLayout mSelectBill;
    @Bind(R.id.recharge_list_tv)
    TextView rechargeListTv;
    @Bind(R.id.coupon_list_tv)
    TextView couponListTv;
    @Bind(R.id.cash_list_tv)
    TextView cashListTv;
    @Bind(R.id.chat_list_tv)
    TextView chatListTv;
    @Bind(R.id.move_list_tv)
    TextView moveListTv;
    @Bind(R.id.other_list_tv)
    TextView otherListTv;
    @Bind(R.id.all_list_tv)
    TextView allListTv;

    @Bind(R.id.null_date)
    TextView nullDate;

    /**
     * Backing list shared with BillAdapter. It is changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<BillBean> mList = new ArrayList<>();

    private BillAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It advances only on a successful, current response:
     * after pages 1 and 2 succeed it is 3, and a failed page is asked for again on the next
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Bumped whenever the list restarts at page 1; responses from older requests are ignored.
     */
    private int requestGen = 0;
    /**
     * Current filter code. Empty means all bills and makes refresh and load-more use the
     * unfiltered endpoint; otherwise it holds one of the tab codes "1", "19", "13", "14", "2" or
     * "100".
     */
    private String type ="";

    public static BillDetailsListFragment newInstance() {
        BillDetailsListFragment fragment = new BillDetailsListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after inflation is needed before any bound field is used.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.bill_details);
        setImgLeftBg(R.drawable.two_bigback);

        // This highlights the cash tab, but the selectItem call at the end of this method repaints
        // all tabs for the empty type, so the all tab ends up highlighted.
        cashListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
        cashListTv.setTextColor(getResources().getColor(R.color.color_white));

        // The filter icon toggles the overlay between visible and gone.
        setImgRightBg(R.drawable.two_ic_filter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSelectBill.getVisibility()==View.VISIBLE){
                    mSelectBill.setVisibility(View.GONE);
                }else {
                    mSelectBill.setVisibility(View.VISIBLE);
                }

            }
        });

        // For any audit status other than 5, the cash tab is removed from the layout and nullDate
        // is made invisible, which keeps its space, unlike GONE.
        if(UserModel.getInstance().getAudit_status()!= 5){

            cashListTv.setVisibility(View.GONE);

            nullDate.setVisibility(View.INVISIBLE);
        }

        mAdapter = new BillAdapter(mList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });

        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the list and notifies the adapter before the request.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                // Bumping the generation makes every request sent before the refresh drop its
                // result on success.
                requestGen++;
                pageNum = 1;
                if(type.equals("")){
                    getData();
                }else {
                    getData(type);
                }


            }

            // Load-more keeps pageNum and requestGen, so it fetches the next page under the
            // current filter and appends the result to the list.
            @Override
            public void onLoadmore() {
                if(type.equals("")){
                    getData();
                }else {
                    getData(type);
                }

            }
        });
        mSpring.setHeader(new RotationHeader(getActivity()));

        mSpring.setFooter(new DefaultFooter(getActivity()));
        // Starts from an empty list and loads page 1 of all bills; selectItem then marks the all
        // tab because type is empty.
        mList.clear();
        getData();
        selectItem();


    }



    /**
     * The overlay and the seven tabs all land here. Each tab sets its code, restyles the tabs and
     * restarts the list at page 1.
     */
    @OnClick({R.id.select_bill,R.id.recharge_list_tv,R.id.coupon_list_tv,R.id.cash_list_tv,R.id.chat_list_tv,R.id.move_list_tv,R.id.other_list_tv,R.id.all_list_tv})
    public void onScreenViewClick(View view) {
        switch (view.getId()){
            case R.id.select_bill://处理点击蒙层弹层消失
                if(mSelectBill.getVisibility()==View.VISIBLE){
                   mSelectBill.setVisibility(View.GONE);
                }
                break;
            // Choosing "all" still goes through getData(type) with the empty string, while later
            // refresh and load-more calls switch to the unfiltered getData().
            case R.id.all_list_tv:
                type ="";
                selectItem();
                showData(type);
                break;
            case R.id.recharge_list_tv:
                type ="1";
                selectItem();
                showData(type);
                break;
            case R.id.coupon_list_tv:
                type ="19";
                selectItem();
                showData(type);
                break;
            case R.id.chat_list_tv:
                type ="13";
                selectItem();
                showData(type);
                break;

            case R.id.move_list_tv:
                type ="14";
                selectItem();
                showData(type);
                break;

            case R.id.cash_list_tv:
                type ="2";
                selectItem();
                showData(type);
                break;
            case R.id.other_list_tv:
                type ="100";
                selectItem();
                showData(type);
                break;
        }
    }

    /**
     * The parameter shadows the field, and every call from onScreenViewClick passes the field's
     * current value.
     */
    private void showData(String type) {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // A filter change restarts at page 1, as a pull-to-refresh does.
        requestGen++;
        pageNum = 1;
        getData(type);
        // The overlay is hidden only after the new request has been sent.
        mSelectBill.setVisibility(View.GONE);
    }
    /**
     * Highlights the tab whose code equals type and resets the other six to no background and the
     * normal title colour. A code that matches no tab leaves all seven plain; type must be
     * non-null here.
     */
    public void selectItem(){

        if(type.equals("1")){
            rechargeListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
            rechargeListTv.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            rechargeListTv.setBackground(null);
            rechargeListTv.setTextColor(getResources().getColor(R.color.bill_title_item_color));
        }
        if(type.equals("19")){
            couponListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
            couponListTv.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            couponListTv.setBackground(null);
            couponListTv.setTextColor(getResources().getColor(R.color.bill_title_item_color));
        }
        if(type.equals("2")){
            cashListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
            cashListTv.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            cashListTv.setBackground(null);
            cashListTv.setTextColor(getResources().getColor(R.color.bill_title_item_color));
        }

        if(type.equals("13")){
            chatListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
            chatListTv.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            chatListTv.setBackground(null);
            chatListTv.setTextColor(getResources().getColor(R.color.bill_title_item_color));
        }
        if(type.equals("14")){
            moveListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
            moveListTv.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            moveListTv.setBackground(null);
            moveListTv.setTextColor(getResources().getColor(R.color.bill_title_item_color));
        }
        if(type.equals("100")){
            otherListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
            otherListTv.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            otherListTv.setBackground(null);
            otherListTv.setTextColor(getResources().getColor(R.color.bill_title_item_color));
        }
        if(type.equals("") || type.isEmpty()){
            allListTv.setBackground(getResources().getDrawable(R.drawable.two_bill_details_list_select));
            allListTv.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            allListTv.setBackground(null);
            allListTv.setTextColor(getResources().getColor(R.color.bill_title_item_color));
        }
    }

    /**
     * Requests page pageNum of all bills. The generation is captured at send time, and onSucc
     * drops the result if a refresh or filter change has bumped requestGen since then.
     */
    private void getData() {
        final int gen = requestGen;
        addSubscribe(DataManager.getInstance().getWalletApi().getBillDetailsInfo(pageNum + "")
                .compose(RxHelper.<ArrayList<BillBean>>defaultHandleResult()).subscribe(new BaseRxSubscriber<ArrayList<BillBean>>() {

                    @Override
                    protected void onSucc(ArrayList<BillBean> billBeen) {
                        if (gen != requestGen) return;
                        // The page advances before anything is appended, so an empty page still
                        // moves on: page 3 returning nothing leaves pageNum at 4.
                        pageNum++;
                        upDateList(billBeen);
                        mAdapter.notifyDataSetChanged();
                        // Ends the header or footer animation that the pull started.
                        mSpring.onFinishFreshAndLoad();
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        // A failure keeps the list and pageNum, so the next load-more asks for the
                        // same page again.
                        mSpring.onFinishFreshAndLoad();

                    }
                }));

    }

    /**
     * Same flow as getData(), but against the by-type endpoint with the given code.
     */
    private void getData(String type) {
        final int gen = requestGen;
        addSubscribe(DataManager.getInstance().getWalletApi().getBillDetailsInfoByType(pageNum + "",type)
                .compose(RxHelper.<ArrayList<BillBean>>defaultHandleResult()).subscribe(new BaseRxSubscriber<ArrayList<BillBean>>() {

                    @Override
                    protected void onSucc(ArrayList<BillBean> billBeen) {
                        if (gen != requestGen) return;
                        pageNum++;
                        upDateList(billBeen);
                        mAdapter.notifyDataSetChanged();
                        mSpring.onFinishFreshAndLoad();
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A failed first-page filtered request empties the list, so the screen shows
                        // no rows instead of rows from the previous filter.
                        if (pageNum == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        super.onFail(msg);
                        mSpring.onFinishFreshAndLoad();

                    }
                }));

    }

    /**
     * Appends the page in the order received; an empty page adds nothing.
     */
    private void upDateList(ArrayList<BillBean> billBeen) {
        if (billBeen.size() > 0) {
            for (BillBean mBillBeen : billBeen) {
                mList.add(mBillBeen);
            }
        }
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.framgment_bill_details_list_layout;
    }



    /**
     * Releases the list, adapter and overlay references and resets the page to 0 and the filter to
     * null once the view is gone.
     */
    private void destroyData() {
        if (mList != null && mList.size() > 0) mList.clear();
        mList = null;
        mAdapter=null;
        pageNum=0;
        type=null;
        mSelectBill=null;
    }

    /**
     * Unbinds first so the view fields are cleared, then releases the fragment's own state.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        destroyData();
    }
}
