/*
 * Asks the Realm-backed plotter store to create a plotter with the given id and start time, and
 * delivers the resulting TextMessage to the subscriber.
 */
package app.plotter.usecase;

import com.core.nautical.mvp.BaseUseCase2;

import app.plotter.data.PlotterRealmStore;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

import app.support.TextMessage;

public class CreateRouteAtTimeUseCase extends BaseUseCase2 {

    private PlotterRealmStore plotterRealmStore;

    public CreateRouteAtTimeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlotterRealmStore plotterRealmStore) {
        super(threadExecutor, postExecutionThread);
        this.plotterRealmStore = plotterRealmStore;
    }


    public void execute(final String plotterId, final long startTime, Subscriber<TextMessage> subscriber) {
        // The store work runs on the executor's thread and results arrive on the post-execution
        // scheduler. The subscription is kept in the inherited field.
        subscription = plotterRealmStore.createPlotter(plotterId, startTime)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

}
