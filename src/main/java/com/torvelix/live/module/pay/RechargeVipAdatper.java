/*
 * Shows a list of VIP configuration entries through BaseQuickAdapter, and each row is inflated
 * from the fans_items2 layout.
 */
package com.torvelix.live.module.pay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.VipCfgListEntity;

import java.util.List;

/**
 *
 * Description: 会员的adapter
 *
 */
public class RechargeVipAdatper extends BaseQuickAdapter<VipCfgListEntity.VipCfgEntity> {

    /**
     * The given list is handed to BaseQuickAdapter as the rows to display.
     */
    public RechargeVipAdatper(List<VipCfgListEntity.VipCfgEntity> data) {
        super(R.layout.fans_items2, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipCfgListEntity.VipCfgEntity vipCfgEntity) {

    }
}
