/*
 * Runs a countdown on a Handler. start fixes an end time on the elapsed-realtime clock and posts a
 * message. Each handled message either calls onTick with the time left and reschedules itself, or
 * calls onFinish. start, cancel and the handler all lock the same instance, and the cancelled flag
 * stops any message already queued. isRunning tracks whether a countdown is in progress.
 */
package com.torvelix.live.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountTimer {

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    //标志：定时器正在做的事
    private boolean isRunning = false;


    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        this.isRunning = running;
    }


    /**
     * 总时间
     */
    private final long mMillisInFuture;
    /**
     * 每隔多少时间
     */
    private final long mCountdownInterval;
    /**
     * 停止时间
     */
    private long mStopTimeInFuture;


    private boolean mCancelled = false;


    public CountTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }


    private static final int MSG = 1;



    synchronized public final void cancel() {
        isRunning = false;
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }


    synchronized public final CountTimer start() {


        // A non-positive total calls onFinish right away and leaves isRunning unchanged.
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            //时间到了
            onFinish();
            return this;
        }

        //算出停止时间
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        //Handler 开始倒计时
        mHandler.sendMessage(mHandler.obtainMessage(MSG));


        isRunning = true;//设置已经在做倒计时了
        return this;
    }


    /**
     * The no-argument Handler uses the looper of the thread that constructs the timer, so the
     * callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountTimer.this) {
                //如果取消了
                if (mCancelled) {
                    return;
                }

                //倒计时还剩多少时间
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                // The countdown ends once 1000 ms or less remain, so onFinish can arrive up to a
                // second before the end time.
                if (millisLeft <= 1000) {
                    //倒计时结束
                    onFinish();
                    //标志：定时器停止了倒计时了
                    CountTimer.this.isRunning = false;
                } else if (millisLeft < mCountdownInterval) {
                    //剩余时间不足一个间隔，延迟剩余时间后再发送消息
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();

                    onTick(millisLeft);

                    //扣除 onTick 耗时，算出下次回调的延迟
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    while (delay < 0) delay += mCountdownInterval;
                    //延迟一个间隔后再发送消息
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
