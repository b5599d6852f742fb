/*
 * Turns the active-route repository's navigation state and the latest user location into values
 * for a navigation panel: bearing text, course-offset text, a turn arrow, and flags for the
 * previous and next waypoint buttons. A collector started in init watches the state flow. For each
 * state it updates the map view state and starts or stops a waypoint-tracking job. That job passes
 * active states and non-null locations to the target-waypoint use case and writes each result back
 * to the repository. User actions (start, stop, step waypoints) also write to the repository, so
 * the derived values follow from that one state flow plus the shared location field, which only
 * onUserLocationUpdate changes.
 */
package com.core.nautical.overlay.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.map.viewport.MapViewModelStateRepo
import app.route.core.VincentyCalculator
import app.util.CoordinateFormatter
import app.util.LogLevel
import app.util.log
import com.core.nautical.common.Result
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.route.map.usecase.GetFlowRouteWaypointFlowUseCase
import com.core.nautical.route.map.usecase.GetMapRouteCoordsUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.NavigationState
import com.core.nautical.route.navigate.NavigationState.ActiveState
import com.core.nautical.route.navigate.NavigationState.ActiveState.NoMoreWaypoints
import com.core.nautical.route.navigate.NavigationState.ActiveState.StartNavigating
import com.core.nautical.route.navigate.NavigationState.ActiveState.UpdateCurrentWaypoint
import com.core.nautical.utils.RouteCourseDelegate
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The coroutine scope is injected, so the init collector and the popup timer live as long as that
 * scope; onClear only cancels the tracking job.
 */
