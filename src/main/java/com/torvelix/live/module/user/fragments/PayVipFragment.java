/*
 * Shows the VIP price and plan name and, when pay is tapped, sends a payVip request through the
 * user API. A progress dialog is shown while the request runs. On success the profile is
 * refreshed, a VipEvent is posted on the default EventBus and the host activity finishes.
 */
package com.torvelix.live.module.user.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.ProgressSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.VipEvent;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.presenters.ProfileHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 支付VIP 界面
 */

public class PayVipFragment extends BaseTitleFragment {

    @Bind(R.id.tv_vip_money)
    TextView mTvVipMoney;
    @Bind(R.id.tv_vip_pay)
    TextView mTvVipPay;
    @Bind(R.id.tv_vip_name)
    TextView mTvVipName;

    public static PayVipFragment newInstance() {
        return new PayVipFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pay_vip;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.me_vip, com.ljlib.core.R.color.white);
        // The price text is the VIP price followed by the unit with no separator, both taken from
        // the shared AppModel trade info.
        mTvVipMoney.setText(AppModel.getInstance().getTradeInfo().getVipPrice() + AppModel.getInstance().getTradeInfo().getrUnit());
        mTvVipName.setText(AppModel.getInstance().getPlatInfo().getFlatName() + getActivity().getResources().getString(R.string.me_pay_vip));
    }

    @OnClick(R.id.tv_vip_pay)
    public void onClick() {
        startProgressDialog(true);
        // Registering through addSubscribe hands the subscription to the base fragment.
        addSubscribe(RetrofitHelper.getInstance().getUserApi().payVip()
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new ProgressSubscriber<BaseEntity>(getActivity()) {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ProfileHelper.getMyProfile();
                        // Listeners for VipEvent are notified before this screen closes.
                        EventBus.getDefault().post(new VipEvent("1"));
                        PayVipFragment.this.getActivity().finish();
                    }
                }));
    }
}
