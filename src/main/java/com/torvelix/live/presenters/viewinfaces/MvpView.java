/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.torvelix.live.presenters.viewinfaces;

public interface MvpView {
}
