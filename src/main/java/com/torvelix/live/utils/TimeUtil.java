/*
 * Formats timestamps, mostly given in seconds, as display strings. These are relative day labels
 * for lists and chats, fixed hour, date, month and day forms, a countdown to an end time, and a
 * birth-decade label. Each method builds its own SimpleDateFormat in the device's default time
 * zone, except the countdown, which formats a duration in GMT. Year, month, day and yesterday
 * labels come from app string resources through AppContext, while the countdown texts and the chat
 * future-date pattern are fixed strings.
 */
package com.torvelix.live.utils;

import android.util.Log;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间处理自工具类
 */
public class TimeUtil {
    private TimeUtil() {
    }

    /**
     * 时间展示：今天显示"时:分"，昨天显示"昨天"，今年显示"月日"，
     * 更早或将来的时间显示"年月日"
     */

    public static String getTimeStr(long milis_) {
        // The timestamp is in seconds and is scaled to milliseconds below; zero is treated as no
        // time and gives an empty string.
        String timeStr;
        //判断是否是0时间戳
        if (milis_ == 0) {
            timeStr = "";
        } else {
            Calendar temp_c = Calendar.getInstance();
            temp_c.setTimeInMillis(milis_ * 1000L);
            Date d = temp_c.getTime();
            Calendar cur = Calendar.getInstance();
            // cur becomes today at 23:59 with the current seconds kept, so only times after that
            // point count as future and get the full year-month-day form.
            cur.set(Calendar.HOUR_OF_DAY, 23);
            cur.set(Calendar.MINUTE, 59);
            if (cur.before(temp_c)) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy"
                        + AppContext.getInstance().getResources().getString(R.string.time_year)
                        + "MM"
                        + AppContext.getInstance().getResources().getString(R.string.time_month)
                        + "dd"
                        + AppContext.getInstance().getResources().getString(R.string.time_day));
                timeStr = df.format(d);
            } else {
                // Moving cur to today's midnight separates today, shown as HH:mm, from earlier
                // days; the comparisons are strict, so exactly 00:00:00.000 today falls through to
                // the yesterday test.
                cur.set(Calendar.HOUR_OF_DAY, 0);
                cur.set(Calendar.MINUTE, 0);
                cur.set(Calendar.SECOND, 0);
                cur.set(Calendar.MILLISECOND, 0);
                if (cur.before(temp_c)) {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    timeStr = df.format(d);
                } else {
                    // One day back gives yesterday's midnight; anything after it and before today
                    // is labelled yesterday.
                    cur.add(Calendar.DATE, -1);
                    if (cur.before(temp_c)) {
                        timeStr = AppContext.getInstance().getResources().getString(R.string.time_yesterday);
                    } else {
                        // cur is moved back to today's date, so this is 1 January of the current
                        // year.
                        cur.add(Calendar.DATE, 1);
                        cur.set(Calendar.DAY_OF_MONTH, 1);
                        cur.set(Calendar.MONTH, 0);
                        // Times earlier this year use M and d, so the 5th of March prints without
                        // leading zeros; earlier years fall through to the padded full form below.
                        if (cur.before(temp_c)) {
                            SimpleDateFormat df = new SimpleDateFormat(
                                    "M"
                                            + AppContext.getInstance().getResources().getString(
                                            R.string.time_month)
                                            + "d"
                                            + AppContext.getInstance().getResources().getString(
                                            R.string.time_day));
                            timeStr = df.format(d);
                        } else {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy"
                                    + AppContext.getInstance().getResources().getString(R.string.time_year) + "MM"
                                    + AppContext.getInstance().getResources().getString(R.string.time_month) + "dd"
                                    + AppContext.getInstance().getResources().getString(R.string.time_day));
                            timeStr = df.format(d);
                        }


                    }
                }
            }
        }
        return timeStr;
    }

    /**
     * 聊天时间展示：今天显示"时:分"，昨天显示"昨天 时:分"，今年显示"月日 时:分"，
     * 更早显示"年月日 时:分"，将来的时间显示"年月日"
     */
    public static String getChatTimeStr(long milis_) {
        String timeStr;
        //判断是否是0时间戳
        if (milis_ == 0) {
            timeStr = "";
        } else {
            Calendar temp_c = Calendar.getInstance();
            temp_c.setTimeInMillis(milis_ * 1000L);
            Date d = temp_c.getTime();
            Calendar cur = Calendar.getInstance();
            // Unlike getTimeStr, the boundary here is the current moment, so a later time, even
            // one later today, shows the full date with the literal 年月日 pattern rather than the
            // resource labels.
            if (cur.before(temp_c)) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                timeStr = df.format(d);
            } else {
                cur.set(Calendar.HOUR_OF_DAY, 0);
                cur.set(Calendar.MINUTE, 0);
                cur.set(Calendar.SECOND, 0);
                cur.set(Calendar.MILLISECOND, 0);
                if (cur.before(temp_c)) {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    timeStr = df.format(d);
                } else {
                    cur.add(Calendar.DATE, -1);
                    // The yesterday and older branches append HH:mm after a space, so chat times
                    // keep the clock time in every case except future ones.
                    if (cur.before(temp_c)) {
                        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                        timeStr = AppContext.getInstance().getResources().getString(R.string
                                .time_yesterday) + " " + df.format(d);
                    } else {
                        cur.add(Calendar.DATE, 1);
                        cur.set(Calendar.DAY_OF_MONTH, 1);
                        cur.set(Calendar.MONTH, 0);
                        if (cur.before(temp_c)) {
                            SimpleDateFormat df = new SimpleDateFormat(
                                    "M" + AppContext.getInstance().getResources().getString(R
                                            .string.time_month)
                                            + "d" + AppContext.getInstance().getResources()
                                            .getString(
                                                    R.string.time_day) + " " + "HH:mm");
                            timeStr = df.format(d);
                        } else {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy"
                                    + AppContext.getInstance().getResources().getString(R.string.time_year) + "MM"
                                    + AppContext.getInstance().getResources().getString(R.string.time_month) + "dd"
                                    + AppContext.getInstance().getResources().getString(R.string.time_day) + " " + "HH:mm");
                            timeStr = df.format(d);
                        }


                    }
                }
            }

        }
        return timeStr;
    }


    /**
     * 获取时间（小时和分钟）
     *
     * @param timeStamp 秒级时间戳
     */
    public static String getTime(long timeStamp) {
        long time = timeStamp * 1000L;
        // This formats in the default time zone, so the same timestamp gives different hours on
        // devices in different zones.
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
        String timeHM = sdr.format(new Date(time));
        return timeHM;
    }

    /**
     * 获取时间（小时分钟秒）
     *
     * @param timeStamp 秒级时间戳
     */
    public static String getAllTime(long timeStamp) {
        long time = timeStamp * 1000L;
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss");
        String timeHM = sdr.format(new Date(time));
        return timeHM;
    }


    /**
     * 获取日期（年.月.日）
     *
     * @param timeStamp 秒级时间戳
     */
    public static String getYear(long timeStamp) {
        long time = timeStamp * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(new Date(time));
    }

    /**
     * 获取时间（月份）
     *
     * @param timeStamp 秒级时间戳
     */
    public static String getMonth(long timeStamp) {
        long time = timeStamp * 1000L;
        // M is not zero-padded while getDay uses dd, so the 5th of March gives 3 here and 05
        // there.
        SimpleDateFormat format = new SimpleDateFormat("M");
        String timeM = format.format(new Date(time));
        return timeM;
    }

    /**
     * 获取时间（日）
     *
     * @param timeStamp 秒级时间戳
     */
    public static String getDay(long timeStamp) {
        long time = timeStamp * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("dd");
        String timeD = format.format(new Date(time));
        return timeD;
    }


    /**
     * 倒计时
     *
     * @param timeStamp 秒级时间戳
     */
    public static String getInvalidTime(long timeStamp) {
        String str;
        // Remaining time is shown as total hours, minutes and seconds. For example, 25 hours
        // left (90,000,000 ms) shows 25:00:00.
        long time = timeStamp * 1000L - System.currentTimeMillis();
        // time is the end time minus now, in milliseconds; at or past the end, the fixed finished
        // text is returned.
        if (time <= 0) {
            str = "已结束";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            // 剩余时长按 GMT 格式化，避免本地时区偏移
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The formatter prints HH:mm:ss of the duration counted from the epoch; substring(2)
            // drops its hour digits, which wrap at 24, and the total hours are put in front
            // instead. Example: 3,725,000 ms gives 01 plus :02:05, so 01:02:05.
            String invalidTime = String.format("%02d", time / 3600000L) + format.format(time).substring(2);
            str = "距结束 " + invalidTime;
        }
        return str;
    }

    /**
     * 生日转换
     *
     * @param mTimeMillis 毫秒时间戳
     */
    public static String getBirthDay(long mTimeMillis) {
        // The milliseconds are formatted as a four-digit year in the default zone and only its
        // last two digits are kept; for example, 1995 gives 95 and 2005 gives 5, both passed to
        // changeAge.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Long time = new Long(mTimeMillis);
        String day = format.format(time);
        day = day.substring(2, 4);
        int bitrhYear = Integer.parseInt(day);
        Log.i("TimeUtil", "------year" + bitrhYear);
        String change = changeAge(bitrhYear);
        return change;
    }

    /**
     * 年龄转换
     *
     * @param mAge 以四位年份开头的日期字符串
     */
    public static String getBirthDay(String mAge) {
        // The string must start with a four-digit year, as in 1988-05-01 giving 88; non-digit
        // characters at positions 2 and 3 make parseInt throw NumberFormatException, and a string
        // shorter than four characters makes substring throw.
        int bitrhYear = Integer.parseInt(mAge.substring(2, 4));
        String change = changeAge(bitrhYear);
        return change;
    }

    /**
     * 年龄段转换算法
     *
     * @param birthday 出生年份的后两位
     */
    public static String changeAge(int birthday) {
        String age = null;
        // Only the decade of the last two digits counts, so 1912 and 2012 both yield 10后; 90 and
        // above, including values over 99, give 90后, and a negative value leaves null.
        if (0 <= birthday && 10 > birthday) {
            age = "00后";
        } else if (10 <= birthday && 20 > birthday) {
            age = "10后";
        } else if (20 <= birthday && 30 > birthday) {
            age = "20后";
        } else if (30 <= birthday && 40 > birthday) {
            age = "30后";
        } else if (40 <= birthday && 50 > birthday) {
            age = "40后";
        } else if (50 <= birthday && 60 > birthday) {
            age = "50后";
        } else if (60 <= birthday && 70 > birthday) {
            age = "60后";
        } else if (70 <= birthday && 80 > birthday) {
            age = "70后";
        } else if (80 <= birthday && 90 > birthday) {
            age = "80后";
        } else if (birthday >= 90) {
            age = "90后";
        }
        return age;
    }

}
