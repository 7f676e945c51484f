/*
 * Fills each row of a bill list with an avatar, a title, a date, a time or time range, and a
 * signed, coloured amount with its unit. For each item, convert looks up the row's views and loads
 * the avatar with Glide. It then picks text and colours from the item's createTime, objectType,
 * income and type fields. TimeStamp2Date is a static helper that turns a timestamp string in
 * seconds into a formatted date, and the date column uses it.
 */
package com.torvelix.live.module.pay.activies;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.BillBean;
import com.torvelix.live.utils.TimeUtil;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.widgets.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BillAdapter extends BaseQuickAdapter<BillBean> {
    /**
     * Context used to start Glide loads and to read colour resources; it is kept for the adapter's
     * lifetime.
     */
    private Context mCtx;

    public BillAdapter(List<BillBean> data, Context ctx) {
        super(R.layout.two_bill_all_item, data);
        mCtx = ctx;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillBean billBean) {
        CircleImageView UserAvatarall = (CircleImageView)baseViewHolder.getView(R.id.bill_avatar_all);
        TextView nicknameTV = (TextView)baseViewHolder.getView(R.id.nickname_tv);
        TextView yearMouthDayTv = (TextView)baseViewHolder.getView(R.id.years_mouth_day_tv);
        TextView time_end_tv = (TextView)baseViewHolder.getView(R.id.time_details_tv);
        TextView cast_tv = (TextView)baseViewHolder.getView(R.id.cast_number_tv);
        TextView tv = (TextView)baseViewHolder.getView(R.id.plus_minus_icon_tv);
        TextView price_tv = (TextView)baseViewHolder.getView(R.id.cast_number_price_tv);
        // A null item leaves every view in the row as it was.
        if (billBean != null) {

            // The head value goes through MDAppUtils.getImageSrc before loading. The default head
            // drawable shows while loading and on error, and GlideRoundTransform is applied to the
            // loaded image.
            Glide.with(mCtx)
                    .load(MDAppUtils.getImageSrc(billBean.getHead()))
                    .placeholder(R.drawable.default_head_circle)
                    .transform(new GlideRoundTransform(mCtx, 8))
                    .error(R.drawable.default_head_circle).into(UserAvatarall);

            nicknameTV.setText(billBean.getTitle());

            // Here createTime is read as seconds, because TimeStamp2Date multiplies it by 1000, so
            // 60 becomes 60000 ms. A value of -1 skips the date and leaves the view's text
            // unchanged.
            if (billBean.getCreateTime() != -1) {
                //通过时间戳创建时间
                String time = TimeStamp2Date(billBean.getCreateTime()+ "" ,"yyyy-MM-dd");
                yearMouthDayTv.setText(time);

            }


            // Object types 13 and 14, the same codes the fragment's chat and move tabs filter by,
            // show beginTime～endTime as HH:mm. Both values are read as milliseconds, unlike
            // createTime above.
            if("13".equals(billBean.getObjectType()) || "14".equals(billBean.getObjectType())){//类型13、14显示起止时间段
                Calendar calenderBegin = Calendar.getInstance();
                calenderBegin.setTimeInMillis(billBean.getBeginTime());
                Calendar calenderEnd = Calendar.getInstance();
                calenderEnd.setTimeInMillis(billBean.getEndTime());
                String beginTime = new SimpleDateFormat("HH:mm").format(calenderBegin.getTime());
                String endTime = new SimpleDateFormat("HH:mm").format(calenderEnd.getTime());
                time_end_tv.setText(beginTime+"～"+endTime);
            }else {
                // Every other object type shows createTime through TimeUtil.getTime, or "--" when
                // it is 0.
                if (billBean.getCreateTime() != 0) {
                    String createTime = TimeUtil.getTime(billBean.getCreateTime());
                    time_end_tv.setText(createTime);
                } else {
                    time_end_tv.setText("--");
                }
            }
            // Only income 1 counts as incoming and gets a plus sign and the first colour; every
            // other value gets a minus sign and the second colour.
            if (billBean.getIncome() == 1) {
                tv.setText("+");
                tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_1));
                cast_tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_1));
                price_tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_1));
            } else {
                //支出
                tv.setText("-");
                tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_2));
                cast_tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_2));
                price_tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_2));
            }

            //币 1  赠劵 2   钱 3
            if (billBean.getType() == 1) {
                cast_tv.setText(billBean.getMoney());
                price_tv.setText("蜜币");

            } else if (billBean.getType() == 2) {
                cast_tv.setText(billBean.getMoney());
                tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_3));
                cast_tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_3));
                price_tv.setTextColor(mCtx.getResources().getColor(R.color.bill_detail_money_3));
                price_tv.setText("赠劵");

            } else if (billBean.getType() == 3) {
                cast_tv.setText(billBean.getMoney());
                price_tv.setText("元");
            }


        }



    }


   /**
    * Parses the string as seconds, scales it to milliseconds and formats it with Locale.CHINA in
    * the device's default time zone. A null or empty format falls back to yyyy-MM-dd, and a
    * non-numeric string makes Long.parseLong throw NumberFormatException.
    */
   public static String TimeStamp2Date(String timestampString, String formats){
        String formate = "yyyy-MM-dd";
        if (!TextUtils.isEmpty(formats)){
            formate = formats;
        }
        // Multiplying by 1000 turns seconds into milliseconds; inputs above about 9.2e15 seconds
        // would overflow long.
        Long timestamp = Long.parseLong(timestampString)*1000;
        String date = new java.text.SimpleDateFormat(formate, Locale.CHINA).format(new java.util.Date(timestamp));
        return date;
    }

}
