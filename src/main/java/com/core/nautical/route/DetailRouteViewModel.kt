/*
 * Backs a route detail screen from one DetailRouteState flow held by DetailRouteStateRepository,
 * turning it into LiveData for formatted texts, a static map URL and a flag for whether this route
 * is being navigated. setInitialState loads a stored route and writes it to the repository with
 * isInitial = true; later name edits change only that in-memory state until saveNameIfChanged
 * compares them with the repository's initialRouteState and persists them. User actions run in
 * viewModelScope and report their outcome as one-shot UiEvent values, or through Callback for
 * deletion. Starting or stopping navigation goes through ActiveRouteRepository's state.
 */
package com.core.nautical.route

import com.core.nautical.utils.lastLocation
import app.ui.action.ActionListener
import analytics.AnalyticsCategory
import app.ui.action.AnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLocation
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.route.detail.usecase.GetRouteDetailsUseCase
import com.core.nautical.route.detail.usecase.UpdateRouteNameUseCase
import com.core.nautical.route.map.model.NauticalCoordUI
import com.core.nautical.route.map.usecase.CreateRouteCopyUseCase
import com.core.nautical.route.map.usecase.UpdateRouteCoordsUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.NavigationState
import com.core.nautical.route.repository.DetailRouteState
import com.core.nautical.route.repository.DetailRouteStateRepository
import com.core.nautical.route.repository.RoutePoint
import com.core.nautical.route.usecase.CountRoutesUseCase
import com.core.nautical.route.usecase.DeleteRouteUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.route.RouteZone as RouteDetails
import app.analytics.BrazeAttributeTracker as AttributeTracker
import app.analytics.NumberSavedRoutesAttribute
import app.util.CoordinateFormatter
import app.util.LogLevel
import app.util.Units
import app.util.buildStaticMapUrl
import app.util.log as logAt

/**
 * Every action reads the current route from detailRouteState.value, so a route id must already be
 * set by setInitialState; with a null id most actions log or emit an error event and do nothing
 * else.
 */
