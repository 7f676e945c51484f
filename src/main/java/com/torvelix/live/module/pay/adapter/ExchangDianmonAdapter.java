/*
 * Fills each exchange record row with its order id, its coin amount and its creation time as
 * formatted by TimeUtils.
 */
package com.torvelix.live.module.pay.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.ExchangDiamon;

import java.util.List;

/**
 * 兑换钻石adapter
 */

public class ExchangDianmonAdapter extends BaseQuickAdapter<ExchangDiamon> {


    public ExchangDianmonAdapter(List<ExchangDiamon> list) {

        super(R.layout.item_exchang_diamon, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExchangDiamon item) {
        // createTime is in seconds and is scaled to milliseconds for millis2String, so 1,500
        // becomes 1,500,000; the long literal keeps the product in long arithmetic.
        holder.setText(R.id.tv_diamon_record_number, item.getOrderId())
                .setText(R.id.tv_diamon_record_money, item.getCoin())
                .setText(R.id.tv_diamon_record_time, TimeUtils.millis2String(item.getCreateTime() * 1000L));

    }
}
