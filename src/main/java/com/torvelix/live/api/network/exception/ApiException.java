/*
 * Unchecked exception carrying an ApiErrorCode value and an optional data string, which is null
 * with the two-argument constructor. Subscribers read getErrorCode to choose their handling and
 * show getMessage to the user.
 */
package com.torvelix.live.api.network.exception;

public class ApiException extends RuntimeException {
    private int errorCode;
    private String errorData;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public ApiException(int errorCode, String msg, String data){
        super(msg);
        this.errorCode = errorCode;
        errorData = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorData() {
        return errorData;
    }
}
