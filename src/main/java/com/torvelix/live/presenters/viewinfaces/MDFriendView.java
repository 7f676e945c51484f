/*
 * Callback pair that reports an update's success or failure, each with a result string.
 */
package com.torvelix.live.presenters.viewinfaces;

public interface MDFriendView {

    void updateSucc(String result);

    void updateFail(String result);
}
