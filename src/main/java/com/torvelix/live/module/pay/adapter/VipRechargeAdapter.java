/*
 * Binds VIP plans to rows with the name, price and extra coins, and marks the selected plan
 * through its background view, whose taps go to the adapter's child-click callback.
 */
package com.torvelix.live.module.pay.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.ljlib.core.util.LogUtil;
import com.torvelix.live.model.entity.VipCfgListEntity;

import java.util.List;

/**
 *  VIP充值adapter
 */

public class VipRechargeAdapter extends BaseQuickAdapter<VipCfgListEntity.VipCfgEntity> {


    public VipRechargeAdapter(List<VipCfgListEntity.VipCfgEntity> list) {

        super(R.layout.item_recharge_vip, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipCfgListEntity.VipCfgEntity item) {
        LogUtil.e("1");
        holder.setText(R.id.tv_recharge_time, item.getName())
                .setText(R.id.tv_recharge_money, item.getMoney())
                .setText(R.id.tv_recharge_give_money, item.getExtraCoin())
                .addOnClickListener(R.id.rl_recharge_vip_bg);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_recharge_vip_bg);
        // The selected flag is written in both branches because recycled rows would otherwise keep
        // the state of the item they showed before.
        if (item.isVip()){
            relativeLayout.setSelected(true);
        }else {
            relativeLayout.setSelected(false);
        }
    }
}
