/*
 * Shows the user's coin balance, coupon count and earnings, with buttons that open the pay, coupon
 * and change screens through UIHelper. initView sets up the title bar and hides the earnings block
 * unless the user's audit status is 5. It then loads a WalletEntity from the wallet API;
 * upDateInfo writes its fields into the views and the fragment keeps it in mWalletEntity. A
 * ChangeBalanceEvent from EventBus later adjusts the shown earnings and balance in place. The
 * fragment registers with EventBus when its view is created and unregisters when the view is
 * destroyed.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.ChangeBalanceEvent;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.WalletEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.utils.core.NoDoubleClickUtils;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletFragment extends BaseTitleFragment {


    @Bind(R.id.balance_iv)
    ImageView balanceIv;
    @Bind(R.id.balance_count_tv)
    TextView balanceCountTv;
    @Bind(R.id.coupon_iv)
    ImageView couponIv;
    @Bind(R.id.coupon_count_tv)
    TextView couponCountTv;
    @Bind(R.id.earning_iv)
    ImageView earningIv;
    @Bind(R.id.earning_count_tv)
    TextView earningCountTv;
    @Bind(R.id.change_tv)
    TextView changeTv;
    @Bind(R.id.deposit_tv)
    TextView deposit_tv;
    @Bind(R.id.recharge_tv)
    TextView rechargeTv;
    @Bind(R.id.earning_title)
    TextView earningTitle;
    @Bind(R.id.unit)
    TextView unit;


    public static MyWalletFragment newInstance() {
        MyWalletFragment fragment = new MyWalletFragment();
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_wallet_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        return rootView;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.wallet, R.color.toolbar_title);
        setImgLeftBg(R.drawable.live_chat_room_back);
        // The bill-details button starts BillDetailsListActivity only when
        // NoDoubleClickUtils.isDoubleClick reports false.
        setRightBtn2(getResources().getString(R.string.bill_details), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    Intent intent = BillDetailsListActivity.newIntent(getActivity());
                    startActivity(intent);
                }
            }

        }, R.color.bill_detail_money_1);
        // Any audit status other than 5 hides the six earnings-related views, including the change
        // and deposit buttons.
        if (UserModel.getInstance().getAudit_status() != 5) {
            hideEarning();
        }
        getDate();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the setText calls here require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeBalanceEvent changeBalanceEvent) {
        Log.i("MyWallet", "onMessageEvent----" + changeBalanceEvent.getAcvance());

        // The earnings text updates even before the wallet has loaded. The early return then skips
        // the coin update, since there is no stored balance to add to.
        earningCountTv.setText(changeBalanceEvent.getAcvance());
        if (mWalletEntity == null) {
            return;
        }
        mWalletEntity.setAdvance(changeBalanceEvent.getAcvance());

        // Parses the stored coin string and adds the event's coin: for example "100" plus 20 gives
        // 120, which is written back to both the entity and the balance text. parseInt throws
        // NumberFormatException if the stored coin is not a decimal integer.
        int coin = (int) (Integer.parseInt(mWalletEntity.getCoin()) + changeBalanceEvent.getCoin());
        mWalletEntity.setCoin(coin+"");
        balanceCountTv.setText(coin + "");
    }

    /**
     * Last wallet loaded successfully. It is null until getDate succeeds and stays null after a
     * failed load, which disables the change button and the coin update in onMessageEvent.
     */
    private WalletEntity mWalletEntity;

    private void getDate() {
        addSubscribe(DataManager.getInstance().getWalletApi().getWalletEntityInfo()
                .compose(RxHelper.<WalletEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<WalletEntity>() {

                    @Override
                    protected void onSucc(WalletEntity walletEntity) {
                        upDateInfo(walletEntity);
                        // onViewClicked and onMessageEvent read this stored entity later.
                        MyWalletFragment.this.mWalletEntity = walletEntity;
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.showToast("信息加载失败");
                        // On failure the views are filled from a fresh WalletEntity, but
                        // mWalletEntity stays null.
                        upDateInfo(new WalletEntity());
                    }
                }));
    }

    private void upDateInfo(WalletEntity walletEntity) {
        Log.i("MyWallet", "------" +walletEntity.getAdvance());
        balanceCountTv.setText(walletEntity.getCoin());
        couponCountTv.setText(walletEntity.getTicket());
        earningCountTv.setText(walletEntity.getAdvance());

    }

    /**
     * earning_iv is listed here but matches no case below, so its click does nothing. Balance and
     * recharge both open the pay page.
     */
    @OnClick({R.id.balance_iv, R.id.coupon_iv, R.id.earning_iv, R.id.deposit_tv, R.id.change_tv,R.id.recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_iv:
                UIHelper.showPayPage(getActivity());
                break;
            case R.id.coupon_iv:
                UIHelper.showMyCoupon(getActivity());
                break;
            case R.id.deposit_tv:
                UIHelper.showchangeMoney(getActivity());
                break;
            case R.id.change_tv:
                // Without a loaded wallet there is no advance or rate to pass, so the click is
                // ignored.
                if (mWalletEntity == null) {
                    break;
                }
                UIHelper.showchangeBalance(getActivity(),mWalletEntity.getAdvance(),mWalletEntity.getRate());
                break;

            case R.id.recharge_tv:
                UIHelper.showPayPage(getActivity());
                break;

        }
    }


    /**
     * Hides the earnings icon, title, amount and unit, plus the change and deposit buttons. All
     * six views must already be bound.
     */
    public void hideEarning() {
        earningIv.setVisibility(View.GONE);
        earningTitle.setVisibility(View.GONE);
        earningCountTv.setVisibility(View.GONE);
        unit.setVisibility(View.GONE);
        changeTv.setVisibility(View.GONE);
        deposit_tv.setVisibility(View.GONE);
    }

}
