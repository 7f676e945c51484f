// Stand-in for the NetEase VOD upload SDK (com.netease.vcloudnosupload, not served by any registry):
// upload settings. NOSUpload uses the chunk size (progress steps), chunk retries and the connection
// and socket timeouts; the LBS, refresh and monitor settings are checked and kept (this stand-in has
// no edge-node lookup or monitor).
package com.netease.vcloudnosupload;

import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

public class AcceleratorConfig {
    int chunkSize = 32 * 1024;
    int chunkRetryCount = 2;
    int connectionTimeout = 10 * 1000;
    int soTimeout = 30 * 1000;
    private int lbsConnectionTimeout = 10 * 1000;
    private int lbsSoTimeout = 10 * 1000;
    private long refreshInterval = 2 * 60 * 60;
    private long monitorInterval = 2 * 60 * 1000;
    private boolean monitorThread;
    private int queryRetryCount = 1;

    /** Bytes, from 1 KB to 4 MB. */
    public void setChunkSize(int size) throws InvalidChunkSizeException {
        if (size < 1024 || size > 4 * 1024 * 1024) {
            throw new InvalidChunkSizeException("chunk size " + size);
        }
        chunkSize = size;
    }

    public void setChunkRetryCount(int count) throws InvalidParameterException {
        chunkRetryCount = atLeast(count, 0, "chunkRetryCount");
    }

    /** Milliseconds. */
    public void setConnectionTimeout(int ms) throws InvalidParameterException {
        connectionTimeout = atLeast(ms, 1, "connectionTimeout");
    }

    public void setSoTimeout(int ms) throws InvalidParameterException {
        soTimeout = atLeast(ms, 1, "soTimeout");
    }

    public void setLbsConnectionTimeout(int ms) throws InvalidParameterException {
        lbsConnectionTimeout = atLeast(ms, 1, "lbsConnectionTimeout");
    }

    public void setLbsSoTimeout(int ms) throws InvalidParameterException {
        lbsSoTimeout = atLeast(ms, 1, "lbsSoTimeout");
    }

    public void setRefreshInterval(long interval) throws InvalidParameterException {
        refreshInterval = atLeast(interval, 1, "refreshInterval");
    }

    public void setMonitorInterval(long ms) throws InvalidParameterException {
        monitorInterval = atLeast(ms, 1, "monitorInterval");
    }

    public void setMonitorThread(boolean on) {
        monitorThread = on;
    }

    public void setQueryRetryCount(int count) throws InvalidParameterException {
        queryRetryCount = atLeast(count, 0, "queryRetryCount");
    }

    private static int atLeast(long value, long min, String name) throws InvalidParameterException {
        if (value < min || value > Integer.MAX_VALUE) {
            throw new InvalidParameterException(name + " " + value);
        }
        return (int) value;
    }
}
