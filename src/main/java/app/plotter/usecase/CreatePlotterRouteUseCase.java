/*
 * Adds one plotter trace coordinate under a name through the Realm-backed plotter store and
 * reports the outcome as a TextMessage to the caller's subscriber.
 */
package app.plotter.usecase;

import com.core.nautical.mvp.BaseUseCase2;
import com.core.nautical.plotter.create.model.PlotterTraceCoord;

import app.plotter.data.PlotterRealmStore;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

import app.support.TextMessage;

public class CreatePlotterRouteUseCase extends BaseUseCase2 {

    private PlotterRealmStore plotterRealmStore;

    public CreatePlotterRouteUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlotterRealmStore plotterRealmStore) {
        super(threadExecutor, postExecutionThread);
        this.plotterRealmStore = plotterRealmStore;
    }

    public void execute(final String name, final PlotterTraceCoord plotterCoord, Subscriber<TextMessage> subscriber) {
        // The store call runs on the executor's thread and the subscriber gets its callbacks on
        // the post-execution scheduler. The subscription is kept in the inherited field so the
        // base class can reach it later.
        subscription = plotterRealmStore.addPlotterCoord(name, plotterCoord)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

}
