/*
 * Integer codes that tell login-related events apart; each constant has its own value, from 1 to
 * 5.
 */
package com.torvelix.live.event;

public class EventType {

    /**
     * 登录事件
     */
    public final static int EVENT_LOGIN = 1;

    /**
     * 微信登录回调
     */
    public static final int WECHAT_LOGIN = 2;


    /**
     * 微信登录失败回调
     */
    public static final int WECHAT_LOGIN_FAIL = 3;

    /**
     * 短信登录失败回调
     */
    public static final int MSG_LOGIN_FAIL = 4;


    /**
     * 第三方登录回调
     */
    public static final int THRID_LOGIN = 5;


}
