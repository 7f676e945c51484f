/*
 * Runs the recharge and payment requests for a pay screen or a recharge-record screen, and
 * forwards each result to whichever view was passed in. Each request is a RetrofitHelper API call
 * passed through RxHelper.defaultHandleResult and registered with addSubscribe, so onDestory can
 * cancel every pending call at once. Each constructor sets only one of the two view fields. A
 * callback aimed at the other view finds it null and is dropped, as is every callback after
 * onDestory clears both views.
 */
package com.torvelix.live.presenters;

import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.model.entity.PayEntity;
import com.torvelix.live.model.entity.RechargeListEntity;
import com.torvelix.live.model.entity.RechargeRecordEntity;
import com.torvelix.live.presenters.viewinfaces.MDPayView;
import com.torvelix.live.presenters.viewinfaces.MDRcordView;

import java.util.ArrayList;

/**
 * desription :支付 充值的逻辑
 */
public class MDPayHelper extends MDPresenter {

    /**
     * Set only by the MDPayView constructor; receives payment and recharge-list results.
     */
    private MDPayView mMDPayView;
    /**
     * Set only by the MDRcordView constructor; receives the paged record list.
     */
    private MDRcordView mdRcordView;

    public MDPayHelper(MDRcordView mdRcordView) {
        this.mdRcordView = mdRcordView;
        init();
    }

    public MDPayHelper(MDPayView mMDPayView) {
        this.mMDPayView = mMDPayView;
        init();

    }

    private void init() {



    }

    /**
     * Sends the amount, coin count and payment method as given, with no checks, and reports
     * onPayScc or onPayFail to the pay view.
     */
    public void PayRecharge(String money, String coin, String payMethod) {
        addSubscribe(RetrofitHelper.getInstance().getCommonApi().PayRecharge(money, coin, payMethod)
                .compose(RxHelper.<PayEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<PayEntity>() {
                    @Override
                    protected void onSucc(PayEntity payEntity) {
                        if (mMDPayView!=null){
                            mMDPayView.onPayScc(payEntity);
                        }

                    }

                    @Override
                    protected void onFail(String msg) {
                        if (mMDPayView!=null){
                            mMDPayView.onPayFail(msg);
                        }
                    }
                }));
    }

    public void getRechargeList() {
        addSubscribe(RetrofitHelper.getInstance().getCommonApi().featchCoinCfgList()
                .compose(RxHelper.<RechargeListEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<RechargeListEntity>() {
                    @Override
                    protected void onSucc(RechargeListEntity rechListEntity) {
                        if (mMDPayView!=null){
                            mMDPayView.onRecharge(rechListEntity);
                        }

                    }

                    // A failed recharge-list load uses the same onPayFail callback as a failed
                    // payment, so the view cannot tell the two apart by callback.
                    @Override
                    protected void onFail(String msg) {
                        if (mMDPayView!=null){
                            mMDPayView.onPayFail(msg);
                        }
                    }
                }));
    }

    /**
     * Offset and limit are sent as strings. loadType is not sent; it is handed back unchanged to
     * loadListSucc or loadListFail, so the caller can tell which load the page belongs to.
     */
    public void getRecordList(final int loadType, int offset, int limit) {
        addSubscribe(RetrofitHelper.getInstance().getCommonApi().getRecordList(String.valueOf(offset), String.valueOf(limit))
                .compose(RxHelper.<ArrayList<RechargeRecordEntity>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<RechargeRecordEntity>>() {
                    @Override
                    protected void onSucc(ArrayList<RechargeRecordEntity> rechargeRecordEntities) {
                        if (mdRcordView!=null){
                            mdRcordView.loadListSucc(loadType, rechargeRecordEntities);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        if (mdRcordView!=null){
                            mdRcordView.loadListFail(loadType, msg);
                        }

                    }
                }));
    }


    /**
     * Pending requests are cancelled before the views are dropped, so no late result reaches a
     * destroyed screen.
     */
    @Override
    public void onDestory() {
        unSubscribe();
        mMDPayView=null;
        mdRcordView=null;
    }
}
