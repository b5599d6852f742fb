/*
 * Reads the route list and the details from getAllRouteDetails once each, zips them into a
 * RouteBundle and runs the caller's mapper on that bundle to get GPX routes, which reach the
 * subscriber through setupUsualThreadsAndSubscribe.
 */
package app.gpx.export;

import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.mvp.BaseUseCase2;

import java.util.List;

import app.route.core.RouteRepository;
import data.trip.RouteBundle;
import io.realm.Sort;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/** Loads all routes with their details once and maps them for the GPX export. */
public class RouteMap extends BaseUseCase2 {
    private final RouteRepository routeRepository;

    public RouteMap(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RouteRepository routeRepository) {
        super(threadExecutor, postExecutionThread);
        this.routeRepository = routeRepository;
    }

    public void execute(Func1<RouteBundle, List<Rte>> mapper, Subscriber<List<Rte>> subscriber) {
        // first() ends each source after one emission, so zip yields a single bundle; a source
        // that completes empty ends in an error instead.
        subscription = setupUsualThreadsAndSubscribe(Observable.zip(
                routeRepository.getRouteList(Sort.DESCENDING, false).first(),
                routeRepository.getAllRouteDetails().first(), RouteBundle::new).map(mapper), subscriber);
    }
}
