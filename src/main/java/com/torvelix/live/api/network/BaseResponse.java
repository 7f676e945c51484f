package com.torvelix.live.api.network;

/**
 * Envelope of every reply from the app's own server: {"code": int, "msg": string, "data": ...}.
 * code 0 means success (see RxHelper).
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    public T data;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
