/*
 * Converts a screen position on the map into a geographic point and saves it as the home harbour
 * through the interactor. The outcome is reported through two single-shot LiveData events. On
 * success it records latitude and longitude as tracked attributes, emits a SUCCESS toast and the
 * success event, and can append the point to the route as a waypoint. On error it logs, records
 * the throwable with Crashlytics and shows an error toast unless the item was not found.
 * startEditing and cancelEditing switch the shared map state between home-harbour editing and
 * NONE.
 */
package com.core.nautical.galtetro

import app.analytics.BrazeAttributeTracker
import app.analytics.HomeHarbourLatitude as HomeHarbourLatitudeAttribute
import app.analytics.HomeHarbourLongitude as HomeHarbourLongitudeAttribute
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.core.nautical.common.Result
import com.core.nautical.firebase.ItemNotFoundException
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.route.repository.RouteStateRepository
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import com.mapbox.maps.ScreenCoordinate
import app.galtetro.domain.GalteTroInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.log
import app.map.viewport.MapProjectionHelper
import app.map.viewport.MapViewModelStateRepo

class GalteTroViewModel(
  private val galteTroUseCase: GalteTroInteractor,
  private val personalization: BrazeAttributeTracker,
  private val mapViewModelRepo: MapViewModelStateRepo,
  private val mapUtilsUseCase: MapProjectionHelper,
  private val routeStateRepository: RouteStateRepository,
) : ViewModel() {

    companion object {
        private val TAG = GalteTroViewModel::class.java.simpleName
    }

    private val successEvent = SingleLiveEvent<Unit>()
    val success: LiveData<Unit>
        get() = successEvent
    private val toastEvent = SingleLiveEvent<GalteTroToast>()
    val toast: LiveData<GalteTroToast>
        get() = toastEvent

    /**
     * ItemNotFoundException produces no toast but its stack trace is still printed, while every
     * other throwable sets the ERROR toast.
     */
    private fun handleError(e: Throwable) {
        if (e !is ItemNotFoundException)
            toastEvent.value = GalteTroToast.ERROR

        e.printStackTrace()
    }

    private fun notifySuccess() {
        toastEvent.value = GalteTroToast.SUCCESS
        successEvent.call()
    }

    /**
     * The provider string is empty, and only longitude and latitude are copied from the point, so
     * altitude, accuracy and time keep their defaults.
     */
    private fun createLocation(point: Point): Location {
        return Location("").also {
            it.longitude = point.longitude()
            it.latitude = point.latitude()
        }
    }

    fun saveGalteTroLocation(screenCoord: ScreenCoordinate, addWaypoint: Boolean) {
        // The projection runs on the caller's thread before the coroutine starts, and a null
        // result ends the coroutine without saving or emitting any event.
        val mapCenter = mapUtilsUseCase.screenToCoordinate(screenCoord)

        viewModelScope.launch {
            if (mapCenter == null) return@launch

           // Only the first emission of the save flow is awaited, and any later emissions are
           // ignored.
           val result = galteTroUseCase.saveGalteTro(createLocation(mapCenter)).first()
            when(result) {
                is Result.Error -> {
                    LogLevel.Error.log(TAG, "Failed to update Home Harbour: ${result.message}")
                    // An Error without a throwable is only logged, so it gets no Crashlytics
                    // record and no toast.
                    result.throwable?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        handleError(it)
                    }
                }
                is Result.Success -> {
                    val latitude = mapCenter.latitude()
                    val longitude = mapCenter.longitude()

                    personalization.trackAttribute(HomeHarbourLatitudeAttribute(latitude))
                    personalization.trackAttribute(HomeHarbourLongitudeAttribute(longitude))
                    notifySuccess()

                    // The waypoint is added after the success events fire, using the projected
                    // point rather than the stored one.
                    if (addWaypoint) {
                        routeStateRepository.addWaypoint(
                            RouteStateRepository.WayPoint(latitude, longitude)
                        )
                    }
                }
            }
        }
    }

    fun startEditing() {
        mapViewModelRepo.setState(MapViewModelState.EDIT_HOME_HARBOR)
    }

    fun cancelEditing() {
        mapViewModelRepo.setState(MapViewModelState.NONE)
    }
}
