/*
 * Integer codes carried by ApiException, where -1 marks an error with no server code.
 * BaseRxSubscriber handles 10086, 6205 and 188 specially, and any other code falls through to its
 * plain toast.
 */
package com.torvelix.live.api.network.exception;

public interface ApiErrorCode {
    /**
     * 错误状态码:暂无状态码
     */
    int ERROR_SERVER_NONE = -1;
    /**
     * 错误状态码:客户端未授权
     */
    int ERROR_CLIENT_AUTHORIZED = 1;
    /**
     * 错误状态码:用户未授权
     */
    int ERROR_USER_AUTHORIZED = 2;
    /**
     * 错误状态码:请求参数有误
     */
    int ERROR_REQUEST_PARAM = 3;
    /**
     * 错误状态码:参数校验出错
     */
    int ERROR_PARAM_CHECK = 4;
    //被踢下线
    int  ERROR_SESSION_INVALID = 6205;

    //余额不足
    int ERROR_BLANCE_LACK = 10086;
    //其他异常
    int  ERROR_OTHER = 10;
    //无网络
    int ERROR_NO_INTERNET =11;

    // 开播被禁
    int ERROR_BLACK = 188;

}
