// Stand-in for the NetEase NOS Android SDK (com.netease.cloud.nos.android, not served by any
// registry): an upload setting out of range.
package com.netease.cloud.nos.android.exception;

public class InvalidParameterException extends Exception {
    public InvalidParameterException(String message) {
        super(message);
    }
}
