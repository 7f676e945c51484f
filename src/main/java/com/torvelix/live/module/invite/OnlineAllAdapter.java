/*
 * Binds each online user into a two_online_all_item row. Nickname, distance and avatar are set
 * only when they are not the empty string, and the avatar goes through MDAppUtils.getImageSrc
 * before Glide loads it. The last-login label is chosen by minutes elapsed. For a day or more,
 * calendarDaysBefore picks between the yesterday format, the day-before-yesterday format and
 * TimeUtil.getChatTimeStr.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.InviteOnlineBean;
import com.torvelix.live.utils.TimeUtil;
import com.torvelix.live.utils.core.MDAppUtils;
import com.umeng.socialize.utils.Log;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class OnlineAllAdapter extends BaseQuickAdapter<InviteOnlineBean> {

    private Context mCtx;

    public OnlineAllAdapter(List<InviteOnlineBean> data, Context cxt) {
        super( R.layout.two_online_all_item, data );
        this.mCtx = cxt;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteOnlineBean item) {

        CircleImageView inviteUserAvatarall = baseViewHolder.getView( R.id.online_avatar_all );
        TextView nicknameTV = baseViewHolder.getView( R.id.nickname_tv );
        TextView distanceTV = baseViewHolder.getView( R.id.distance_tv_to );
        TextView timeTV = baseViewHolder.getView( R.id.time_after_to );

        if (item != null) {
            if (!"".equals(item.getNickname())) {
                nicknameTV.setText( item.getNickname() );
            }
            if (!"".equals(item.getDistance())) {
                distanceTV.setText( item.getDistance() );
            }

            // minutes since last login (login time is in seconds)
            long time = (System.currentTimeMillis() / 1000 - item.getLastLoginTime()) / 60;

            // Thresholds are in minutes: 0 shows just now, 45 shows 45 minutes ago, and 130 shows
            // 130 / 60 = 2 hours ago. A value of 1440 or more, or a negative value, falls through
            // to the calendar check.
            if (time == 0) {
                timeTV.setText("刚刚" );
            }else if(time>0 && time<60){
                timeTV.setText(time+"分钟前");
            }else if(time>=60&&time<1440){
                timeTV.setText(time/60 +"小时前" );
            }else{
                Log.e("hjl",TimeUtil.getChatTimeStr(item.getLastLoginTime())+"--"+time);

                // A login on the previous calendar day shows yesterday with the clock time, and one
                // two calendar days back shows the day before yesterday. Anything else, including
                // negative values, uses TimeUtil.getChatTimeStr.
                Calendar c = Calendar.getInstance();
                // The long literal makes the product a long, so multiplying the seconds value by
                // 1000 cannot overflow int.
                c.setTimeInMillis(item.getLastLoginTime() * 1000L);
                switch (calendarDaysBefore(c)){
                    case 1:
                        // Only ASCII letters are pattern letters in SimpleDateFormat, so the
                        // Chinese prefix prints as literal text before the hour and minute. The
                        // formatter and Calendar both use the default time zone.
                        SimpleDateFormat format1 = new SimpleDateFormat("昨天 HH:mm");
                        String time1 = format1.format(c.getTime());
                        timeTV.setText(time1);
                        break;
                    case 2:
                        SimpleDateFormat format2 = new SimpleDateFormat("前天 HH:mm");
                        String time2 = format2.format(c.getTime());
                        timeTV.setText(time2);
                        break;
                    default:
                        timeTV.setText(TimeUtil.getChatTimeStr(item.getLastLoginTime()));
                        break;
                }
            }
            if (!"".equals(item.getUserAvatar())) {
                Glide.with( mCtx )
                        .load( MDAppUtils.getImageSrc( item.getUserAvatar() ) )
                        .into(inviteUserAvatarall);
            }
        }
    }

    /**
     * Steps a copy of the login date forward one day at a time, at most twice, and returns the
     * step that lands on today's year and day of year, else 0. Example: a login on Dec 30 with
     * today Jan 1 gives Dec 31, then Jan 1, and returns 2, because add rolls the year over. A
     * login in the future never matches.
     */
    private static int calendarDaysBefore(Calendar login) {
        Calendar day = (Calendar) login.clone();
        Calendar now = Calendar.getInstance();
        for (int i = 1; i <= 2; i++) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return 0;
    }
}
