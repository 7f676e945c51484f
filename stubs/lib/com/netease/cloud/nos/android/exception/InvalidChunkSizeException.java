// Stand-in for the NetEase NOS Android SDK (com.netease.cloud.nos.android, not served by any
// registry): a chunk size outside the allowed range.
package com.netease.cloud.nos.android.exception;

public class InvalidChunkSizeException extends Exception {
    public InvalidChunkSizeException(String message) {
        super(message);
    }
}
