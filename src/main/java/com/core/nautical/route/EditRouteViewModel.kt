/*
 * Drives the route editing screen. The waypoints being edited live in RouteStateRepository, and
 * this class turns that state into LiveData for the popups, the undo and trashcan controls and the
 * auto-route button. User actions are reported as analytics clicks and answered with one-shot
 * ViewEvents. A route can start from the last device location, from the stored home harbour, or
 * from a saved route loaded by id, and the auto-routing use case can rewrite it. Saving either
 * creates a route and then writes its coordinates, or rewrites the coordinates of a known id.
 * Starting a route saves it first, then checks the last location against the saved route before
 * handing the waypoints to navigation.
 */
package com.core.nautical.route

import app.route.RouteZone
import app.util.Units
import com.core.nautical.utils.lastLocation
import android.graphics.Rect
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import analytics.AutoRouteAction
import app.ui.action.ChooseOnMapAction
import analytics.FromCurrentLocationAction
import analytics.FromHomeHarborAction
import app.ui.action.ReverseRouteAction
import app.ui.action.SaveRouteAction
import app.ui.action.UndoAction
import app.galtetro.domain.GalteTroInteractor
import app.map.viewport.MapViewModelStateRepo
import app.util.LogLevel
import app.util.log
import com.core.nautical.autorouting.repository.AutoRoutingResponseModel
import com.core.nautical.autorouting.usecase.GetAutoRouteUseCase
import com.core.nautical.common.Result
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLocation
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.route.detail.usecase.GetRouteDetailsUseCase
import com.core.nautical.route.map.model.NauticalCoordUI
import com.core.nautical.route.map.usecase.UpdateRouteCoordsUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.NavigationState
import com.core.nautical.route.repository.RouteStateRepository
import com.core.nautical.route.usecase.CreateRouteUseCase
import com.core.nautical.utils.SingleLiveEvent
import prefs.MapPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import flags.BoatDetailsFlags
import com.core.nautical.R
import app.location.Coordinate

