package com.core.nautical.map.mapbox.location

import android.content.Context
import android.os.Looper
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationService
import com.mapbox.common.location.toCommonLocation
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.rx2.asFlowable
import logging.Logger
import app.util.hasLocationPermissions
import com.mapbox.geojson.Point

/**
 * Higher-level model class wrapping the fused location provider for device location updates.
 */
class NauticalLocationProvider(private val context: Context, private val service: LocationService) {

  companion object {
    const val PROVIDER = "NauticalLocationProvider"

    internal val TAG = NauticalLocationProvider::class.java.simpleName

    /**
     * Cached fixes older than 30 000 ms (30 s) are not returned by the last-location request.
     */
    private const val MAX_LAST_LOCATION_UPDATE_AGE = 30000L
    private const val INITIAL_DELAY = 500L
    private const val MAX_DELAY = 5000L
  }

  /**
   * SupervisorJob keeps a failure in one child from cancelling the scope. IO keeps the permission
   * polling off the main thread.
   */
  private val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
  /**
   * High accuracy with updates every 2000 ms, never delivered more often than every 1000 ms.
   */
  private val request =
    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000).setMinUpdateIntervalMillis(1000).build()
  private val lastLocationRequest =
    LastLocationRequest.Builder().setMaxUpdateAgeMillis(MAX_LAST_LOCATION_UPDATE_AGE).build()
  private var fusedClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(context)

  private val fusedLocationUpdatesFlow: SharedFlow<List<Location>> =
    callbackFlow {
        var delayTime = INITIAL_DELAY
        // Entering this flow requires permissions, so we wait until the user gives permission.
        // Once they do we'll start the flow.
        while (!context.hasLocationPermissions(false)) {
          Logger.info(TAG, "Missing Location permissions, waiting.")
          delay(delayTime)
          // Waits grow 500, 1000, 2000, 4000 ms, then stay at 5000 ms until permission is granted.
          delayTime = (delayTime * 2).coerceAtMost(MAX_DELAY)
        }

        // Get last location and emit, so subscribers can get the most recent location, even if it is the last known.
        getLastLocation().first()?.let { lastLocation ->
            Logger.info(TAG, "Providing last location to listeners.")
            // The downstream unlimited buffer is fused into this channel, so trySend does not drop
            // this value.
            trySend(listOf(lastLocation))
          }
          ?: Logger.info(TAG, "No last Location available to emit.")

        // Setup our listener for subscribers
        val fusedLocationListener = LocationListener { locations ->
            trySendBlocking(listOf(locations.toCommonLocation()))
          }
          .also { listener ->
            fusedClient?.requestLocationUpdates(request, listener, Looper.getMainLooper())
          }

        // With WhileSubscribed(0, 0), this runs as soon as the last collector leaves. Fused
        // updates stop and the replayed location is dropped, so a later subscriber starts a fresh
        // session.
        awaitClose({
          Logger.info(TAG, "No more location observers, closing down flow.")
          fusedLocationListener.let { listener ->
            fusedClient?.removeLocationUpdates(listener)
          }
        })
      }
      // When the subscribers are unable to keep up with Android's throughput buffer
      .buffer(Channel.UNLIMITED)
      // Create a single, shared source across all subscribers
      .shareIn(
        scope,
        // Use WhileSubscribed(), as opposed to Eagerly/Lazily.
        started = SharingStarted.WhileSubscribed(0, 0),
        // Define replayed values. In this case, replay = 1 provides only
        // (up to) 1 location to subscribers, based on the last collected
        // value.
        replay = 1,
      )

  /** Returns the last device location immediately. */
  fun getLastLocation(): Flow<Location?> {
    // Errors become null, so callers cannot tell a missing permission from no cached fix.
    return getLastLocationResult().map { it.getOrNull() }
  }

  /**
   * Returns a [Flow] containing information as to whether there was a successful fetch of the last
   * location for the device. This skips any emissions of errors and reports the error through the
   * [Result] if needed.
   */
  fun getLastLocationResult():
    Flow<Result<Location>> {
    if (!context.hasLocationPermissions(false)) {
      // Permission is checked when this is called, not when the flow is collected.
      return flowOf(Result.Error("Missing location permissions", null))
    }

    return callbackFlow {
      fusedClient
        ?.getLastLocation(lastLocationRequest)
        ?.addOnSuccessListener { location ->
          location?.let { trySendBlocking(Result.Success(it.toCommonLocation())) }
            ?: trySendBlocking(Result.error("No location available from provider", null))
          // Closing after the one result lets first() complete. Without it, the flow would stay
          // open until cancelled.
          close()
        }
        ?.addOnFailureListener {
          trySendBlocking(Result.error("Last location request failed", null))
          close()
        }

      awaitClose()
    }
  }

  /**
   * Returns a [Flow] that provides live location updates from the device.
   */
  fun getLocationUpdates(observerName: String): Flow<List<Location>> {
    return fusedLocationUpdatesFlow
      .onStart { Logger.info(TAG, "$observerName is listening to Location updates.") }
      .onCompletion { Logger.info(TAG, "$observerName stopped listening to Location updates.") }
  }

  /**
   * Returns a [Flowable] that provides the latest live location update.
   */
  fun getLocationUpdatesFlowable(observerName: String): Flowable<Location> {
    // Each emission is a batch, and only its newest fix is passed on. Empty batches are dropped.
    return getLocationUpdates(observerName).map { it.lastOrNull() }.filterNotNull().asFlowable()
  }
}

fun Location.toPoint(): Point = Point.fromLngLat(longitude, latitude)

fun android.location.Location.toPoint(): Point = Point.fromLngLat(longitude, latitude)

fun Location.toLocation(): android.location.Location = android.location.Location("").also { l ->
    l.latitude = latitude
    l.longitude = longitude
    l.time = timestamp
    altitude?.let { l.altitude = it }
    horizontalAccuracy?.let { l.accuracy = it.toFloat() }
    bearing?.let { l.bearing = it.toFloat() }
    speed?.let { l.speed = it.toFloat() }
}

fun Point.toLegacyLocation(): android.location.Location = android.location.Location("").also { l ->
    l.latitude = latitude()
    l.longitude = longitude()
}
