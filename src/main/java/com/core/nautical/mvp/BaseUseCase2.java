/*
 * Base for use cases that subscribe to an RxJava Observable on a background Scheduler built from
 * the injected ThreadExecutor and deliver results on the PostExecutionThread's Scheduler;
 * subclasses keep their active Subscription in the shared field so unsubscribe can cancel it.
 */
package com.core.nautical.mvp;

import rx.subscriptions.Subscriptions;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.Observable;
import rx.schedulers.Schedulers;

import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public abstract class BaseUseCase2 {
    protected final ThreadExecutor threadExecutor;
    protected final PostExecutionThread postExecutionThread;
    /**
     * Starts as an empty subscription so unsubscribe works before anything has subscribed;
     * setupUsualThreadsAndSubscribe returns its Subscription but does not assign it here.
     */
    protected Subscription subscription = Subscriptions.empty();

    public BaseUseCase2(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected Scheduler backgroundThread() {
        return Schedulers.from(threadExecutor);
    }

    protected Scheduler mainThread() {
        return postExecutionThread.getScheduler();
    }

    protected <T> Subscription setupUsualThreadsAndSubscribe(Observable<T> source, Subscriber<T> subscriber) {
        return source
                .subscribeOn(backgroundThread())
                .observeOn(mainThread())
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
