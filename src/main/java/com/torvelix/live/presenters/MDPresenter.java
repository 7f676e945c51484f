/*
 * Base for presenters that gather the Rx subscriptions of their requests in one composite, so a
 * subclass can cancel all of them with a single unSubscribe call.
 */
package com.torvelix.live.presenters;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 各业务Helper的基类：收集请求的订阅，onDestory时统一取消
 */
public abstract class MDPresenter {

    private CompositeSubscription mCompositeSubscription;

    protected void addSubscribe(Subscription subscription) {
        // The composite is built lazily, so a presenter that never subscribes allocates none, and
        // the first add after unSubscribe starts a new one.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * Cancels every request added so far. Later addSubscribe calls start a new set.
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // The field must be cleared: an unsubscribed CompositeSubscription at once
            // unsubscribes anything added to it later, so reusing it would cancel new requests
            // immediately.
            mCompositeSubscription = null;
        }
    }

    public abstract void onDestory();
}
