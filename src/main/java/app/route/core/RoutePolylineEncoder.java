/*
 * Converts a list of route coordinates into an encoded polyline string, keeping the point order.
 */
package app.route.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import app.location.Coordinate;

public class RoutePolylineEncoder {

    public String encodePolyline(List<? extends Coordinate> routeCoords) {
        List<LatLng> latLngList = new ArrayList<>();

        for (Coordinate coordinate : routeCoords) {
            // Each Coordinate becomes a Maps LatLng, which PolyUtil.encode accepts.
            latLngList.add(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
        }

        return PolyUtil.encode(latLngList);
    }

}
