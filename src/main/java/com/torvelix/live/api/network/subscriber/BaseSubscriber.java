package com.torvelix.live.api.network.subscriber;

import rx.Subscriber;

/**
 * Base of the dialog-bound subscribers. onNext is only the hook subclasses chain to: they hand
 * the value to their own onSucc after calling it, so it must not call onSucc itself.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
    }
}
