/*
 * Loads routes as a RouteBundle through the injected RouteMap use case, turns them into GPX
 * routes, and reports the result or the error to an ExportCallback. register must run first to set
 * routeDataUseCase.
 */
package app.velberia;

import app.di.providers.AppComponent;
import app.gpx.callback.ExportCallback;
import app.gpx.export.RouteMap;
import app.gpx2.RouteItem;
import app.gpx2.RouteItemPairer;
import app.gpx2.RouteToGpxConverter;

import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.mvp.LoggingSubscriber;

import data.trip.RouteBundle;

import rx.functions.Func1;

import java.util.List;

public class GpxRouteDataExportHelper {

    RouteMap routeDataUseCase;

    public void exportRoutes(final ExportCallback callback) {
        // Drops any earlier subscription on the use case before starting a new run.
        routeDataUseCase.unsubscribe();

        routeDataUseCase.execute(new RouteTrackMapper(), new LoggingSubscriber<List<Rte>>("GpxRouteDataExportHelper") {
            @Override
            public void onNext(List<Rte> rtes) {
                callback.onRoutes(rtes, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onRoutes(null, e);
            }
        });
    }

    public void register(AppComponent component) {
        component.injectGpxRouteDataExportHelper(this);
    }

    private class RouteTrackMapper implements Func1<RouteBundle, List<Rte>> {
        @Override
        public List<Rte> call(RouteBundle routeBundle) {
            // Routes are first paired with their details, and the converter builds the GPX route
            // list from those pairs.
            final List<RouteItem> items = new RouteItemPairer().pairRoutes(routeBundle.getRoutes(), routeBundle.getRouteDetails());
            return new RouteToGpxConverter().buildRoutes(items);
        }
    }
}
