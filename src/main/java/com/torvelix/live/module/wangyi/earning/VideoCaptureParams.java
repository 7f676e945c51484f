/*
 * Mutable holder that bundles the recording settings into one object. The constructor sets all
 * three fields and each setter replaces one, with no checks on range or null, so callers must keep
 * count and time sensible.
 */
package com.torvelix.live.module.wangyi.earning;

/**
 * 录制设置：分段数、总时长（毫秒）和清晰度。
 */
public class VideoCaptureParams {
    private int count;
    private long time;
    private ResolutionType resolutionType;

    public VideoCaptureParams(int count, long time, ResolutionType resolutionType) {
        this.count = count;
        this.time = time;
        this.resolutionType = resolutionType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ResolutionType getResolutionType() {
        return resolutionType;
    }

    public void setResolutionType(ResolutionType resolutionType) {
        this.resolutionType = resolutionType;
    }
}
