/*
 * Throttles clicks app-wide through one static timestamp: each isDoubleClick call compares the
 * current time with the previous call's time and then records it.
 */
package com.torvelix.live.utils.core;

/**
 * 防止快速点击事件得辅助类
 */
public class NoDoubleClickUtils {
	    // 两次点击按钮之间的点击间隔不能少于500毫秒
	    private static final int SPACE_TIME = 500;
	    private static long lastClickTime;

		/**
		 * 重置上次点击时间
		 */
	    public static void initLastClickTime(){
	    	lastClickTime=0;
	    }
	    /**
	     * Returns true when 500 ms or less have passed since the last call. With calls at 1000,
	     * 1400 and 2000 ms starting from 0, the results are false, true, false, because the
	     * timestamp is updated even when the result is true.
	     */
	    public static synchronized boolean isDoubleClick() {
	        long currentTime = System.currentTimeMillis();
	        boolean isClick2;
	        if (currentTime - lastClickTime > SPACE_TIME) {
	            isClick2 = false;
	        } else {
	            isClick2 = true;
	        }
	        lastClickTime = currentTime;
	        return isClick2;
	    }
}