class NavigationDetailsViewModel(
    private val viewModelScope: CoroutineScope,
    private val useCase: GetMapRouteCoordsUseCase,
    internal val activeDisplayUseCase: ActiveRouteRepository,
    private val activePlotterUseCase: ActivePlotterUseCase,
    private val res: NavigationDetailsResources,
    private val mapboxMapViewModelStateRepository: MapViewModelStateRepo
) {

    /**
     * Supplies the direction and angle used by the offset text and the turn arrow.
     */
    private val courseDelegate = RouteCourseDelegate()

    /**
     * The click handlers read its current value; until a state has been emitted that value is null
     * and those handlers do nothing.
     */
    val routeDisplayState: LiveData<NavigationState> =
        activeDisplayUseCase.getStateFlow().asLiveData()

    // Derived booleans from the current state
    val hasActiveNavigation: LiveData<Boolean> = routeDisplayState.map {
        // Every ActiveState subclass (StartNavigating, UpdateCurrentWaypoint, NoMoreWaypoints)
        // counts as active, and Idle gives false.
        it is ActiveState
    }

    // Single-shot UI events (go to route details, confirm dialog, etc.)
    private val events = SingleLiveEvent<NavigationEvent>()
    /**
     * Exposed read-only so that only this class can push events.
     */
    fun events(): LiveData<NavigationEvent> = events

    /**
     * Set to true and back to false by the timed job in onShowRouteCompletedPopup, and cleared
     * early by onHideRouteCompletedPopup.
     */
    private val _showRouteCompletedPopup = MutableLiveData(false)
    val showRouteCompletedPopup: LiveData<Boolean> = _showRouteCompletedPopup
    /**
     * Kept so that a new show or a hide can cancel a pending timer before it flips the flag.
     */
    private var routeCompletedAnimationJob: Job? = null
    /**
     * Non-null while tracking runs; startWaypointTracking checks it so repeated active states
     * don't launch a second collector.
     */
    private var trackWaypointJob: Job? = null

    /**
     * Starts as null, so the derived waypoint info has no bearing until the first location fix
     * arrives.
     */
    private val location = MutableLiveData<Location?>(null)
    /**
     * combine emits only after both sources have emitted once, then recomputes on every change to
     * either the state or the location.
     */
    private val currentWaypointInfo: Flow<WaypointInfo?> =
        combine(
            routeDisplayState
                .asFlow()
                .flatMapMerge {
                    // Non-active states become null so the combine block can tell that no
                    // navigation is running.
                    if (it is ActiveState) flowOf(it) else flowOf(null)
                },
            location.asFlow()
        ) { activeNav, location ->
            when {
                activeNav == null -> null
                // Without a fix, the index is still published and the bearing is left null.
                location == null -> WaypointInfo(activeNav.waypointIdx, null)
                else -> {
                    // Relies on waypointIdx being a valid index into waypoints.
                    val activeWaypoint = activeNav.waypoints[activeNav.waypointIdx]
                    // The bearing is the initial bearing of the Vincenty inverse solution from the
                    // user to the target waypoint.
                    val bearing = calculateBearing(location, activeWaypoint.toLocation())
                    val offsetBearing = courseDelegate.computeCourse(location, activeWaypoint.toLocation())
                    WaypointInfo(activeNav.waypointIdx, WaypointBearing(bearing, offsetBearing))
                }
            }
        }

    /**
     * Shows "000°" both when no bearing is known and when the delegate reports AHEAD.
     */
    val offsetDegrees: LiveData<String> =
        currentWaypointInfo
            .distinctUntilChanged()
            .asLiveData()
            .map { waypointInfo ->
                val offset = waypointInfo?.bearing?.offset
                    ?.run { if (direction == RouteCourseDelegate.Course.Direction.AHEAD) null else this }

                offset?.let { CoordinateFormatter.formatBearing(it.angle) } ?: "000°"
            }

    /**
     * Falls back to an empty string, unlike offsetDegrees, when there is no navigation or no fix.
     */
    val bearingDegrees: LiveData<String> =
        currentWaypointInfo
            .distinctUntilChanged()
            .asLiveData()
            .map { waypointInfo ->
                waypointInfo?.bearing?.let { CoordinateFormatter.formatBearing(it.bearing) } ?: ""
            }

    // Booleans for enabling/disabling UI nav buttons
    val hasPreviousWaypoint: LiveData<Boolean> =
        routeDisplayState
            .asFlow()
            .map {
                // At index 0, previousOrNull looks up index -1 and gets null, so the button is off
                // on the first waypoint.
                when (it) {
                    is ActiveState -> previousOrNull(it) != null
                    else -> false
                }
            }.asLiveData()

    val hasNextWaypoint: LiveData<Boolean> =
        routeDisplayState
            .asFlow()
            .map {
                // With 5 waypoints at index 4, nextOrNull looks up index 5 and gets null, so the
                // button is disabled on the last waypoint.
                when (it) {
                    is ActiveState -> nextOrNull(it) != null
                    else -> false
                }
            }.asLiveData()

    /**
     * Null when no bearing is known; otherwise the offset is mapped to one of the arrow bands in
     * toBearingArrow.
     */
    val offsetDirectionArrow: LiveData<BearingArrow?> =
        currentWaypointInfo
            .distinctUntilChanged()
            .asLiveData()
            .map { waypointInfo ->
                waypointInfo?.bearing?.let {
                    toBearingArrow(it.offset.direction, it.offset.angle)
                }
            }

    init {
        // Each state both toggles the tracking job and sets the map view state.
        viewModelScope.launch {
            activeDisplayUseCase.getStateFlow()
                .collect { state ->
                    if (state is ActiveState) {
                        // Repeated active states are harmless, because startWaypointTracking
                        // returns early while a job exists.
                        startWaypointTracking()
                    } else {
                        stopWaypointTracking()
                    }

                    when (state) {
                        is ActiveState.StartNavigating -> {
                            broadcastRouteStart()
                        }

                        is ActiveState.UpdateCurrentWaypoint -> {
                            broadcastCurrentWaypointSelect()
                        }

                        is ActiveState.NoMoreWaypoints -> {
                            // For the map, NoMoreWaypoints is handled like Idle even though it is
                            // still an ActiveState, so tracking stays on.
                            broadcastStopNavigation()
                        }

                        NavigationState.Idle -> {
                            broadcastStopNavigation()
                        }
                    }
                }
        }
    }

    /**
     * Uses the same map state as a route start.
     */
    internal fun broadcastCurrentWaypointSelect() {
        mapboxMapViewModelStateRepository.setState(MapViewModelState.NAVIGATING)
    }

    internal fun broadcastRouteStart() {
        mapboxMapViewModelStateRepository.setState(MapViewModelState.NAVIGATING)
    }

    internal fun broadcastStopNavigation() {
        mapboxMapViewModelStateRepository.setState(MapViewModelState.NONE)
    }

    /**
     * Creates a new VincentyCalculator on each call and takes the bearing of the inverse solution
     * from the current position to the destination.
     */
    private fun calculateBearing(
        location: Location,
        destinationLocation: Location
    ) = VincentyCalculator().inverse(
        location.latitude, location.longitude,
        destinationLocation.latitude, destinationLocation.longitude
    ).getBearing()

    /**
     * Only builds the candidate state and leaves the repository alone; routeId and the waypoint
     * list are kept, and the index moves up by one.
     */
    internal fun nextOrNull(active: ActiveState): UpdateCurrentWaypoint? {
        // getOrNull turns an index past the end into a null result instead of an exception.
        active.waypoints.getOrNull(active.waypointIdx + 1) ?: return null
        return UpdateCurrentWaypoint(active.routeId, active.waypointIdx + 1, active.waypoints)
    }

    /**
     * At index 0 this looks up -1, which getOrNull answers with null.
     */
    internal fun previousOrNull(active: ActiveState): UpdateCurrentWaypoint? {
        active.waypoints.getOrNull(active.waypointIdx - 1) ?: return null
        return UpdateCurrentWaypoint(active.routeId, active.waypointIdx - 1, active.waypoints)
    }

    /**
     * Sends a one-shot event; the timed flag changes only through onShowRouteCompletedPopup.
     */
    internal fun showRouteCompletedPopup() {
        events.value = NavigationEvent.ShowRouteCompletedPopup
    }

    internal fun startWaypointTracking() {
        if (trackWaypointJob == null) {
            // The use case receives only active states and only non-null locations, each with
            // consecutive duplicates removed.
            trackWaypointJob = viewModelScope.launch {
                val classAlias = NavigationDetailsViewModel::class.java.simpleName
                val getTargetWaypointUseCase = GetFlowRouteWaypointFlowUseCase()
                val stateFlow =
                    getTargetWaypointUseCase.getTargetWaypointFlow(
                        activeDisplayUseCase.getStateFlow()
                            .mapNotNull { state -> state as? ActiveState }
                            .distinctUntilChanged(),
                        location.asFlow().filterNotNull().distinctUntilChanged()
                    )

                // Results are written back to the repository, which re-emits them to the init
                // collector and to this job's own state input.
                stateFlow.collect { activeNav ->
                    log(
                        LogLevel.Info,
                        classAlias,
                        "Got new Boat waypoint trigger for routeId: ${activeNav.routeId}, idx: ${activeNav.waypointIdx}"
                    )

                    if (activeNav is NoMoreWaypoints) {
                        log(
                            LogLevel.Info,
                            classAlias,
                            "No more waypoints for routeId: ${activeNav.routeId}, last idx: ${activeNav.waypointIdx}"
                        )
                        // Ending a route goes through Idle, which makes the init collector stop
                        // this job and set the map state to NONE.
                        activeDisplayUseCase.updateState(NavigationState.Idle)
                        showRouteCompletedPopup()
                    } else if (activeNav is StartNavigating) {
                        // StartNavigating and UpdateCurrentWaypoint results are stored unchanged.
                        activeDisplayUseCase.updateState(activeNav)
                    } else if (activeNav is UpdateCurrentWaypoint) {
                        activeDisplayUseCase.updateState(activeNav)
                    }
                }
            }
        }
    }

    /**
     * Clearing the field lets the next active state start a fresh job. With no job running, it
     * only resets the field.
     */
    internal fun stopWaypointTracking() {
        trackWaypointJob?.cancel()
        trackWaypointJob = null
    }

    /**
     * The arrow bands are: above 25 hard, above 6 moderate, above 0.5 slight, otherwise straight.
     * For example, PORT at 7 gives ModeratePort and STARBOARD at 0.5 gives Straight.
     */
    private fun toBearingArrow(
        direction: RouteCourseDelegate.Course.Direction,
        angle: Float
    ): BearingArrow =
        when (direction) {
            RouteCourseDelegate.Course.Direction.STARBOARD -> {
                when {
                    angle > 25 -> BearingArrow.Starboard.HardStarboard
                    angle > 6 -> BearingArrow.Starboard.ModerateStarboard
                    angle > 0.5 -> BearingArrow.Starboard.SlightStarboard
                    else -> BearingArrow.Straight
                }
            }

            RouteCourseDelegate.Course.Direction.PORT -> {
                when {
                    angle > 25 -> BearingArrow.Port.HardPort
                    angle > 6 -> BearingArrow.Port.ModeratePort
                    angle > 0.5 -> BearingArrow.Port.SlightPort
                    else -> BearingArrow.Straight
                }
            }

            RouteCourseDelegate.Course.Direction.AHEAD -> BearingArrow.Straight
        }

    /**
     * Cancels only the tracking job; the init collector and the popup timer end with the injected
     * scope.
     */
    fun onCleared() {
        stopWaypointTracking()
    }

    fun onClickedActiveNavigation() {
        // Reads the last value held; when there is none, no event is sent.
        val currentState = routeDisplayState.value

        if (currentState != null && currentState is ActiveState) {
            events.value = NavigationEvent.GoToRouteDetails(currentState.routeId)
        }
    }

    fun onHideRouteCompletedPopup() {
        routeCompletedAnimationJob?.cancel()
        _showRouteCompletedPopup.value = false
    }

    /**
     * Does nothing without an active state or when already on the last waypoint.
     */
    fun onNextWaypoint() {
        (routeDisplayState.value as? ActiveState)?.let { nextOrNull(it) }?.let { next ->
            activeDisplayUseCase.updateState(next)
        }
    }

    /**
     * Does nothing without an active state or when already on the first waypoint.
     */
    fun onPreviousWaypoint() {
        (routeDisplayState.value as? ActiveState)?.let { previousOrNull(it) }?.let { next ->
            activeDisplayUseCase.updateState(next)
        }
    }

    // Shows the route-completed popup for five seconds
    fun onShowRouteCompletedPopup() {
        // Cancelling first restarts the five-second window if the popup is shown again while it is
        // still visible.
        routeCompletedAnimationJob?.cancel()
        routeCompletedAnimationJob =
            viewModelScope.launch {
                _showRouteCompletedPopup.value = true
                delay(5000)
                _showRouteCompletedPopup.value = false
            }
    }

    /**
     * waypointIdx is passed on unchecked, so it must index into the fetched coordinates, because
     * currentWaypointInfo indexes with it.
     */
    fun onStartNavigation(
        routeId: String,
        waypointIdx: Int = 0,
    ) {
        viewModelScope.launch {
            val classAlias = NavigationDetailsViewModel::class.java.simpleName
            // Only the first emission of the route coordinates is used.
            val canStart = useCase.getRouteCoords(routeId).first()

            if (canStart is Result.Success) {
                // An empty route would leave no waypoint to index, so it is logged and the state
                // is left unchanged.
                if (canStart.value.coordinates.isNotEmpty()) {
                    activeDisplayUseCase.updateState(
                        StartNavigating(routeId, waypointIdx, canStart.value.coordinates)
                    )
                    activePlotterUseCase.getActivePlotterIdSnapshot()
                } else {
                    log(
                        LogLevel.Error,
                        classAlias,
                        "Tried to start route with no waypoints, routeId: $routeId"
                    )
                }
            } else if (canStart is Result.Error) {
                log(
                    LogLevel.Error,
                    classAlias,
                    "Unable to retrieve route data when starting navigation: ${canStart.message}"
                )
                // A stack trace is printed only when the error carries a throwable.
                canStart.throwable?.printStackTrace()
            }
        }
    }

    /**
     * Closing from the UI asks the user to confirm first, while Other stops at once.
     */
    fun onStopNavigation(reason: StopNavigationReason) {
        when (reason) {
            StopNavigationReason.BackPress,
            StopNavigationReason.NavBarClose -> {
                events.value = NavigationEvent.ConfirmStopNavigation
            }

            StopNavigationReason.Other -> {
                onStopNavigationConfirmed()
            }
        }
    }

    // Called when user confirms stop navigation
    fun onStopNavigationConfirmed() {
        // Idle makes the init collector stop tracking and set the map state to NONE.
        activeDisplayUseCase.updateState(NavigationState.Idle)
    }

    fun onUserLocationUpdate(location: Location?) {
        // A null value drops the bearing but keeps the index; the tracking job filters out nulls,
        // so it keeps its last fix.
        this.location.value = location
    }

    // Events the view subscribes to
    sealed class NavigationEvent {
        data class GoToRouteDetails(val routeId: String) : NavigationEvent()
        object ConfirmStopNavigation : NavigationEvent()
        object ShowRouteCompletedPopup : NavigationEvent()
    }

    enum class StopNavigationReason {
        BackPress, NavBarClose, Other
    }

    /**
     * bearing comes from the Vincenty calculation, and offset is the course delegate's direction
     * and angle.
     */
    data class WaypointBearing(
        val bearing: Float,
        val offset: RouteCourseDelegate.Course
    )

    /**
     * Data-class equality lets distinctUntilChanged skip identical recomputations; bearing is null
     * when the location is unknown.
     */
    data class WaypointInfo(
        val index: Int,
        val bearing: WaypointBearing?
    )

    data class NavigationDetailsResources(
        val keepCourse: String,
        val turnStarboard: String,
        val turnPort: String
    )
}

/**
 * Returns the repository's stateFlow, which both the init collector and the tracking job subscribe
 * to.
 */
private fun ActiveRouteRepository.getStateFlow() = stateFlow
private fun com.core.nautical.route.map.usecase.GetMapRouteCoordsUseCase.getRouteCoords(routeId: String) = get(routeId)
private fun ActivePlotterUseCase.getActivePlotterIdSnapshot() = getSessionId()
/**
 * Exposes RouteMapCoords.coords under the name coordinates, which onStartNavigation checks and
 * passes on.
 */
private val coords.RouteMapCoords.coordinates get() = coords
