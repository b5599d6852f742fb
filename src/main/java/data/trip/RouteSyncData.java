/*
 * Groups four lists into one immutable holder: routes, route details, plotter traces and user
 * points of interest. The final fields fix which lists it holds, but the lists are stored by
 * reference, so their contents can still change through the caller's references. Any of them may
 * be null, since the constructor does no checks.
 */
package data.trip;

import com.core.nautical.plotter.create.model.PlotterTraceRealm;
import com.core.nautical.poi.model.UserPOIRealm;
import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;

import java.util.List;

public class RouteSyncData {
    private final List<INauticalRoute> routes;
    private final List<INauticalRouteDetail> routeDetails;
    private final List<PlotterTraceRealm> plotterTraces;
    private final List<UserPOIRealm> userPois;

    public RouteSyncData(List<INauticalRoute> routes, List<INauticalRouteDetail> routeDetails, List<PlotterTraceRealm> plotterTraces, List<UserPOIRealm> userPois) {
        this.routes = routes;
        this.routeDetails = routeDetails;
        this.plotterTraces = plotterTraces;
        this.userPois = userPois;
    }

    public List<UserPOIRealm> getUserPois() {
        return userPois;
    }

    public List<PlotterTraceRealm> getPlotterTraces() {
        return plotterTraces;
    }

    public List<INauticalRouteDetail> getRouteDetails() {
        return routeDetails;
    }

    public List<INauticalRoute> getRoutes() {
        return routes;
    }
}
