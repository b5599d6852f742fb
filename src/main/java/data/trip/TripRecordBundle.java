/*
 * An immutable holder for three lists: route segments, route notes and nautical points of
 * interest. The lists are stored by reference without checks, so callers share them with whoever
 * built the bundle.
 */
package data.trip;

import app.gpx.NauticalPoi;
import app.gpx.RouteNote;
import app.gpx.RouteSegment;

import java.util.List;

public class TripRecordBundle {
    private final List<RouteSegment> routeSegments;
    private final List<RouteNote> routeNotes;
    private final List<NauticalPoi> nauticalPois;

    public TripRecordBundle(List<RouteSegment> routeSegments, List<RouteNote> routeNotes, List<NauticalPoi> nauticalPois) {
        this.routeSegments = routeSegments;
        this.routeNotes = routeNotes;
        this.nauticalPois = nauticalPois;
    }

    public List<NauticalPoi> getNauticalPois() {
        return nauticalPois;
    }

    public List<RouteNote> getRouteNotes() {
        return routeNotes;
    }

    public List<RouteSegment> getRouteSegments() {
        return routeSegments;
    }
}
