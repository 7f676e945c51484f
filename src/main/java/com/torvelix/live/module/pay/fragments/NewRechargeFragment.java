/*
 * Shows a grid of recharge options from the server, marks a single chosen option and turns it into
 * the order used for payment. loadData requests the option list, which also carries the balance,
 * and then selects the first entry. A tap on an option's background repeats the same marking. The
 * recharge button opens the payment screen, and a PayType event hands the current order to
 * PayHelper. A success reported through PayEvent or paySucc refetches the balance. EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.torvelix.live.module.pay.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.ljlib.core.util.LogUtil;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.PayEvent;
import com.torvelix.live.event.PayType;
import com.torvelix.live.model.entity.BalanceEntity;
import com.torvelix.live.model.entity.RechargeEntity;
import com.torvelix.live.model.entity.RechargeListEntity;
import com.torvelix.live.model.entity.UnityRechargeEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.pay.adapter.DiamondRechargeAdapter;
import com.torvelix.live.module.pay.helper.PayHelper;
import com.torvelix.live.module.pay.interfaces.PayListener;
import com.torvelix.live.utils.core.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */

public class NewRechargeFragment extends BaseTitleFragment implements PayListener {

    @Bind(R.id.tv_user_balance)
    TextView mTxtBalance;   //用户余额
    @Bind(R.id.tv_recharge_pay)
    TextView mTxtRecharge;  //充值
    @Bind(R.id.tv_recharge_money)
    TextView mRechargeMoney; //充值的钱
    @Bind(R.id.rv_coin_recharge_list)
    RecyclerView mCoinListView;

    /**
     * Starts as an empty list so the adapter built in initView has data before the server replies;
     * featDiamonRechargeCfg later replaces this reference with the server list.
     */
    private List<RechargeEntity> mCoinCfgListData = new ArrayList<>();
    private DiamondRechargeAdapter mDiamondRechargeAdapter;
    private PayHelper payHelper;
    /**
     * Order built from the marked option; it stays null until an option is marked, and it is what
     * setPay receives.
     */
    private UnityRechargeEntity unity;

    public static NewRechargeFragment newInstance() {
        NewRechargeFragment fragment = new NewRechargeFragment();
        return fragment;
    }

    private View.OnClickListener payRechargeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UIHelper.showPayRecharge(getActivity());
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so PayEvent and PayType arrive only
        // while this view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Clears the list before dropping it, then releases the adapter, order and PayHelper; its only
     * caller runs it after unregistering from EventBus, so no event handler sees these nulled
     * fields.
     */
    private void destroyData() {
        if (mCoinCfgListData != null && mCoinCfgListData.size() > 0) {
            mCoinCfgListData.clear();
        }
        mCoinCfgListData = null;
        mDiamondRechargeAdapter = null;
        unity = null;
        payHelper = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        destroyData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_recharge2;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.recharge_title, com.ljlib.core.R.color.white);
        setImgLeftBg(R.drawable.live_chat_room_back);

