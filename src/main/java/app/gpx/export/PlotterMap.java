/*
 * Track export use case. execute loads the saved tracks and takes only the first emission. It maps
 * them to GPX tracks with the caller's mapper and subscribes on the base class's usual threads.
 * The resulting subscription is kept in the inherited field.
 */
package app.gpx.export;

import com.core.nautical.gpx.parser.model.Trk;
import com.core.nautical.mvp.BaseUseCase2;
import com.core.nautical.plotter.create.model.PlotterTraceRealm;

import java.util.List;

import app.plotter.data.PlotterRepository;
import rx.Subscriber;
import rx.functions.Func1;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/** Loads all saved tracks once and maps them for the GPX export. */
public class PlotterMap extends BaseUseCase2 {
    private final PlotterRepository plotterRepository;

    public PlotterMap(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlotterRepository plotterRepository) {
        super(threadExecutor, postExecutionThread);
        this.plotterRepository = plotterRepository;
    }

    public void execute(Func1<List<PlotterTraceRealm>, List<Trk>> mapper, Subscriber<List<Trk>> subscriber) {
        // first() ends the stream after one load, so later changes to the track store do not emit
        // again.
        subscription = setupUsualThreadsAndSubscribe(plotterRepository.loadPlotters().first().map(mapper), subscriber);
    }
}
