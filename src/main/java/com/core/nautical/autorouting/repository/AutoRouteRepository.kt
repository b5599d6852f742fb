/*
 * Turns the route way points, plus the boat's depth, height and speed from the preferences, into
 * an auto-routing request and returns the answer as a Flow of Result. The service's RxJava 1
 * observable is bridged to RxJava 2 and then to a Flow. The response becomes OK, WARNING or ERROR,
 * and any failure becomes Result.error.
 */
package com.core.nautical.autorouting.repository

import app.res.StringResources
import com.core.nautical.autorouting.rest.AutoRoutingResponseEntity
import com.core.nautical.autorouting.rest.AutoRoutingService
import com.core.nautical.common.Result
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.route.repository.RouteStateRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import prefs.MapPreferences
import rx.schedulers.Schedulers

// The map type id of the hydrographic chart, as EditRouteViewModel reads it.
private const val HYDROGRAPHICA_MAP = 17

/** Asks the hub for a route through the way points, with the boat's depth, height and speed. */
class AutoRouteRepository(
    private val preferences: KotlinNauticalPreferences,
    private val autoRouteConfig: MapPreferences,
    private val autoRoutingService: AutoRoutingService
) {
    /**
     * Way points are sent as one flat list, such as "59.3,18.0,59.4,18.1" for two points. The
     * first flag is true only when the selected map type is HYDROGRAPHICA_MAP.
     */
    fun getAutoRoute(waypoints: List<RouteStateRepository.WayPoint>): Flow<Result<AutoRoutingResponseModel>> =
        RxJavaInterop.toV2Observable(
            autoRoutingService.createService().getAutoRoute(
                autoRouteConfig.selectedMapType == HYDROGRAPHICA_MAP,
                waypoints.joinToString(",") { "${it.lat},${it.long}" },
                preferences.draraRoDepth, preferences.draraRoHeight, preferences.draraRoSpeed
            ).subscribeOn(Schedulers.io())
        ).asFlow()
            .map<AutoRoutingResponseEntity, Result<AutoRoutingResponseModel>> { Result.success(it.toModel()) }
            .catch { emit(Result.error("Unable to get auto route", it)) }
            .flowOn(Dispatchers.IO)

    // Coordinates come as [lon, lat]; returnCode 0 is a route, with warnings when any.
    private fun AutoRoutingResponseEntity.toModel(): AutoRoutingResponseModel {
        // A missing properties block also counts as a failure, because null is not 0.
        if (properties?.returnCode != 0) return AutoRoutingResponseModel.ERROR(StringResources.auto_route_error_failed_to_find_route)
        // Each pair is swapped, so [18.0, 59.3] gives WayPoint(59.3, 18.0). An exception thrown
        // here, such as from a pair with fewer than two numbers, is turned into Result.error by
        // catch.
        val points = geometry?.coordinates.orEmpty().map { RouteStateRepository.WayPoint(it[1], it[0]) }
        return if (properties?.warnings.isNullOrEmpty()) AutoRoutingResponseModel.OK(points)
        else AutoRoutingResponseModel.WARNING(StringResources.auto_route_warning_point_moved_into_deep_water, points)
    }
}
