/*
 * Joins a route summary with its optional detail record so both can be handled as one nautical
 * item with a single identity, timestamp and removed flag.
 */
package app.gpx2;

import com.core.nautical.firebase.model.INauticalItem;
import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;

/**
 * Contains a route summary and its detail in a common object.
 */
public class RouteItem implements INauticalItem {
    private final INauticalRoute route;
    private final INauticalRouteDetail detail;

    /**
     * The route must not be null, since every getter that reads it dereferences it; detail may be
     * null when no matching detail was found.
     */
    public RouteItem(INauticalRoute route, INauticalRouteDetail detail) {
        this.route = route;
        this.detail = detail;
    }

    public INauticalRoute getRoute() {
        return route;
    }

    public INauticalRouteDetail getDetail() {
        return detail;
    }

    @Override
    public long getTimestamp() {
        // Without a detail, only the summary time counts; otherwise the later time wins, e.g.
        // route 100 and detail 250 give 250.
        if (detail == null) {
            return route.getTimestamp();
        }
        return Math.max(route.getTimestamp(), detail.getTimestamp());
    }

    @Override
    public String getUuid() {
        // The identity and removed state come from the summary alone, even when a detail is
        // present.
        return route.getUuid();
    }

    @Override
    public boolean isRemoved() {
        return route.isRemoved();
    }
}