class DetailRouteViewModel(
    private val detailRouteStateRepository: DetailRouteStateRepository,
    private val getRouteDetailsUseCase: GetRouteDetailsUseCase,
    private val updateRouteCoordsUseCase: UpdateRouteCoordsUseCase,
    private val updateNameUseCase: UpdateRouteNameUseCase,
    private val activeRouteDisplayUseCase: ActiveRouteRepository,
    private val deleteUseCase: DeleteRouteUseCase,
    private val copyRouteUseCase: CreateRouteCopyUseCase,
    private val countRoutesUseCase: CountRoutesUseCase,
    private val personalization: AttributeTracker,
    private val analytics: ActionListener,
    private val nauticalPreferences: KotlinNauticalPreferences,
    private val routeDetailResources: RouteDetailResources,
    private val locationProvider: NauticalLocationProvider
) : ViewModel() {

    /**
     * Ready-to-show strings, rebuilt by routeDetailTexts on each state emission.
     */
    data class RouteDetailTexts(
        val routeName: String,
        val speedText: String,
        val fuelText: String,
        val distanceText: String,
        val durationText: String
    )

    /**
     * Localized strings from the caller: speedString follows the speed number, and formatDuration
     * picks one of the two duration formats by whether the trip lasts at least an hour.
     */
    data class RouteDetailResources(
        val speedString: String,
        val durationFormatString: String,
        val durationInMinFormatString: String
    )

    /**
     * Speeds under 11 knots with a fraction show one decimal, because a remainder mod 2 other than
     * 0 or 1 means a non-integer (7.5 % 2 = 1.5, shown as "7.5"); whole speeds such as 8.0 and any
     * speed of 11 or more are rounded to no decimals, so 12.5 shows "13". String.format uses the
     * default locale, so the decimal separator can be a comma.
     */
    val routeDetailTexts = detailRouteStateRepository.detailRouteState.map { detailRouteState ->
        val speedText = if (detailRouteState.speedInKnots < 11 &&
            !listOf<Float>(0f, 1f).contains(detailRouteState.speedInKnots % 2)
        ) {
            "${"%.1f".format(detailRouteState.speedInKnots)} ${routeDetailResources.speedString}"
        } else {
            "${"%.0f".format(detailRouteState.speedInKnots)} ${routeDetailResources.speedString}"
        }

        /**
         * A null name shows as empty text; fuel and distance use one decimal with fixed unit
         * suffixes, so a distance of 12.34 shows "12.3 nm".
         */
        RouteDetailTexts(
            routeName = detailRouteState.name ?: "",
            speedText = speedText,
            fuelText = "${DecimalFormat("0.0").format(detailRouteState.fuelConsumption)} l",
            distanceText = "${DecimalFormat("0.0").format(detailRouteState.routeDistanceInNm)} nm",
            durationText = formatDuration(detailRouteState.routeDistanceInNm, detailRouteState.speedInKnots)
        )
    }.asLiveData()

    // Static map image of the route points
    val routeName = detailRouteStateRepository.detailRouteState.map { detailRouteState ->
        val points = detailRouteState.routePoints.map { LatLng(it.latitude, it.longitude) }
        // The URL is rebuilt from all route points in stored order at a fixed 716 by 640 size on
        // every state emission, not only when the points change.
        return@map buildStaticMapUrl(points, width = 716, height = 640)
    }.asLiveData()

    /**
     * Re-evaluated whenever either flow emits; true only while navigation is active and its route
     * id equals the id of the route shown here.
     */
    val isNavigating = combine(
        activeRouteDisplayUseCase.stateFlow, detailRouteStateRepository.detailRouteState
    ) { routeDisplay, state ->
        routeDisplay is NavigationState.ActiveState && routeDisplay.routeId == state.id
    }.asLiveData()

    /**
     * Reverse events carry the route id so the screen can call reverseRouteAndStart or
     * saveNameAndStartRoute; the Saved pairs give success and error for start, back navigation and
     * edit respectively.
     */
    sealed class UiEvent {
        data class ReverseRouteRequiredEvent(val routeId: String) : UiEvent()
        data class ReverseRouteOptionalEvent(val routeId: String) : UiEvent()
        data object SavedStartRoute : UiEvent() {
            override fun toString(): String {
                return "SavedStartRoute"
            }
        }
        data object SavedErrorStartRoute : UiEvent() {
            override fun toString(): String {
                return "SavedErrorStartRoute"
            }
        }
        data object SavedClose : UiEvent() {
            override fun toString(): String {
                return "SavedClose"
            }
        }
        data object SavedErrorClose : UiEvent() {
            override fun toString(): String {
                return "SavedErrorClose"
            }
        }
        data class SavedEditClose(val routeId: String) : UiEvent()
        data object SavedErrorEditClose : UiEvent() {
            override fun toString(): String {
                return "SavedErrorEditClose"
            }
        }
    }

    /**
     * Used only by deleteRoute, which calls it after the delete attempt whether it succeeded or
     * failed.
     */
    interface Callback {
        fun onFinished()
    }

    /**
     * Delivers each event once; it is set from coroutines in viewModelScope, which runs on the
     * main thread, so assigning value directly is allowed.
     */
    private val events: SingleLiveEvent<UiEvent> = SingleLiveEvent()

    fun events(): LiveData<UiEvent> = events

    /**
     * Saves the name of the route, only if the name has changed.
     *
     * @return the route id, or an error if there is no route id or saving fails
     */
    private suspend fun saveNameIfChanged(): Result<String> {
        // Without a route id nothing can be saved, so the result is an error and the caller emits
        // its error event.
        val routeId = detailRouteStateRepository.detailRouteState.value.id
            ?: return Result.error("No route id", null)

        // The name is written only if it differs from the one stored at initial load; if
        // initialRouteState is null and the name is also null they compare equal and the save is
        // skipped.
        return if (detailRouteStateRepository.detailRouteState.value.name == detailRouteStateRepository.initialRouteState?.name) {
            Result.success(routeId)
        } else {
            val saveName = saveName().getOrNull()
            // On success getOrNull yields Unit, which is not null, so run returns the route id; a
            // failed save yields null and becomes an error.
            saveName?.run { Result.success(routeId) } ?: Result.error("Could not save route name", null)
        }
    }

    private suspend fun saveName(): Result<Unit> {
        val routeId = detailRouteStateRepository.detailRouteState.value.id
        val routeName = detailRouteStateRepository.detailRouteState.value.name
        // Both id and name are needed because the update use case takes both; only the first
        // result the update flow emits is used.
        if (routeId == null || routeName == null) return Result.error("Could not save route name, no route id or name", null)


        return updateNameUseCase.updateName(routeId, routeName).first()
    }

    /**
     * Reports the saved-route count as a personalization attribute after a delete or copy; a
     * failed count is only logged and never stops the caller.
     */
    private suspend fun updateCountedRoutes() {
        when (val countedRoutes = countRoutesUseCase.count().first()) {
            is Result.Success<Int> -> {
                personalization.trackAttribute(NumberSavedRoutesAttribute(countedRoutes.value))
            }

            is Result.Error -> {
                logAt(LogLevel.Error, TAG, "Failed to count routes.")
                countedRoutes.throwable?.printStackTrace()
            }
        }
    }

    /**
     * On success the screen switches to the new copy: the count is updated first, then
     * setInitialState loads the copy's id, so later actions apply to the copy rather than the
     * source.
     */
    private fun createRouteCopy() {
        val routeId = detailRouteStateRepository.detailRouteState.value.id
        if (routeId == null) {
            logAt(LogLevel.Error, TAG, "Unable to copy route, no route id")
            return
        }

        viewModelScope.launch {
            val newRouteId = copyRouteUseCase.createCopy(routeId).first()
            when (newRouteId) {
                is Result.Success -> {
                    updateCountedRoutes()
                    setInitialState(newRouteId.value)
                }

                is Result.Error -> {
                    // The state has not changed at this point, so the logged id is still the
                    // source route.
                    logAt(LogLevel.Error, TAG, "Failed to copy route: ${detailRouteStateRepository.detailRouteState.value.id}")
                    newRouteId.throwable?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
            }
        }
    }

    /**
     * Travel time comes from Units.travelTimeMillis; 3,600,000 ms is one hour, so 90 minutes uses
     * durationFormatString and 45 minutes uses durationInMinFormatString. Any exception while
     * computing or formatting shows "-" instead.
     */
    private fun formatDuration(distanceInNm: Float, speedInKnots: Float): String {
        return try {
            val durationMillis =
                Units.travelTimeMillis(
                    distanceInNm,
                    speedInKnots
                )

            return if (durationMillis >= 3600000L) {
                CoordinateFormatter.formatDuration(
                    durationMillis,
                    routeDetailResources.durationFormatString,
                    false
                )
            } else {
                CoordinateFormatter.formatDuration(
                    durationMillis,
                    routeDetailResources.durationInMinFormatString,
                    false
                )
            }
        } catch (e: Exception) {
            logAt(LogLevel.Error, TAG, e.message.toString())
            "-"
        }
    }

    /**
     * Loads the stored route, writes its points back in reverse order and ends with one value: a
     * load error passes through unchanged, otherwise the first value the update flow emits ends
     * the flow as Success.
     */
    private fun reverseRoute(routeId: String): Flow<Result<Unit>> {
        return getRouteDetailsUseCase.getDetails(routeId)
            .flatMapMerge { routeDetails ->
                when (routeDetails) {
                    is Result.Success<RouteDetails> -> {
                        updateRouteCoordsUseCase.update(routeDetails.value.id, routeDetails.value.points.reversed())
                            .take(1)
                            .map { Result.Success(Unit) }
                    }

                    is Result.Error -> {
                        flowOf(routeDetails)
                    }
                }
            }
    }

    /**
     * join makes the repository hold the reversed points before saveNameAndStartRoute reads
     * routePoints; without it navigation could start with the old order. Because the state is
     * reloaded from storage, a name typed but not yet saved is replaced by the stored name.
     */
    fun reverseRouteAndStart(routeId: String) {
        viewModelScope.launch {
            val reverseResult = reverseRoute(routeId).first()
            when (reverseResult) {
                is Result.Success -> {
                    logAt(LogLevel.Info, TAG, "Reversed route before start: ${routeId}")

                    // Update the current route state
                    setInitialState(routeId).join()

                    // Fire save & start event
                    saveNameAndStartRoute()
                }

                is Result.Error -> {
                    logAt(LogLevel.Error, TAG, "Failed to reverse route: ${reverseResult.message}")
                    reverseResult.throwable?.printStackTrace()
                }
            }
        }
    }

    /**
     * The name is saved first so navigation starts only for a route whose name is stored; points
     * are numbered from 0 in their current order, and the event is sent after the navigation state
     * is set.
     */
    fun saveNameAndStartRoute() {
        viewModelScope.launch {
            val routeId = saveNameIfChanged().getOrNull()
            if (routeId != null) {
                val routePoints = detailRouteStateRepository.detailRouteState.value.routePoints
                val points = routePoints.mapIndexed { index, routePoint ->
                    NauticalCoordUI(
                        index,
                        routePoint.latitude,
                        routePoint.longitude
                    )
                }
                activeRouteDisplayUseCase.updateState(NavigationState.ActiveState.StartNavigating(routeId, 0, points))
                events.value = UiEvent.SavedStartRoute
            } else {
                events.value = UiEvent.SavedErrorStartRoute
            }
        }
    }

    /**
     * Returns the Job so callers such as reverseRouteAndStart can wait for the state to be
     * replaced.
     */
    fun setInitialState(routeId: String): Job = viewModelScope.launch {
        when (val routeDetails = getRouteDetailsUseCase.getDetails(routeId).first()) {
            is Result.Success -> {
                // Per-point distances are in meters and summed before conversion, e.g. 0, 926 and
                // 926 m give 1852 m.
                val totalDistanceInMeters = routeDetails.value.points.map { it.distance }.sum()
                val totalDistanceInNm =
                    Units.metersToNauticalMiles(
                        totalDistanceInMeters
                    )
                detailRouteStateRepository.update(
                    DetailRouteState(
                        id = routeId,
                        name = routeDetails.value.name,
                        routeDistanceInNm = totalDistanceInNm,
                        routePoints = routeDetails.value.points.map {
                            RoutePoint(
                                latitude = it.latitude,
                                longitude = it.longitude,
                                distance = it.distance,
                                bearing = it.bearing
                            )
                        },
                        speedInKnots = nauticalPreferences.cruisingSpeed.orNull() ?: 0f,
                        fuelConsumption =
                            (nauticalPreferences.fuelConsumptionPerNm.orNull() ?: 0f) * totalDistanceInNm
                    ), isInitial = true
                )
            }

            is Result.Error -> {
                // On failure the previous state stays in the repository unchanged.
                logAt(LogLevel.Error, TAG, "Unable to refresh route: $routeId")
            }
        }
    }

    /**
     * Saves a changed name before leaving for the editor; the event carries the id so the editor
     * opens the same route.
     */
    fun showOrEditRoutePressed() {
        viewModelScope.launch {
            val routeId = saveNameIfChanged().getOrNull()
            if (routeId != null) {
                events.value = UiEvent.SavedEditClose(routeId)
            } else {
                events.value = UiEvent.SavedErrorEditClose
            }
        }
    }

    fun startOrStopNavigationPressed() {
        // isNavigating only has a value while the LiveData has an active observer; until then it
        // is null and a press is treated as a start.
        if (isNavigating.value == true) {
            activeRouteDisplayUseCase.updateState(NavigationState.Idle)
        } else {
            // Both button events fire on every start press, even when the start later asks for a
            // reversal or fails.
            analytics.onAnalyticsEvent(AnalyticsEvent.ButtonClick(AnalyticsCategory.ROUTES, "routes_save", "button"))
            analytics.onAnalyticsEvent(AnalyticsEvent.ButtonClick(AnalyticsCategory.ROUTES, "routes_create", "button"))

            viewModelScope.launch {
                val routeId = detailRouteStateRepository.detailRouteState.value.id
                if (routeId == null) return@launch

                // Without a last known location no reversal prompt is possible, so the route
                // starts directly.
                val currentLocation = locationProvider.lastLocation.first()?.toLocation()
                val routeDetails = getRouteDetailsUseCase.getDetails(routeId).first()

                when (routeDetails) {
                    is Result.Success<RouteDetails> -> {
                        // containsLocation is checked first, so when both checks hold the required
                        // reversal prompt wins over the optional one.
                        when {
                            currentLocation != null && routeDetails.value.containsLocation(currentLocation) -> {
                                events.value = UiEvent.ReverseRouteRequiredEvent(routeId)
                            }

                            currentLocation != null && routeDetails.value.isOnRoute(currentLocation) -> {
                                events.value = UiEvent.ReverseRouteOptionalEvent(routeId)
                            }

                            else -> {
                                saveNameAndStartRoute()
                            }
                        }

                    }

                    is Result.Error -> {
                        logAt(LogLevel.Error, TAG, "Unable to retrieve route details at start of route: $routeId")
                    }
                }
            }
        }
    }

    /**
     * Changes only the in-memory state, called without isInitial; the name is persisted later by
     * saveNameIfChanged when starting, editing or navigating back.
     */
    fun onRouteNameChanged(routeName: String) {
        detailRouteStateRepository.update(
            detailRouteStateRepository.detailRouteState.value.copy(name = routeName)
        )
    }

    /**
     * The repository changes the speed; routeDetailTexts then formats the new speed, duration and
     * fuel from the resulting state.
     */
    fun decreaseSpeed() {
        detailRouteStateRepository.decreaseSpeed()
    }

    fun deleteRoute(callback: Callback) {
        val routeId = detailRouteStateRepository.detailRouteState.value.id

        // Active navigation for this route is stopped before the id check, so it happens even when
        // the delete never runs.
        if (activeRouteDisplayUseCase.isRouteActive(routeId)) {
            activeRouteDisplayUseCase.updateState(NavigationState.Idle)
        }

        if (routeId == null) {
            // With no id nothing is deleted and the callback is never called.
            return
        }

        viewModelScope.launch {
            when (val deleteResult = deleteUseCase.deleteRoute(routeId).first()) {
                is Result.Success -> {
                    logAt(LogLevel.Info, TAG, "Deleted route: $routeId")
                    updateCountedRoutes()
                    // The count is refreshed before the callback so the attribute reflects the
                    // deletion.
                    callback.onFinished()
                }

                is Result.Error -> {
                    logAt(LogLevel.Error, TAG, "Failed to delete route: $routeId")
                    deleteResult.throwable?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                    callback.onFinished()
                }
            }
        }
    }

    fun copyRoutePressed() {
        createRouteCopy()
    }

    fun increaseSpeed() {
        detailRouteStateRepository.increaseSpeed()
    }

    /**
     * Saves a changed name before leaving; the error event lets the screen react when the save
     * fails.
     */
    fun onNavigateBack() {
        viewModelScope.launch {
            val routeId = saveNameIfChanged().getOrNull()
            if (routeId != null) {
                events.value = UiEvent.SavedClose
            } else {
                events.value = UiEvent.SavedErrorClose
            }
        }
    }

    companion object {
        /**
         * Log tag used by every logAt call in this class.
         */
        private val TAG = DetailRouteViewModel::class.java.simpleName
    }
}
