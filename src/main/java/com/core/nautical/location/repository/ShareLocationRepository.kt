/*
 * Emits a Boolean that says whether location sharing should be on. It is true only while the app
 * is in the foreground, the shared flag is true, and the latest location is in water or within 0.1
 * of the shoreline, as reported by the auto-routing service. A timer ticks every delayMillis, and
 * each tick restarts the shoreline lookup through flatMapLatest. The flag starts false and changes
 * only when refreshShareLocationActive copies the permission check into it.
 */
package com.core.nautical.location.repository

import com.core.nautical.utils.lastLocation
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.util.ForegroundTracker
import app.util.LogLevel
import app.util.log
import com.core.nautical.autorouting.rest.AutoRoutingService
import com.core.nautical.autorouting.rest.IAutoRoutingService
import com.core.nautical.location.entity.DistanceFromShoreline
import com.core.nautical.location.entity.DistanceFromShorelineRequest
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLocation
import hu.akarnokd.rxjava.interop.RxJavaInterop as RxJavaBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import logging.Logger

class ShareLocationRepository(
    api: AutoRoutingService,
    private val appLifecycleProvider: ForegroundTracker,
    private val locationProvider: NauticalLocationProvider,
    private val isLocationPermissionGranted: () -> Boolean,
) {

    /**
     * Starts false, so the combined flow reports false until refreshShareLocationActive runs.
     */
    private val shareLocationActive = MutableLiveData(false)
    private val autoRoutingService: IAutoRoutingService = api.createService()
    /**
     * A new location cancels any pending lookup for the previous one. A null location or a failed
     * request emits null, which downstream treats as not near water.
     */
    private val distanceFromShoreline: Flow<DistanceFromShoreline?> = locationProvider.lastLocation .flatMapLatest { location ->
            if (location != null) {
                fetchDistanceFromShoreline(location.toLocation())
                    .flowOn(Dispatchers.IO)
                    .catch { error ->
                        Logger.error(TAG, "Failed to check distance from shoreline: ${error.message}")
                        emit(null)
                    }
            } else {
                flowOf(null)
            }
        }

    companion object {
        private val TAG = ShareLocationRepository::class.java.simpleName
    }

    private fun fetchDistanceFromShoreline(location: Location): Flow<DistanceFromShoreline?> {
        // Converts the RxJava 1 observable returned by the service into an RxJava 2 observable,
        // then into a Flow.
        return RxJavaBridge.toV2Observable(
            autoRoutingService
                .getDistanceFromShoreline(DistanceFromShorelineRequest(location.latitude, location.longitude))
        ).asFlow()
    }

    private fun isNearWater(shoreline: DistanceFromShoreline): Boolean {
        // For example, inWater false with distance 0.05 gives true. Missing properties fall back
        // to Double.MAX_VALUE and give false.
        return shoreline.properties?.inWater == true || (shoreline.properties?.distance ?: Double.MAX_VALUE) < 0.1
    }

    fun getPeriodicIsShareLocationActive(delayMillis: Int): Flow<Boolean> {
        // Ticks immediately, then once every delayMillis while the collector is active
        val timerState = flow {
            // The loop ends when the collector is cancelled, and the delay is also cancellable.
            while (currentCoroutineContext().isActive) {
                emit(Unit)
                log(
                    LogLevel.Info,
                    TAG,
                    "Refreshed Periodic Water check, time to next: $delayMillis"
                )
                kotlinx.coroutines.delay(delayMillis.toLong())
            }
        }

        val foregroundState = appLifecycleProvider.foregroundState.asFlow()
            .flatMapLatest { inForeground ->
                if (inForeground) {
                    // Passes each flag value through unchanged, and switches to it whenever the
                    // foreground state changes.
                    shareLocationActive.asFlow().flatMapLatest { active ->
                        flowOf(active)
                    }
                } else {
                    flowOf(false)
                }
            }

        // Combine emits only after both flows have emitted once. Every tick then re-emits the
        // current flag value, so flatMapLatest re-collects distanceFromShoreline on each tick.
        return combine(timerState, foregroundState) { _, shareLocationActive ->
            shareLocationActive
        }.flatMapLatest { isActive: Boolean ->
            if (isActive) {
                distanceFromShoreline.flatMapLatest { shoreline ->
                    log(
                        LogLevel.Info,
                        TAG,
                        "Distance to shoreline check, isNearWater: ${shoreline?.let { isNearWater(it) }}, distance: ${shoreline?.properties?.distance}"

                    )
                    // A null result, meaning no location or a failed lookup, yields false.
                    flowOf(shoreline != null && isNearWater(shoreline))
                }
            } else {
                flowOf(false)
            }
        }

    }

    fun refreshShareLocationActive() {
        // Reads the permission at call time. LiveData requires setting value on the main thread.
        shareLocationActive.value = isLocationPermissionGranted()
    }
}
