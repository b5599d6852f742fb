/*
 * Pairs a list of routes with a list of route details, both stored by reference as given. Nothing
 * checks that the two lists match in length or order.
 */
package data.trip;

import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;

import java.util.List;

public class RouteBundle {
    private final List<INauticalRoute> routes;
    private final List<INauticalRouteDetail> routeDetails;

    public RouteBundle(List<INauticalRoute> routes, List<INauticalRouteDetail> routeDetails) {
        this.routes = routes;
        this.routeDetails = routeDetails;
    }

    public List<INauticalRouteDetail> getRouteDetails() {
        return routeDetails;
    }

    public List<INauticalRoute> getRoutes() {
        return routes;
    }
}
