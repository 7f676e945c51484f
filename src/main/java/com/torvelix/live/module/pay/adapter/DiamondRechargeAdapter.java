/*
 * Binds recharge options to list rows, showing each amount and highlighting the chosen entry,
 * while taps on a row's background are reported through the adapter's child-click callback.
 */
package com.torvelix.live.module.pay.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.RechargeEntity;

import java.util.List;

/**
 * 钻石充值adapter
 */

public class DiamondRechargeAdapter extends BaseQuickAdapter<RechargeEntity> {

    public DiamondRechargeAdapter(List<RechargeEntity> list) {

        super(R.layout.item_recharge_diamond2, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeEntity item) {
        holder.setText(R.id.tv_recharge_money, item.getMoney()).addOnClickListener(R.id.rl_recharge_dianmond_bg);
        LinearLayout relativeLayout = (LinearLayout) holder.getView(R.id.rl_recharge_dianmond_bg);
        // Both branches set the state because rows are recycled and would otherwise keep a
        // previous item's selection.
        if (item.isDiamon()) {
            relativeLayout.setSelected(true);
        } else {
            relativeLayout.setSelected(false);
        }
    }
}
