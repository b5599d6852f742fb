/*
 * Turns route summaries and their details into GPX route elements. It decodes each detail's
 * encoded polyline into points and rounds the coordinates.
 */
package app.gpx2;

import com.core.nautical.gpx.parser.model.Rte;
import com.core.nautical.gpx.parser.model.Rtept;
import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.google.maps.android.PolyUtil;
import math.CoordinateRounding;

/**
 * Given a route item, we convert into a GPX Rte element
 */
public class RouteToGpxConverter {
    /**
     * The name comes from the summary and the points from the detail, so detail must not be null.
     */
    public Rte buildRoute(INauticalRoute route, INauticalRouteDetail detail) {
        Rte rte = new Rte();
        rte.setName(route.getName());
        rte.setRtept(buildRoutePoints(detail));
        return rte;
    }

    public List<Rtept> buildRoutePoints(INauticalRouteDetail detail) {
        // The detail holds its path as an encoded polyline string, which PolyUtil expands into a
        // list of LatLng in path order.
        List<LatLng> latLngs = PolyUtil.decode(detail.getCoords());
        // Now converting to Rtepts
        final List<Rtept> routePoints = new ArrayList<>(latLngs.size());
        for (int n = 0; n < latLngs.size(); n++) {
            Rtept routePt = new Rtept();
            LatLng latLng = latLngs.get(n);
            // Both coordinates are rounded to five decimal places before being stored on the route
            // point.
            routePt.setLat(CoordinateRounding.round(latLng.latitude, 5));
            routePt.setLon(CoordinateRounding.round(latLng.longitude, 5));
            routePoints.add(routePt);
        }
        return routePoints;
    }

    public List<Rte> buildRoutes(List<RouteItem> routes) {
        List<Rte> rtes = new ArrayList<>(routes.size());
        for (int n = 0; n < routes.size(); n++) {
            RouteItem item = routes.get(n);
            // Routes flagged as removed are skipped, so the result can be shorter than the input
            // while keeping the survivors' order.
            if (!item.getRoute().isRemoved()) {
                rtes.add(buildRoute(item.getRoute(), item.getDetail()));
            }
        }
        return rtes;
    }
}