        payHelper = new PayHelper(getActivity(), this);
        // Stays disabled until selectItem or a tap marks an option; with an empty option list it
        // stays disabled.
        mTxtRecharge.setEnabled(false);
        mDiamondRechargeAdapter = new DiamondRechargeAdapter(mCoinCfgListData);
        mCoinListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mCoinListView.setAdapter(mDiamondRechargeAdapter);
        // Selection reacts only to child clicks whose view id is rl_recharge_dianmond_bg;
        // SimpleOnItemClick is left empty.
        mCoinListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.rl_recharge_dianmond_bg:
                        // Same marking as selectItem: with five options and position 2, entries 0,
                        // 1, 3 and 4 get false and entry 2 gets true. The grid is then redrawn,
                        // and the amount label and order follow entry 2.
                        for (int i = 0; i < mCoinCfgListData.size(); i++) {
                            if (i == position) {
                                mCoinCfgListData.get(position).setDiamon(true);
                            } else {
                                mCoinCfgListData.get(i).setDiamon(false);
                            }
                        }
                        mTxtRecharge.setEnabled(true);
                        mDiamondRechargeAdapter.notifyDataSetChanged();
                        mRechargeMoney.setText(mCoinCfgListData.get(position).getCoin());
                        unity = new UnityRechargeEntity(mCoinCfgListData.get(position).getMoney(), "diamon", mCoinCfgListData.get(position).getCoin(), "", "0");
                        break;
                    default:
                        break;
                }
            }
        });
        // The button only opens the screen from UIHelper.showPayRecharge; payment itself starts
        // when a PayType event arrives.
        mTxtRecharge.setOnClickListener(payRechargeListener);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Loads only the option list; its reply also fills the balance, so featchBalance is needed
        // only after a payment.
        featDiamonRechargeCfg();
    }

    private void featchBalance() {
        // Refreshes the balance label after a payment; only onSucc is overridden, so failures get
        // BaseRxSubscriber's default handling.
        addSubscribe(DataManager.getInstance()
                .getUserApi()
                .getBalance()
                .compose(RxHelper.<BalanceEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BalanceEntity>() {
                    @Override
                    protected void onSucc(BalanceEntity balanceEntity) {
                        mTxtBalance.setText(balanceEntity.getCoin());
                    }
                }));
    }

    private void featDiamonRechargeCfg() {
        addSubscribe(DataManager.getInstance()
                .getCommonApi()
                .featchCoinCfgList()
                .compose(RxHelper.<RechargeListEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<RechargeListEntity>() {
                    @Override
                    protected void onSucc(RechargeListEntity rechargeListEntity) {
                        // The field is repointed to the server list, and that same list object
                        // goes to the adapter, so later setDiamon flags and get(position) calls
                        // work on the entries just received.
                        mCoinCfgListData = rechargeListEntity.getRechargeEntity();
                        mDiamondRechargeAdapter.setNewData(mCoinCfgListData);
                        mDiamondRechargeAdapter.notifyDataSetChanged();
                        mTxtBalance.setText(rechargeListEntity.getCoin());
                        // Preselects the first option; an empty list leaves nothing marked.
                        selectItem(0);
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    /**
     * Marks the entry at position and clears the rest, enables the recharge button, shows that
     * entry's coin amount and builds the order from its money and coin. A position not below the
     * list size is ignored, so selectItem(0) on an empty list changes nothing.
     */
    public void selectItem(int position) {
        if (mCoinCfgListData.size() > position) {
            for (int i = 0; i < mCoinCfgListData.size(); i++) {
                if (i == position) {
                    mCoinCfgListData.get(position).setDiamon(true);
                } else {
                    mCoinCfgListData.get(i).setDiamon(false);
                }
            }
            mTxtRecharge.setEnabled(true);
            mDiamondRechargeAdapter.notifyDataSetChanged();
            mRechargeMoney.setText(mCoinCfgListData.get(position).getCoin());
            unity = new UnityRechargeEntity(mCoinCfgListData.get(position).getMoney(), "diamon", mCoinCfgListData.get(position).getCoin(), "", "0");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // A succ value of "0" refetches the balance; any other value is only logged.
        if (event.getSucc().equals("0")) {
            featchBalance();
        } else {
            LogUtil.e("微信支付失败！");
        }
    }

    /**
     * Type "1" or "2" is passed straight to setPay with the current order; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayType event) {
        if (event.getType().equals("1")) {
            payHelper.setPay("1", unity);
        } else if (event.getType().equals("2")) {
            payHelper.setPay("2", unity);
        }
    }

    /**
     * PayHelper reports results here because initView gave it this fragment as its listener;
     * success refetches the balance, and failure only logs.
     */
    @Override
    public void paySucc() {
        featchBalance();
        LogUtil.e("支付宝支付成功！");
    }

    @Override
    public void payFial() {
        LogUtil.e("支付宝支付失败！");
    }

}
