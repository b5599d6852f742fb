/*
 * Turns a stored route and its coordinate list into a RouteZone. Each coordinate becomes a
 * RoutePoint2 carrying the distance and bearing of the leg from the previous point, computed by
 * VincentyCalculator.inverseFrom. The leg distances are also summed into the zone's total. The
 * points are kept in the same order as the coordinates.
 */
package app.route;

import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;
import com.google.android.gms.maps.model.LatLng;

import app.route.core.DistanceBearing;
import app.route.core.VincentyCalculator;
import app.convert.LatLngConverter;

import java.util.ArrayList;
import java.util.List;

public class RouteBuilder {

    /**
     * Created once per builder and reused for every leg of every route built.
     */
    private VincentyCalculator pathCalculator;

    public RouteBuilder() {
        pathCalculator = new VincentyCalculator();
    }

    public RouteZone buildRoute(INauticalRoute route, INauticalRouteDetail routeDetails) {
        RouteZone routeZone = new RouteZone();
        
        routeZone.setId(route.getUuid());
        routeZone.setName(route.getName());

        List<RoutePoint2> points = new ArrayList<>();
        // The index order of this list fixes which point counts as the previous one for each leg.
        List<LatLng> googlePoints = LatLngConverter.toLatLngList(routeDetails.getCoords());        
        float distance = 0.0f;
        for (int i = 0; i < googlePoints.size(); i++) {
            LatLng googlePoint1 = googlePoints.get(i);
            RoutePoint2 point1 = new RoutePoint2();
            point1.setLatitude(googlePoint1.latitude);
            point1.setLongitude(googlePoint1.longitude);
            
            // The first point has no leg before it, so its distance and bearing are zero. An empty
            // list yields no points and a total of 0.
            if (i == 0) {
                point1.setDistance(0f);
                point1.setBearing(0f);
            } else {
                LatLng googlePoint0 = googlePoints.get(i - 1);
                
                // The leg runs from the previous LatLng to the current point. For points A, B, C,
                // point B gets leg A to B and point C gets leg B to C.
                DistanceBearing distanceBearing = pathCalculator.inverseFrom(googlePoint0, point1);
                
                point1.setDistance(distanceBearing.getDistance());
                point1.setBearing(distanceBearing.getBearing());
                
                // Running float sum; for legs of 100 and 250 the total becomes 350.
                distance += distanceBearing.getDistance();
            }
            points.add(point1);
            
            
        }

        routeZone.setPoints(points);
        // The total is the sum of the per-point leg distances, excluding the zero of the first
        // point.
        routeZone.setDistance(distance);

        return routeZone;
    }
}
