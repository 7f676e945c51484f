/*
 * Shows the status, amount and card details of one withdrawal record, found by the record id
 * passed in the arguments. onCreate reads the id and initView starts the request. On success,
 * onCardSucc picks an icon and title from the status and fills the amount and card labels. Both
 * buttons simply close the fragment.
 */
package com.torvelix.live.module.pay.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.entity.CardEntity;
import com.torvelix.live.utils.core.ToastUtil;

/**
 * 收益提现详情
 */

public class ProfitDetailFragment extends BaseTitleFragment {

    @Bind(R.id.iv_profit_state)
    ImageView mIvProfitState;   //提现状态
    @Bind(R.id.tv_profit_state)
    TextView mTvProfitState;    //提现标题
    @Bind(R.id.ll_profit_conduct)
    LinearLayout mLlProfitConduct; //提现中把提示
    @Bind(R.id.ll_profit_arrival)
    LinearLayout mLlProfitArrival;  //到达时间提示
    @Bind(R.id.ll_profit_success)
    LinearLayout mLlProfitSuccess;  //到账提示
    @Bind(R.id.tv_profit_money)
    TextView mTvProfitMoney;    //提现金额
    @Bind(R.id.tv_profit_bank)
    TextView mTvProfitBank;     //无用
    @Bind(R.id.tv_profit_name)
    TextView mTvProfitName;     //卡信息
    @Bind(R.id.tv_profit_number)
    TextView mTvProfitNumber;   //卡号信息
    @Bind(R.id.btn_profit_record)
    Button mBtnProfitRecord;    //查看记录
    @Bind(R.id.tv_profit_confirm)
    TextView mTvProfitConfirm;  //知道
    /**
     * Read in onCreate from the "extra_value_1" argument that newInstance writes; initView passes
     * it to the request.
     */
    private String mRecordId;

    /**
     * Stores the record id under "extra_value_1", the key onCreate reads back.
     */
    public static ProfitDetailFragment newInstance(String recordId) {
        ProfitDetailFragment fragment = new ProfitDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_value_1", recordId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is no record to show, so the fragment removes itself instead of
        // setting mRecordId.
        if (EmptyUtils.isNotEmpty(getArguments())) {
            mRecordId = getArguments().getString("extra_value_1");
        } else {
            removeFragment();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_profit_dateil;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.profit_apply_title);
        // Runs after onCreate in the fragment lifecycle, so mRecordId has already been read from
        // the arguments.
        getCarshInfo(mRecordId);
    }


    public void getCarshInfo(String recordId) {
        // The progress dialog is closed in both the success and the failure callback, so it closes
        // however the request ends.
        startProgressDialog(getActivity().getResources().getString(R.string.general_loading), true);
        addSubscribe(
                RetrofitHelper
                        .getInstance()
                        .getCommonApi()
                        .getCasHInfoV2(recordId)
                        .compose(RxHelper.<CardEntity>defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<CardEntity>() {
                            @Override
                            protected void onSucc(CardEntity cardEntity) {
                                onCardSucc(cardEntity);
                                stopProgressDialog();
                            }

                            @Override
                            protected void onFail(String msg) {
                                ToastUtil.showToast(msg);
                                stopProgressDialog();
                            }
                        })
        );
    }


    /**
     * Status "0", "1" and "3" each choose their own icon and title string; any other status leaves
     * the icon and title as the layout defines them. The amount, card name and card number are set
     * for every status.
     */
    public void onCardSucc(CardEntity cardEntity) {
        stopProgressDialog();
        String type = cardEntity.getStatus();
        if (type.equals("0")) {
            mIvProfitState.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profit_success));
            mTvProfitState.setText(getActivity().getResources().getString(R.string.profit_dateil_state_one));
        } else if (type.equals("1")) {
            mIvProfitState.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profit_conduct));
            mTvProfitState.setText(getActivity().getResources().getString(R.string.profit_dateil_state_two));
        } else if (type.equals("3")) {
            mIvProfitState.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profit_arrival));
            mTvProfitState.setText(getActivity().getResources().getString(R.string.profit_dateil_state_three));
        }
        // The amount is formatted through the recharge_money string resource, with getMoney as its
        // argument.
        mTvProfitMoney.setText(getActivity().getResources().getString(R.string.recharge_money, cardEntity.getMoney()));
        mTvProfitName.setText(cardEntity.getCardName());
        mTvProfitNumber.setText(cardEntity.getAlipacodey());

    }

    /**
     * Both the record button and the confirm text close this screen by removing the fragment; any
     * other id is ignored.
     */
    @OnClick({R.id.btn_profit_record, R.id.tv_profit_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_profit_record:
            case R.id.tv_profit_confirm:
                removeFragment();
                break;
            default:
                break;
        }
    }
}
