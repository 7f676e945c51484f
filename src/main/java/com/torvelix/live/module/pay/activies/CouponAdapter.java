/*
 * Fills each coupon row from a CouponBean. Status picks the background image, and the row also
 * shows the coin count, a fixed single-use note and the end time as a date. The Context passed in
 * is kept only to load those drawables.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean> {
    private Context mCtx;
    public CouponAdapter(List<CouponBean> data, Context ctx) {
        super(R.layout.coupon_item_layout, data);
        mCtx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView coinCountTV = helper.getView(R.id.coin_count_tv);
        TextView couponTitleTV = helper.getView(R.id.coupon_name_tv);
        TextView couponContentTV = helper.getView(R.id.coupon_content_tv);
        TextView timeEndTV = helper.getView(R.id.coupon_time_tv);
        ImageView couponStatus = helper.getView(R.id.item_bg_iv);
        // A null item leaves every view in the row as it was.
        if(item != null) {
            // Status 0 gets the normal background and 1 the used one. Any other value, including
            // unexpected codes, shows the overdue background.
            if(item.getCpStatus() == 0) {
                couponStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.two_bg_coupon_list));
            } else if(item.getCpStatus() == 1) {
                couponStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.bg_coupon_used));
            } else {
                couponStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.bg_coupon_overdue));
            }
            // A count of 0 shows an empty coin count.
            if(item.coinCount != 0) {
                coinCountTV.setText("" + item.getCoinCount());
            } else {
                coinCountTV.setText("");
            }
            // The same single-use text is shown for every coupon, whatever its data.
            couponContentTV.setText("限1次使用，不可分多次使用");

            // The end time becomes a string before formatting, and the pattern yields a four-digit
            // year with two-digit month and day.
            String time = BillAdapter.TimeStamp2Date(""+item.getEndTime(), "yyyy-MM-dd");
            timeEndTV.setText(time);
        }
    }
}
