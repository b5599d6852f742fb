package coords

import com.core.nautical.route.map.model.NauticalCoordUI

/** A route's id and its decoded points for the map. */
class RouteMapCoords {
    var uuid: String? = null
    var coords: List<NauticalCoordUI> = emptyList()
}
