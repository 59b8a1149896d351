package com.quabeza.paopao.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and model of one screen and the subscriptions it starts; the screen's base class
 * calls unSubscribe when the screen is destroyed.
 */
public abstract class BasePresenter<V, M> {
    protected V mView;
    protected M mModel;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected void addSubscibe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void unSubscribe() {
        mSubscriptions.clear();
    }
}
