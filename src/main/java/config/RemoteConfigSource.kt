package config

/**
 * The storage limits that the backend's client configuration may set; without one the defaults
 * apply (the limits the repositories' comments give: 10 routes, 10 tracks, 50 places).
 */
open class RemoteConfigSource(
    val maxRoutes: Int = 10,
    val maxPlotters: Int = 10,
    val maxPois: Int = 50,
) {
    val maxRouteCount: Int get() = maxRoutes

    fun maxPoiCount(): Int = maxPois
}