class EditRouteViewModel(
    private val routeStateRepository: RouteStateRepository,
    private val activeRouteDisplayUseCase: ActiveRouteRepository,
    private val locationProvider: NauticalLocationProvider,
    private val galteTroUseCase: GalteTroInteractor,
    private val mapViewModelRepo: MapViewModelStateRepo,
    private val nauticalPreferences: KotlinNauticalPreferences,
    private val analytics: ActionListener,
    private val createRouteUseCase: CreateRouteUseCase,
    private val updateRouteCoordsUseCase: UpdateRouteCoordsUseCase,
    private val getRouteDetailsUseCase: GetRouteDetailsUseCase,
    private val mapPreferences: MapPreferences,
    private val getAutoRouteUseCase: GetAutoRouteUseCase
) : ViewModel() {
    companion object {
        /**
         * Log tag used by the error logs in the save and auto-route paths.
         */
        val TAG = EditRouteViewModel::class.java.simpleName
    }

    /**
     * One-shot messages for the screen, all sent through eventChannel. Most are set with value
     * from viewModelScope, and one is posted from the home harbour error path.
     */
    sealed class ViewEvent {
        data object NavigateToHomeHarbourSetting : ViewEvent()
        data class OnNavigateBack(val routeId: String?) : ViewEvent()
        data object OnStartRoute : ViewEvent()
        data class OnSavedRoute(val routeId: String) : ViewEvent()
        data class ReverseRouteRequiredEvent(val routeId: String) : ViewEvent()
        data class ReverseRouteOptionalEvent(val routeId: String) : ViewEvent()
        data object OnShowAutoRouteDraraRoView : ViewEvent()
        /**
         * message is an Int taken either from the auto-routing model or from a string resource id
         * when the request itself fails.
         */
        data class AutoRouteMessage(val message: Int) : ViewEvent()
    }

    /**
     * Starts as a zeroed summary with no name and stays that way until initWithRouteId receives a
     * saved route.
     */
    data class RouteDetails(
        val duration: Long,
        val distance: Float,
        val fuelConsumption: Float,
        val name: String?,
    )

    /**
     * updateAutoRouteButtonState derives this from the waypoint count, and onAutoRouteClicked sets
     * PROCESSING while a request runs.
     */
    enum class AutoRouteButtonState {
        READY,
        PROCESSING,
        DISABLED
    }

    /**
     * Result of a save; its id feeds OnSavedRoute and the start-route checks.
     */
    data class RouteUpdateInfo(
        val id: String,
        val coords: List<NauticalCoordUI>
    )

    /**
     * Set only by startNewRouteAt. onFromGalteTroSelected appends it after the home harbour point,
     * so it adds nothing until a route has been started from a location.
     */
    private var currentPoint: RouteStateRepository.WayPoint? = null
    private val mutableRouteDetails = MutableLiveData(RouteDetails(0, 0F, 0F, name = null))
    val routeDetails: LiveData<RouteDetails> = mutableRouteDetails
    /**
     * These helpers derive a summary from a RouteZone. Distance in metres becomes nautical miles,
     * duration uses the cruising speed, and fuel is consumption per nm times nm. For example, 0.5
     * per nm over 12 nm gives 6. An unset speed or consumption is treated as 0.
     */
    private val RouteZone.coords get() = points.map { RouteStateRepository.WayPoint(it.latitude, it.longitude) }
    private val RouteZone.nm get() = Units.metersToNauticalMiles(distance)
    private val RouteZone.duration get() = Units.travelTimeMillis(nm, nauticalPreferences.cruisingSpeed.orNull() ?: 0f)
    private val RouteZone.fuelConsumption get() = (nauticalPreferences.fuelConsumptionPerNm.orNull() ?: 0f) * nm

    private val mutableAutoRouteState = MutableLiveData(AutoRouteButtonState.DISABLED)
    private val autoRouteState: LiveData<AutoRouteButtonState> = mutableAutoRouteState

    /**
     * Becomes true as soon as the route has at least one waypoint.
     */
    private val routeStateFlag = routeStateRepository.routeState
        .map { routeState -> routeState.wayPoints.isNotEmpty() }
        .asLiveData()
    val isRouteStateFlag: LiveData<Boolean> = routeStateFlag

    // Set to true once the popup has been dismissed
    private val popup1VisibleState = MutableStateFlow(false)
    /**
     * Visible only while not dismissed and the route is empty. Adding the first waypoint hides it
     * even if it was never dismissed.
     */
    private val isPopup1Visible = combine(
        popup1VisibleState,
        routeStateRepository.routeState) { dismissed, routeState ->
            !dismissed && routeState.wayPoints.isEmpty()
    }.asLiveData()

    private val popup2VisibleState = MutableStateFlow(false)
    /**
     * Same rule for exactly one waypoint: it shows after the first point and hides again at the
     * second point or when the route empties.
     */
    private val isPopup2Visible = combine(
        popup2VisibleState,
        routeStateRepository.routeState) { dismissed, routeState ->
            !dismissed && routeState.wayPoints.size == 1
    }.asLiveData()

    private val eventChannel = SingleLiveEvent<ViewEvent>()

    private val isTrashcanVisible: LiveData<Boolean> = routeStateRepository
        .isTrashcanVisible.asLiveData()

    private val expandOrShrinkTrashcan: LiveData<Boolean> = routeStateRepository
        .expandOrShrinkTrashcan.asLiveData()

    /**
     * The inner combine is true when the route has points or the undo history size is above 0. The
     * outer combine hides the button while the trashcan shows. Example: an empty route with two
     * previous states and a hidden trashcan gives a visible button.
     */
    private val isUndoButtonVisible: LiveData<Boolean> = combine(
        combine(
            routeStateRepository.routeState,
            routeStateRepository.previousStatesFlow) { routeState, previousRouteStackSize ->
                routeState.wayPoints.isNotEmpty() || previousRouteStackSize > 0
        },
        isTrashcanVisible.asFlow()) { hasStartedCreatingRoute, isTrashcanVisible ->
            !isTrashcanVisible && hasStartedCreatingRoute
    }.asLiveData()

    /**
     * The route is cleared before collecting, so a new view model does not reuse leftover
     * waypoints. Every later state refreshes the auto-route button. Any non-empty state moves the
     * map to EDIT_EXISTING_ROUTE, which also covers routes just started on this screen.
     */
    init {
        clearRoute()
        viewModelScope.launch {
            routeStateRepository.routeState.collect { state ->
                updateAutoRouteButtonState(state.wayPoints.count())
                if (state.wayPoints.isNotEmpty()) {
                    setEditExistingRouteState()
                }
            }
        }
    }

    val popup1Visible: LiveData<Boolean>
        get() = isPopup1Visible

    val popup2Visible: LiveData<Boolean>
        get() = isPopup2Visible

    val trashcanVisible: LiveData<Boolean>
        get() = isTrashcanVisible

    val undoButtonVisible: LiveData<Boolean>
        get() = isUndoButtonVisible

    val autoRouteButtonState: LiveData<AutoRouteButtonState>
        get() = autoRouteState

    val trashcanExpanded: LiveData<Boolean>
        get() = expandOrShrinkTrashcan

    fun events(): LiveData<ViewEvent> = eventChannel

    /*when the boat details modal is shown for the 2 different kinds of maps we should not show it */
    private val isDraraRoShownForMap: Boolean
        get() {
            // For the two map types checked, this reads the flag stored for that type. Any other
            // type reports true, so onAutoRouteClicked never shows the details view for it.
            return when {
                mapPreferences.selectedMapType == 2 -> {
                    BoatDetailsFlags.isSet(
                        0,
                        "AUTO_ROUTE_BOAT_DETAILS_SHOWN_FOR_NORMAL_MAP"
                    )
                }

                mapPreferences.selectedMapType == 17 -> {
                    BoatDetailsFlags.isSet(
                        0,
                        "AUTO_ROUTE_BOAT_DETAILS_SHOWN_FOR_HYDRO_MAP"
                    )
                }

                else -> {
                    true
                }
            }
        }

    /*marks the autoroute details view as shown for the current type of map.
    * Next autoroute call will not show the details view for this type of map*/
    private fun markDraraRoShown() {
        // Other map types set no flag, which matches the true default returned for them above.
        when {
            mapPreferences.selectedMapType == 2 -> {
                BoatDetailsFlags.markSet("AUTO_ROUTE_BOAT_DETAILS_SHOWN_FOR_NORMAL_MAP")
            }

            mapPreferences.selectedMapType == 17 -> {
                BoatDetailsFlags.markSet("AUTO_ROUTE_BOAT_DETAILS_SHOWN_FOR_HYDRO_MAP")
            }
        }
    }

    /**
     * Both preferences must be non-null. When they are, onAutoRouteClicked skips the details view
     * check entirely.
     */
    private val hasGalteTroAndLocation: Boolean
        get() = nauticalPreferences.floatPrefD.orNull() != null &&
                nauticalPreferences.floatPrefC.orNull() != null

    private fun resetViewport() {
        routeStateRepository.resetViewport()
    }

    /**
     * Creates an empty route, then writes the current waypoints under the new id. flatMapMerge
     * chains the two steps and first() keeps one result. A creation error is logged and passed
     * through unchanged, so no coordinates are written.
     */
    private suspend fun saveAsNewRoute(): Result<RouteUpdateInfo> =
        createRouteUseCase.createRoute(CreateRouteUseCase.Params(null))
            .flatMapMerge { result ->
                when (result) {
                    is Result.Success -> {
                        val routeId = result.value.id
                        // Waypoints are read when the creation result arrives, not when saving was
                        // requested.
                        val coords = routeStateRepository.routeState.value.wayPoints.map(::RoutePoint)
                        UpdateRouteFlow(updateRouteCoordsUseCase.update(routeId, coords), routeId)
                    }
                    is Result.Error -> {
                        log(LogLevel.Error, TAG, "Unable to create route details: ${result.message}")
                        flowOf(result)
                    }
                }
            }
            .first()

    private fun setEditExistingRouteState() {
        mapViewModelRepo.setState(MapViewModelState.EDIT_EXISTING_ROUTE)
    }

    private fun updateAutoRouteButtonState(waypointCount: Int) {
        // Worked counts: 0 gives DISABLED, 1 falls to else and gives DISABLED, 5 gives READY, and
        // 11 gives DISABLED.
        val state = when {
            waypointCount == 0 -> AutoRouteButtonState.DISABLED
            waypointCount in 2..10 -> AutoRouteButtonState.READY
            else -> AutoRouteButtonState.DISABLED
        }
        mutableAutoRouteState.value = state
    }

    /**
     * A null id means the route has not been saved yet, so a new one is created. Otherwise the
     * coordinates under that id are replaced.
     */
    private suspend fun saveOrUpdateRoute(routeId: String?) =
        routeId?.let {
            updateRoute(it)
        } ?: run {
            saveAsNewRoute()
        }

    private suspend fun updateRoute(id: String): Result<RouteUpdateInfo> {
        // Unlike saveAsNewRoute, each WayPoint is rebuilt with its own id before being sent.
        val updatedRouteCoords = updateRouteCoordsUseCase.update(
            id,
            routeStateRepository.routeState.value.wayPoints.map {
                RoutePoint(
                    RouteStateRepository.WayPoint(it.lat, it.long, it.id)
                )
            })
        return UpdateRouteFlow(updatedRouteCoords, id).first()
    }

    fun hasStartedCreatingRoute(): Boolean = routeStateRepository.hasStartedCreatingRoute()

    /**
     * Each emission from the details flow is handled in turn. An empty coordinate list skips that
     * emission, leaving the waypoints and summary untouched, and errors are ignored. Loaded
     * waypoints are created without ids, and setViewport asks the repository to frame them.
     */
    fun initWithRouteId(routeId: String) {
        viewModelScope.launch {
            getRouteDetailsUseCase.getDetails(routeId)
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            val coords = result.value.coords
                            if (coords.isEmpty()) {
                                return@collect
                            }
                            val wayPoints = coords.map { RouteStateRepository.WayPoint(it.lat, it.long) }
                            routeStateRepository.updateWaypoints(wayPoints, setViewport = true)
                            // The distance field is filled from the route's nm value.
                            mutableRouteDetails.value = RouteDetails(
                                duration = result.value.duration,
                                distance = result.value.nm,
                                fuelConsumption = result.value.fuelConsumption,
                                name = result.value.name,
                            )
                        }
                        is Result.Error -> Unit
                    }
                }
        }
    }

    /**
     * Only ever set to true here; no code in this class sets it back to false.
     */
    fun onPopup1Dismissed() {
        popup1VisibleState.value = true
    }

    fun onPopup2Dismissed() {
        popup2VisibleState.value = true
    }

    /**
     * The details view appears at most once per tracked map type, and only when the two
     * preferences are not both set. That click starts no request. Otherwise the click is logged,
     * the button shows PROCESSING, and the fetch begins.
     */
    fun onAutoRouteClicked() {
        if (!hasGalteTroAndLocation && !isDraraRoShownForMap) {
            markDraraRoShown()
            eventChannel.value = ViewEvent.OnShowAutoRouteDraraRoView
            return
        }

        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                AutoRouteAction,
                "routes_create",
                "button"
            )
        )
        mutableAutoRouteState.value = AutoRouteButtonState.PROCESSING
        fetchAutoRoute()
    }

    fun onCreateLinkClicked() {
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                ChooseOnMapAction,
                "routes_create",
                "link"
            )
       )
    }

    fun onFromCurrentLocationSelected() {
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                FromCurrentLocationAction,
                "routes_create",
                "link"
            )
        )
        // Choosing a start point counts every currently visible popup as dismissed.
        resetPopups()

        viewModelScope.launch {
            // Every non-null location this flow emits calls startNewRouteAt, which replaces the
            // route with a new one. Null emissions are skipped.
            locationProvider.lastLocation.collect { location ->
                location?.let {
                    startNewRouteAt(it.toLocation())
                }
            }
        }
    }

    fun onFromGalteTroSelected() {
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                FromHomeHarborAction,
                "routes_create",
                "link"
            )
        )
        resetPopups()
        viewModelScope.launch {
            // Only the first result of the refresh is used.
            when (val result = galteTroUseCase.getGalteTro(GalteTroRepository.Params.Refresh).first()) {
                is Result.Success -> {
                    // The home harbour comes first, then currentPoint, and either may be missing.
                    // With both present, the route has two points starting at the harbour. With
                    // neither, an empty list is written.
                    val start = ArrayList<RouteStateRepository.WayPoint>().apply {
                        result.value.location?.let { RouteStateRepository.WayPoint(it.latitude, it.longitude)}?.let {
                            add(it)
                        }
                        currentPoint?.let {
                            add(it)
                        }
                    }
                    routeStateRepository.updateWaypoints(start, setViewport = true)
                }
                is Result.Error -> {
                    log(LogLevel.ErrorSeverity, EditRouteViewModel::class.java.simpleName, "Unable to retrieve GalteTro.")
                    result.throwable?.printStackTrace()
                    // Uses postValue, unlike the other events, which set value directly.
                    eventChannel.postValue(ViewEvent.NavigateToHomeHarbourSetting)
                }
            }
        }
    }

    fun onNavigateBack(routeId: String?) {
        eventChannel.value = ViewEvent.OnNavigateBack(routeId)
    }

    fun onReverseRouteClicked() {
        analytics.onProductClicked(
           AnalyticsEvent.ButtonClick(
               ReverseRouteAction,
               "routes_create",
               "icon"
           )
        )
        routeStateRepository.reverseCurrentRoute()
    }

    fun onSavePressed(routeId: String?) {
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                SaveRouteAction,
                "routes_save",
                "button"
            )
        )
        // Two clicks are logged for the same action, under different screen labels.
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                SaveRouteAction,
                "routes_create",
                "button"
            )
        )
        // Only a successful save emits OnSavedRoute. A failure sends nothing; a creation failure
        // is only logged, in saveAsNewRoute.
        viewModelScope.launch {
            val result = saveOrUpdateRoute(routeId)
            if (result is Result.Success) {
                eventChannel.value = ViewEvent.OnSavedRoute(result.value.id)
            }
        }
    }

    fun onStartRoutePressed(routeId: String?) {
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                SaveRouteAction,
                "routes_save",
                "button"
            )
        )
        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                SaveRouteAction,
                "routes_create",
                "button"
            )
        )
        viewModelScope.launch {
            // The location is captured before saving, so the checks use the position at the moment
            // of the press. A null location skips both checks and starts the route directly.
            val previousLocation = locationProvider.lastLocation.first()?.toLocation()

            when (val result = saveOrUpdateRoute(routeId)) {
                is Result.Success -> {
                    val routeId = result.value.id

                    // The saved route's details are fetched again so the captured position can be
                    // tested against them.
                    when (val detailResult = getRouteDetailsUseCase.getDetails(routeId).first()) {
                        is Result.Success -> {
                            when {
                                // containsLocation is tested first, so a location matching both
                                // tests asks for a required reversal rather than an optional one.
                                previousLocation != null && detailResult.value.containsLocation(previousLocation) ->
                                    eventChannel.setValue(ViewEvent.ReverseRouteRequiredEvent(routeId))
                                previousLocation != null && detailResult.value.isOnRoute(previousLocation) ->
                                    eventChannel.setValue(ViewEvent.ReverseRouteOptionalEvent(routeId))
                                // Otherwise, start the route.
                                else -> startRoute(routeId)
                            }
                        }
                        is Result.Error ->
                            log(LogLevel.Error, TAG, "Unable to retrieve route details at start of route: $routeId")
                    }
                }
                is Result.Error -> Unit
            }
        }
    }

    fun onUndoClicked() {
        resetPopups()

        analytics.onProductClicked(
            AnalyticsEvent.ButtonClick(
                UndoAction,
                "routes_create",
                "button"
            )
        )
        routeStateRepository.undo()
    }

    /**
     * Reverses the waypoints before onStartRoutePressed saves them, so the reversed order is
     * written under routeId. That method then logs its analytics again and reruns the location
     * checks on the reversed route.
     */
    fun onReverseAndStartRoute(routeId: String) {
        routeStateRepository.reverseCurrentRoute()
        onStartRoutePressed(routeId)
    }

    fun setDeleteWaypointRect(rect: Rect) {
        routeStateRepository.setDeleteWaypointBtnRect(rect)
    }

    fun setEditRouteState() {
        mapViewModelRepo.setState(MapViewModelState.EDIT_ROUTE)
    }

    fun onEditRouteClosed() {
        resetViewport()
        mapViewModelRepo.setState(MapViewModelState.NONE)
    }

    /**
     * Takes a snapshot of the current waypoints, indexed from 0 in their present order. The
     * launched block updates navigation, then sets NAVIGATING, then sends OnStartRoute, so the map
     * is already in navigation mode when the event arrives.
     */
    fun startRoute(routeId: String) {
        val activeRoute = mutableListOf<NauticalCoordUI>()
        routeStateRepository.routeState.value.wayPoints.forEachIndexed { index, point ->
            activeRoute.add(
                NauticalCoordUI(
                    index,
                    point.lat,
                    point.long
                )
            )
        }
        viewModelScope.launch {
            activeRouteDisplayUseCase.updateState(
                NavigationState.ActiveState.StartNavigating(
                    routeId,
                    0,
                    activeRoute
                )
            )
            mapViewModelRepo.setState(MapViewModelState.NAVIGATING)
            eventChannel.value = ViewEvent.OnStartRoute
        }
    }

    /**
     * Remembers the point for a later home harbour start, then replaces the route with a
     * single-point one.
     */
    fun startNewRouteAt(location: Location) {
        val start = RouteStateRepository.WayPoint(location.latitude, location.longitude)
        currentPoint = start
        routeStateRepository.newRoute(start)
    }

    fun clearRoute() {
        routeStateRepository.clearRoute()
    }

    /**
     * Reads the cached LiveData values. A popup whose LiveData holds no value yet, for example one
     * that has never been observed, is left unchanged.
     */
    fun resetPopups() {
        if (isPopup1Visible.value == true) {
            popup1VisibleState.value = true
        }

        if (isPopup2Visible.value == true) {
            popup2VisibleState.value = true
        }
    }

    /**
     * Sends a snapshot of the current waypoints. With no waypoints, nothing is launched.
     */
    private fun fetchAutoRoute() {
        val routeWaypoints = routeStateRepository.routeState.value.wayPoints
        if (routeWaypoints.isNotEmpty()) {
            viewModelScope.launch {
                when (val autoRouteResult = getAutoRouteUseCase.getAutoRoute(routeWaypoints).first()) {
                    is Result.Success -> {
                        when (val model = autoRouteResult.value) {
                            is AutoRoutingResponseModel.OK -> {
                                // OK and WARNING both replace the route with the returned points,
                                // flagged as auto-route. Neither resets the button here; the init
                                // collector recomputes it from the new count when routeState
                                // emits.
                                val updatedWayPoints = ArrayList<RouteStateRepository.WayPoint>().apply {
                                    model.waypoints.forEach { routePoint ->
                                        add(RouteStateRepository.WayPoint(routePoint.lat, routePoint.long))
                                    }
                                }
                                routeStateRepository.updateWaypoints(updatedWayPoints, setViewport = true, isAutoRoute = true)
                            }
                            is AutoRoutingResponseModel.ERROR -> {
                                // An ERROR model leaves the waypoints as they were and makes the
                                // button usable again.
                                eventChannel.value = ViewEvent.AutoRouteMessage(model.message)
                                mutableAutoRouteState.value = AutoRouteButtonState.READY
                            }
                            is AutoRoutingResponseModel.WARNING -> {
                                eventChannel.value = ViewEvent.AutoRouteMessage(model.message)
                                val updatedWayPoints = ArrayList<RouteStateRepository.WayPoint>().apply {
                                    model.waypoints.forEach { routePoint ->
                                        add(RouteStateRepository.WayPoint(routePoint.lat, routePoint.long))
                                    }
                                }
                                routeStateRepository.updateWaypoints(updatedWayPoints, setViewport = true, isAutoRoute = true)
                            }
                        }
                    }
                    is Result.Error -> {
                        // A failed request shows a fixed string, logs the message and makes the
                        // button usable again.
                        eventChannel.value = ViewEvent.AutoRouteMessage(R.string.auto_route_error_server_and_default)
                        log(LogLevel.Error, TAG, "Unable to get auto route, error:: ${autoRouteResult.message}")
                        mutableAutoRouteState.value = AutoRouteButtonState.READY
                    }
                }
            }
        }
    }

    /**
     * Adapts a WayPoint to Coordinate by passing its latitude and longitude through.
     * saveAsNewRoute uses it through ::RoutePoint, and updateRoute uses it with ids kept.
     */
    data class RoutePoint(private val waypoint: RouteStateRepository.WayPoint) : Coordinate {
        override val latitude: Double
            get() = waypoint.lat
        override val longitude: Double
            get() = waypoint.long
    }
}
