/*
 * Turns any Throwable from a request into a ResponeThrowable carrying a numeric code and a
 * user-facing message read from string resources. handleException tests types in a fixed order and
 * the first match wins; ServerException passes through its own code and message, while every other
 * case gets a code from ERROR and a fixed localized text. Anything unmatched ends as UNKNOWN
 * (1000).
 */
package com.torvelix.live.api.network;

import android.net.ParseException;

import com.dordedor.dzmlive.R;
import com.google.gson.JsonParseException;
import com.torvelix.live.AppContext;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandle {
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int FORBIDDEN = 403;
    private static final int UNAUTHORIZED = 401;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // Any HTTP status maps to HTTP_ERROR (1003) with the same network_error text; the status
        // code is not carried into the result.
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            httpException.code();
            ex.message = AppContext.getInstance().getResources().getString(R.string.network_error);
        } else if (e instanceof ServerException) { //服务器返回的错误
            // The server's own code and message are copied unchanged, so those codes can coincide
            // with ERROR values.
            ServerException resultException = (ServerException) e;
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = AppContext.getInstance().getResources().getString(R.string.resolve_error);
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = AppContext.getInstance().getResources().getString(R.string.connection_fial);
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = AppContext.getInstance().getResources().getString(R.string.ccie_fial);
        } else if (e instanceof ConnectTimeoutException
                || e instanceof SocketTimeoutException) {
            // SocketTimeoutException is an IOException but not a ConnectException, so a read
            // timeout reaches this branch as TIMEOUT_ERROR rather than NETWORD_ERROR.
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = AppContext.getInstance().getResources().getString(R.string.connection_time_out);
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = AppContext.getInstance().getResources().getString(R.string.unknown_error);
        }
        return ex;
    }


    /**
     * 错误码
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * HTTP错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
    }

    /**
     * The constructor passes the cause to super, so getMessage() returns the cause's toString();
     * the public message field holds the localized text.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * A non-static inner class, so creating one needs an enclosing ExceptionHandle instance; code
     * and message are public fields that no constructor sets.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }
}
