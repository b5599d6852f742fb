/*
 * Matches route summaries to their detail records by UUID, producing one RouteItem per summary in
 * the summaries' original order.
 */
package app.gpx2;

import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route summary needs to be paired up with its detail information to make a
 * cohesive object
 */
public class RouteItemPairer {
    /**
     * When two details share a UUID, the later one in the list replaces the earlier, so only the
     * last is paired.
     */
    private Map<String, INauticalRouteDetail> indexByUuid(List<INauticalRouteDetail> details) {
        Map<String, INauticalRouteDetail> m = new HashMap<>();
        for (INauticalRouteDetail detail : details) {
            m.put(detail.getUuid(), detail);
        }
        return m;
    }

    /**
     * The output has exactly as many items as summaries. A summary with no matching detail gets a
     * null detail, and details with no summary are dropped.
     */
    public List<RouteItem> pairRoutes(List<INauticalRoute> summaries,
                                      List<INauticalRouteDetail> details) {
        List<RouteItem> routeItems = new ArrayList<>();
        Map<String, INauticalRouteDetail> index = indexByUuid(details);
        for (INauticalRoute s : summaries) {
            RouteItem item = new RouteItem(s, index.get(s.getUuid()));
            routeItems.add(item);
        }
        return routeItems;
    }
}
