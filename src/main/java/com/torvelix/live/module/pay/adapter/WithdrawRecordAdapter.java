/*
 * Renders withdrawal records: each row shows its mark id, an amount prefixed with the currency
 * sign and the creation time, then gets a status label and colours from strings and colours read
 * through the context passed at construction. The whole row container is registered for
 * child-click callbacks.
 */
package com.torvelix.live.module.pay.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.WithdrawRecordEntity;

import java.util.List;

/**
 * 提现adapter
 */

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordEntity> {

    /**
     * Held for resource lookups in convert.
     */
    private Context mContext;

    public WithdrawRecordAdapter(List list, Context context) {
        super(R.layout.profit_record_item, list);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawRecordEntity withdrawRecordEntity) {

        // createTime is converted with Long.valueOf and multiplied by 1000, which turns seconds
        // into milliseconds, so 1,200 becomes 1,200,000.
        holder.setText(R.id.tv_record_number, withdrawRecordEntity.getMarkId())
                .setText(R.id.tv_record_money, "￥ " + withdrawRecordEntity.getMoney())
                .setText(R.id.tv_record_time, TimeUtils.millis2String(Long.valueOf(withdrawRecordEntity.getCreateTime()) * 1000));

        ImageView tv_record_currency = (ImageView) holder.getView(R.id.tv_record_currency);
        TextView tv_record_type = (TextView) holder.getView(R.id.tv_record_type);
        TextView tv_record_money = (TextView) holder.getView(R.id.tv_record_money);

        // Only status "2" gets the arrival label and the second colour; any other value is shown
        // as under audit with the first colour. Calling equals on getStatus() throws if it returns
        // null.
        if (withdrawRecordEntity.getStatus().equals("2")) {
            tv_record_type.setText(mContext.getResources().getString(R.string.profit_record_arrival));
            tv_record_money.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_two));
            tv_record_type.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_two));
        } else {
            tv_record_money.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_one));
            tv_record_type.setText(mContext.getResources().getString(R.string.profit_record_audit));
            tv_record_type.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_one));
        }

        holder.addOnClickListener(R.id.ll_record_all);
    }
}
