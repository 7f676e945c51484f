/*
 * Binds box goods into item_box list rows. Name and link are set as plain text and the image goes
 * through ImageLoader's rounded display call. The price is formatted through the recharge_money
 * string resource, with a small first character and a larger remainder.
 */
package com.torvelix.live.module.user.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.BoxV2Enetity;
import com.torvelix.live.utils.core.ImageLoader;

import java.util.List;

/**
 * 盒子统一适配器
 */

public class BoxAdapter extends BaseQuickAdapter<BoxV2Enetity> {

    public BoxAdapter(List<BoxV2Enetity> data) {
        super(R.layout.item_box, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BoxV2Enetity item) {
        holder.setText(R.id.tv_good_name, item.getGoodName())
                .setText(R.id.tv_good_url, item.getGoodUrl());
        String str = mContext.getResources().getString(R.string.recharge_money, item.getGoodPrice());
        ImageLoader.disPlayRoundByUrl(mContext, item.getGoodImg(), (ImageView) holder.getView(R.id.iv_goods_img));
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        // Span sizes are pixels: index 0 renders at 20 and every later character at 35, so a
        // four-character string shows index 0 small and indices 1 to 3 large; the formatted string
        // must be at least one character long for this range to be valid.
        span.setSpan(new AbsoluteSizeSpan(20), 0, 1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(35), 1 , str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_good_money, span);
    }

}
