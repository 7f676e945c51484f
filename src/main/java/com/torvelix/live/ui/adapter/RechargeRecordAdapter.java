/*
 * Binds RechargeRecordEntity items to profit_record_item rows, showing the order id, amount, pay
 * time and a status label. A pay status of "1" shows the arrival label and gives the label and
 * amount the second record color. Any other status, unknown values included, shows the audit label
 * in the first color. Both branches set the label text and both colors, so a recycled row never
 * keeps the previous record's styling.
 */
package com.torvelix.live.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.RechargeRecordEntity;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordEntity> {

    private List<RechargeRecordEntity> list;
    private Context mContext;

    /**
     * The context is kept for strings and colors, and the data list goes to the base adapter.
     */
    public RechargeRecordAdapter(List data, Context context) {
        super(R.layout.profit_record_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeRecordEntity item) {
        baseViewHolder.setText(R.id.tv_record_number, item.getOrderId())
                .setText(R.id.tv_record_money, item.getMoney())
                .setText(R.id.tv_record_time, TimeUtils.millis2String(item.getPayTime()));
        TextView tvRecordType = (TextView) baseViewHolder.getView(R.id.tv_record_type);
        TextView tvRecordMoney = (TextView) baseViewHolder.getView(R.id.tv_record_money);

        // The status is compared as the string "1", so a numeric-looking value such as "01" counts
        // as not arrived.
        if (item.getPayStatus().equals("1")) {
            tvRecordType.setText(mContext.getResources().getString(R.string.profit_record_arrival));
            tvRecordMoney.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_two));
            tvRecordType.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_two));
        } else {
            tvRecordMoney.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_one));
            tvRecordType.setText(mContext.getResources().getString(R.string.profit_record_audit));
            tvRecordType.setTextColor(mContext.getResources().getColor(R.color.profit_tv_record_type_color_one));
        }
    }

}
