/*
 * Produces a single stream of warning states by chaining three sources: whether the entitlement is
 * active, a stored flag saying the warning was read, and live location updates. Each flatMapLatest
 * cancels its previous inner flow when its upstream emits, so location updates are collected only
 * while the user is entitled and has not read the warning. The final distinctUntilChanged drops
 * repeated states, so consecutive location fixes inside the bounds yield one ShowNow.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toPoint
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import prefs.asFlow

class VanernLakeFeatureViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val locationProvider: NauticalLocationProvider,
    private val revCatUseCase: RevCatUseCase
) {

    companion object {
        private val TAG = VanernLakeFeatureViewModel::class.java.simpleName
        private val southWest = Point.fromLngLat(12.139889, 58.251722)
        private val northEast = Point.fromLngLat(14.260250, 59.667750)
    }

    /**
     * Rectangle built from the two companion corner points; each location fix is tested against
     * it.
     */
    private val bounds = CoordinateBounds(southWest, northEast)

    fun release() {

    }

    // Shows the warning once, only to entitled users whose location is inside the lake bounds
    @OptIn(ExperimentalCoroutinesApi::class)
    val warningState: Flow<VanernWarningState> = revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapHydrographica.instance.name)
        .flatMapLatest { isUserEntitlementToHydrographica ->
            prefs.vanernWarningRead.asFlow().map { isAlreadyRead -> isAlreadyRead to isUserEntitlementToHydrographica }
        }.flatMapLatest { (isAlreadyRead, isUserEntitlementToHydrographica) ->
            when {
                // The read flag is checked first, so a read warning never starts location updates,
                // whatever the entitlement.
                isAlreadyRead -> flowOf(VanernWarningState.AlreadyRead)
                isUserEntitlementToHydrographica -> {
                    // Only the first location of each update list is tested, and every list maps
                    // to ShowNow or Waiting.
                    locationProvider.getLocationUpdates(TAG).map { userLocations ->
                        if (bounds.contains(userLocations.first().toPoint(), true)) VanernWarningState.ShowNow else VanernWarningState.Waiting
                    }
                }
                else -> {
                    // Users without the entitlement get one Waiting value and no location
                    // subscription.
                    flowOf(VanernWarningState.Waiting)
                }
            }
        }.distinctUntilChanged()

}
