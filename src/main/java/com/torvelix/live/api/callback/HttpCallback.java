package com.torvelix.live.api.callback;

/**
 * Result listener. onFail reports an int error code along with a message and exception text.
 */
public interface HttpCallback<T> {
    /**
     * success
     *
     * @param data
     */
    void onSucc(T data);

    /**
     * fail
     *
     * @param error
     * @param msg
     * @param exception
     */
    void onFail(int error, String msg, String exception);

    void onCompleted();
}
