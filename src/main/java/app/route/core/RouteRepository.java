package app.route.core;

import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;

import io.realm.Sort;

import java.util.List;

import rx.c_2;

import app.location.Coordinate;
import app.support.TextMessage;

/**
 * Every write call takes a timestamp supplied by the caller. createRouteWithDetails has overloads
 * with and without a route name. createRouteCopy yields a String rather than a TextMessage.
 */
public interface RouteRepository {
    c_2<TextMessage> createRouteWithDetails(String id, long timestamp);

    c_2<TextMessage> createRouteWithDetails(String id, String routeName, long timestamp);

    c_2<String> createRouteCopy(String routeToCopy);

    c_2<TextMessage> updateRoutes(List<INauticalRoute> routes);

    c_2<TextMessage> updateRouteDetails(List<? extends INauticalRouteDetail> routeDetails);

    c_2<TextMessage> updateRouteName(String routeId, String routeName, long timestamp);

    c_2<TextMessage> setRouteCoordinates(String id, List<? extends Coordinate> routeCoords, long timestamp);

    c_2<TextMessage> updateRouteTimestamp(String routeId, long timestamp);

    c_2<TextMessage> removeRoute(String id, long timstamp);

    c_2<TextMessage> removeRouteDetails(String id, long timstamp);

    c_2<INauticalRoute> getRoute(String id);

    /**
     * The Sort order is Realm's. isNewRouteListFirst is a separate flag passed alongside it.
     */
    c_2<List<INauticalRoute>> getRouteList(Sort order, boolean isNewRouteListFirst);

    c_2<INauticalRouteDetail> getRouteDetailData(String id);

    c_2<List<INauticalRouteDetail>> getAllRouteDetails();
}
