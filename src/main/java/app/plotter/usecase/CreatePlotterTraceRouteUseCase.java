/*
 * Loads the current plotter by id, turns it into a trace, rejects traces shorter than a fixed
 * minimum, and otherwise saves the trace through the repository. Loading and saving run on the
 * executor thread, and the subscriber receives the repository's TextMessage, or an error, on the
 * post-execution scheduler.
 */
package app.plotter.usecase;

import com.core.nautical.mvp.BaseUseCase2;
import com.core.nautical.plotter.create.exception.PlotterTooShortException;
import com.core.nautical.plotter.create.model.ActualPlotter;
import com.core.nautical.plotter.create.model.PlotterTraceRealm;
import com.core.nautical.plotter.create.model.transformer.PlotterTraceTransformerRealm;

import app.plotter.data.PlotterRealmStore;
import app.plotter.data.PlotterRepository;

import rx.functions.Func1;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

import app.support.TextMessage;

public class CreatePlotterTraceRouteUseCase extends BaseUseCase2 {

    /**
     * Compared directly with getTotalDistance(), so it is in the same unit as that value.
     */
    private double minimumRouteLength = 100;

    private PlotterRealmStore plotterRealmStore;
    private PlotterRepository plotterRepository;

    public CreatePlotterTraceRouteUseCase(ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread,
                                          PlotterRealmStore plotterRealmStore,
                                          PlotterRepository plotterRepository) {
        super(threadExecutor, postExecutionThread);
        this.plotterRealmStore = plotterRealmStore;
        this.plotterRepository = plotterRepository;
    }

    public void execute(final String plotterId, Subscriber<TextMessage> subscriber) {
        subscription = plotterRealmStore.getActualPlotter(plotterId)
                .map(new Func1<ActualPlotter, PlotterTraceRealm>() {
                    @Override
                    public PlotterTraceRealm call(ActualPlotter actualPlotter) {
                        PlotterTraceRealm plotterTrace = new PlotterTraceTransformerRealm().createPlotterTrace(actualPlotter);

                        // The check is strict: a total of 99.5 is rejected, while exactly 100
                        // passes.
                        if (plotterTrace.getTotalDistance() < minimumRouteLength) {
                            // Exceptions.propagate rethrows the exception as unchecked. Throwing
                            // inside map ends the stream with onError carrying
                            // PlotterTooShortException, so addPlotter is never called for a short
                            // trace.
                            throw rx.exceptions.Exceptions.propagate(new PlotterTooShortException());
                        }

                        return plotterTrace;
                    }
                })
                .flatMap(new Func1<PlotterTraceRealm, Observable<TextMessage>>() {
                    @Override
                    public Observable<TextMessage> call(PlotterTraceRealm plotterTrace) {
                        // flatMap swaps in the repository's own Observable, so the subscriber sees
                        // the messages emitted by the save, not the trace itself.
                        return plotterRepository.addPlotter(plotterTrace);
                    }
                })
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

}
