/*
 * Subscriber base that ignores completion and sends each error to Logger under the tag given at
 * construction, leaving onNext to subclasses.
 */
package com.core.nautical.mvp;

import logging.Logger;

import rx.Subscriber;

public abstract class LoggingSubscriber<T> extends Subscriber<T> {

    protected final String tag;

    public LoggingSubscriber(String tag) {
        this.tag = tag;
    }

    @Override
    public void onCompleted() {
        // do nothing
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(tag, "Error", e);
    }
}
