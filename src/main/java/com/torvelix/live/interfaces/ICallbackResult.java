/*
 * A single callback that hands back a result as an untyped Object.
 */
package com.torvelix.live.interfaces;

/**
 * 界面回调事件
 */

public interface ICallbackResult {
    void OnBackResult(Object object);
}
