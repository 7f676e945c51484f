/*
 * Carries an integer type, a live id and a record stream name, all in public mutable fields.
 */
package com.torvelix.live.event;

public class LiveEvent {
    public int type;
    public String liveId;
    public String recordStreamName;

    public LiveEvent(int type, String liveId, String recordStreamName) {
        this.type = type;
        this.liveId = liveId;
        this.recordStreamName = recordStreamName;
    }
}
