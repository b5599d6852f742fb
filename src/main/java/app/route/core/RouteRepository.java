/*
 * Contract for storing and reading routes and their details. Every operation returns an RxJava
 * Observable: writes emit TextMessage results, reads emit route models, and createRouteCopy emits
 * a String. Most writes take a timestamp along with the route id.
 */
package app.route.core;

import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;

import io.realm.Sort;

import java.util.List;

import rx.Observable;

import app.location.Coordinate;
import app.support.TextMessage;

public interface RouteRepository {
    Observable<TextMessage> createRouteWithDetails(String id, long timestamp);

    Observable<TextMessage> createRouteWithDetails(String id, String routeName, long timestamp);

    Observable<String> createRouteCopy(String routeToCopy);

    Observable<TextMessage> updateRoutes(List<INauticalRoute> routes);

    Observable<TextMessage> updateRouteDetails(List<? extends INauticalRouteDetail> routeDetails);

    Observable<TextMessage> updateRouteName(String routeId, String routeName, long timestamp);

    Observable<TextMessage> setRouteCoordinates(String id, List<? extends Coordinate> routeCoords, long timestamp);

    Observable<TextMessage> updateRouteTimestamp(String routeId, long timestamp);

    Observable<TextMessage> removeRoute(String id, long timstamp);

    Observable<TextMessage> removeRouteDetails(String id, long timstamp);

    Observable<INauticalRoute> getRoute(String id);

    /**
     * The order uses Realm's Sort, and the flag is passed to implementations along with it.
     */
    Observable<List<INauticalRoute>> getRouteList(Sort order, boolean isNewRouteListFirst);

    Observable<INauticalRouteDetail> getRouteDetailData(String id);

    Observable<List<INauticalRouteDetail>> getAllRouteDetails();
}
