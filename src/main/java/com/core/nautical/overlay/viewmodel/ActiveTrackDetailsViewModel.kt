/*
 * Holds the state behind the active track sheet and turns plotter updates, route navigation state
 * and location fixes into LiveData for the view. Plotter updates are shared eagerly with a replay
 * of one, so the timer and the trip text can read the latest update. Tracking counts as on while a
 * session id exists. The route state joins the latest plotter update with the navigation state,
 * and it drives the time label and the stop options. User actions go out as one-shot events, and
 * onCleared must be called to stop the timer and clear the scale model.
 */
package com.core.nautical.overlay.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.map.viewport.BooleanStateUseCase
import app.map.viewport.MapProjectionHelper
import app.map.viewport.ViewportFollowUseCase
import app.res.StringResources
import app.time.DurationFormatter
import app.ui.action.ActionListener
import com.core.nautical.common.Result
import com.core.nautical.deeplinking.usecase.CreateDeepLinkUseCase
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLocation
import com.core.nautical.plotter.active.ActivePlotterRepository
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.navigate.ActiveRouteProgressUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.navigate.NavigationState
import com.core.nautical.utils.SingleLiveEvent
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import prefs.MapPreferences
import java.text.DecimalFormat

/** The active track sheet: start/stop tracking, speed, COG, time, trip and route progress. */
class ActiveTrackDetailsViewModel(
    private val analytics: ActionListener,
    private val prefs: KotlinNauticalPreferences,
    mapPrefs: MapPreferences,
    mapUtilsUseCase: MapProjectionHelper,
    locationProvider: NauticalLocationProvider,
    private val scope: CoroutineScope,
    private val activePlotterUseCase: ActivePlotterUseCase,
    private val activeDisplayUseCase: ActiveRouteRepository,
    private val createDeepLinkUseCase: CreateDeepLinkUseCase,
    mapboxMapBoundsUseCase: BooleanStateUseCase,
    mapboxMapViewportUseCase: ViewportFollowUseCase,
    private val hasPostPermissionProvider: () -> Boolean,
    revCatUseCase: RevCatUseCase,
    val res: ActiveTrackResources,
) {
    /**
     * Localised strings are passed in, so this class builds its labels without a Context; the
     * short getters below only rename some of them.
     */
    data class ActiveTrackResources(
        val instruments_dashboard_lat: String, val instruments_dashboard_long: String,
        val instruments_trace_plotter_start_description: String, val instruments_overlay_stop_tracking: String,
        val instruments_overlay_stop_tracking_route_and_trace_plotter: String, val nautical_miles_abbreviated: String,
        val instruments_trace_plotter_trip_label: String, val badge_pro_user: String,
        val instruments_velocity_speed_label: String, val instruments_velocity_cog_label: String,
        val instruments_trace_plotter_time_label: String, val instruments_dashboard_trip: String,
        val instruments_dashboard_speed_knots: String, val instruments_dashboard_cog: String,
        val instruments_dashboard_time: String, val instruments_dashboard_time_to_destination: String,
        val duration_format_seconds: String, val duration_format_minutes: String,
        val duration_format: String, val eta_format: String,
    ) {
        val speed get() = instruments_velocity_speed_label
        val dashSpeed get() = instruments_dashboard_speed_knots
        val dashCog get() = instruments_dashboard_cog
        val time get() = instruments_trace_plotter_time_label
        val trip get() = instruments_trace_plotter_trip_label
        val dashTrip get() = instruments_dashboard_trip
    }

    /** Plotter progress (isLoading, currentTime) or route progress (hasActiveRoute, percent). */
    data class ProgressState(
        val isLoading: Boolean = false,
        val currentTime: Long = 0,
        val hasActiveRoute: Boolean = false,
        val percent: Int = 0,
    ) {
        /**
         * The progress bar shows while the plotter flag is set or a route is active.
         */
        val isVisible get() = isLoading || hasActiveRoute
        /**
         * With a route the route percent is shown; otherwise currentTime is used directly as the
         * percentage.
         */
        val progressPercent get() = if (hasActiveRoute) percent else currentTime.toInt()
    }

    /**
     * These are the three cases the sheet tells apart; only RouteNavigation carries the navigation
     * state, and the time text and stop options read it.
     */
    sealed class RouteNavigationState {
        object None : RouteNavigationState()
        data class PlotterOnly(val plotter: ActivePlotterRepository.ActiveUpdate) : RouteNavigationState()
        data class RouteNavigation(
            val plotter: ActivePlotterRepository.ActiveUpdate,
            val navigation: NavigationState.ActiveState,
        ) : RouteNavigationState()
    }

    data class BackgroundState(val startComponentBackground: Int) {
        val drawableRes get() = startComponentBackground
    }

    data class StartButtonState(val startIndicatorImage: Int, val startIndicatorBorder: Int) {
        val drawableRes get() = startIndicatorImage
        val expandedDrawableRes get() = startIndicatorBorder
    }

    data class TextState(val textColor: Int) {
        val textColorRes get() = textColor
    }

    data class TrackingLabelState(val collapsed: String, val expanded: String)

    /**
     * Each option carries the string resource for its button in the stop dialog.
     */
    enum class StopDialogOption(val textRes: Int) {
        STOP_PLOTTER(StringResources.instruments_stop_plotter),
        STOP_NAVIGATION(StringResources.instruments_stop_navigation_alert_button),
        STOP_BOTH(StringResources.instruments_stop_navigation_and_plotter_alert_button),
    }

    /**
     * One-shot commands for the view, sent through the events SingleLiveEvent.
     */
    interface ActiveTrackEvent {
        object ZoomToCurrentLocation : ActiveTrackEvent
        object LocateUser : ActiveTrackEvent
        object PlotterStopped : ActiveTrackEvent
        object CheckPostNotificationPermission : ActiveTrackEvent
        object CheckLocationPermission : ActiveTrackEvent
        data class ZoomCurrentScreenLocation(val zoomIn: Boolean, val steps: Int = 1) : ActiveTrackEvent
        data class ZoomAndPanScreenLocation(val location: Point) : ActiveTrackEvent
        data class ShowStopDialog(val availableOptions: List<StopDialogOption>) : ActiveTrackEvent
        data class ShareLocation(val shortLink: String) : ActiveTrackEvent
    }

    /** Progress of a track without a route: the share of the current minute since its start. */
    class NonRouteProgress {
        /**
         * Takes the whole seconds since startTime, modulo 60, scaled to 0 to 98 by integer
         * division. For example, 90,000 ms gives 90 s, then 30, then 3000 / 60 = 50.
         */
        fun calculateProgress(startTime: Long): Long = (System.currentTimeMillis() - startTime) / 1000 % 60 * 100 / 60
    }

    val nonRouteProgress = NonRouteProgress()
    val compassButtonViewModel = CompassButtonViewModel(prefs, mapboxMapBoundsUseCase, mapboxMapViewportUseCase, scope, revCatUseCase)
    val mapScaleButtonViewModel = MapScaleViewModel(mapPrefs, mapUtilsUseCase)
    val mapLocationButtonViewModel = MapLocationButtonViewModel(locationProvider)

    /**
     * With single delivery, an observer that attaches later does not replay an old zoom, dialog or
     * share event.
     */
    private val events = SingleLiveEvent<ActiveTrackEvent>()
    fun events(): LiveData<ActiveTrackEvent> = events

    /**
     * This is false until the entitlement collector reports otherwise.
     */
    val hasPremium = MutableLiveData(false)
    /**
     * Holds the last location reported by the view. Null means none is known yet, and the location
     * and share buttons act on that.
     */
    private val userLocation = MutableStateFlow<Location?>(null)
    /**
     * Null until the first drag, so the debounced flow emits nothing before the user touches the
     * sheet.
     */
    private val dragging = MutableStateFlow<Boolean?>(null)
    /**
     * Milliseconds since the track start. The timer writes it once a second, and stopTimer sets it
     * back to 0.
     */
    private val elapsed = MutableStateFlow(0L)
    private var startTime = 0L
    private var timerJob: Job? = null

    /**
     * Eager sharing with a replay of one keeps the latest update available to startTimer's
     * replayCache read and to collectors that start later.
     */
    private val updates = activePlotterUseCase.getUpdates().shareIn(scope, SharingStarted.Eagerly, 1)
    /**
     * Starts as false and becomes true while the session id is non-null.
     */
    private val isTracking = activePlotterUseCase.getSessionId().map { it != null }
        .stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * onStart emits null first, so combine can produce a state from the navigation flow before any
     * plotter update arrives.
     */
    private val routeState = combine(updates.onStart<ActivePlotterRepository.ActiveUpdate?> { emit(null) }, activeDisplayUseCase.stateFlow) { p, n ->
        routeNavigationState(p, n)
    }.stateIn(scope, SharingStarted.Eagerly, RouteNavigationState.None)
    /**
     * Only the newest fix of each batch is kept; an empty batch is dropped.
     */
    private val locations = locationProvider.getLocationUpdates(TAG).mapNotNull { it.lastOrNull()?.toLocation() }

    init {
        scope.launch { revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.instance.name).collect(HasPremiumCollector(this@ActiveTrackDetailsViewModel)) }
        // On each session id change, an active session maps to a plotter update (waiting for one
        // if none is buffered) and no session maps to null.
        scope.launch { activePlotterUseCase.getSessionId().map { id -> id?.let { updates.first() } }.collect(TimerToggleCollector(this@ActiveTrackDetailsViewModel)) }
    }

    val zoomButtonsVisible: LiveData<Boolean> = prefs.zoomButtonsVisiblePref.toFlow().asLiveData()
    val startButtonTrackState = isTracking.map(StartButtonTrackState).asLiveData()
    val startComponentBackground = isTracking.map(StartComponentBackground).asLiveData()
    val miniStartComponentBackground = isTracking.map(MiniStartBackground).asLiveData()
    val startTrackingText = isTracking.map {
        if (it) TrackingLabelState(res.instruments_overlay_stop_tracking, res.instruments_overlay_stop_tracking)
        else TrackingLabelState(res.instruments_trace_plotter_start_description, res.instruments_trace_plotter_start_description)
    }.asLiveData()
    /**
     * transformLatest drops the work for an older fix when a newer one arrives; "--" shows until
     * the first fix.
     */
    val speedText = locations.transformLatest { speedTextFlow(this, it) }.onStart { emit("--") }.asLiveData()
    val cogText = FilterLocationFlowB(locations).transformLatest { cogText(it) }.onStart { emit("--") }.asLiveData()
    val textColor = isTracking.map(TextColor).asLiveData()
    val primaryTextColor = isTracking.map(PrimaryTextColor).asLiveData()
    val isTripVisible = isTracking.map(TripVisibility).asLiveData()
    val isExpandedTripVisible = isTracking.map(TripVisibility).asLiveData()
    val isTimeLabelVisible = routeState.map(TimeLabelVisibility).asLiveData()
    val isTimeDurationVisible = routeState.map(TimeDurationVisibility).asLiveData()
    /**
     * The label switches to time to destination only while a route is being followed.
     */
    val expandedTimeLabel = routeState.map {
        if (it is RouteNavigationState.RouteNavigation) res.instruments_dashboard_time_to_destination else res.instruments_dashboard_time
    }.asLiveData()
    /** While a route is followed: the rest of the route at the boat's current speed; otherwise the time since the start. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val timeOrRouteDistanceText = routeState.map { (it as? RouteNavigationState.RouteNavigation)?.navigation }.distinctUntilChanged().flatMapLatest { nav ->
        if (nav == null) elapsed.map { formatDuration(it) }
        else combine(ActiveRouteProgressUseCase(flowOf(nav), locations).getProgress(), locations) { progress, location ->
            if (location.speed > 0) DurationFormatter.format((progress.distanceLeft / location.speed * 1000).toLong(), res.eta_format, true) else "--"
        }
    }.asLiveData()
    /**
     * Distance is known only from consolidated coordinate updates; other updates show 0.0. Meters
     * are divided by 1852 per nautical mile, so 2778 m is formatted as 1.5 followed by the
     * abbreviation.
     */
    private val tripText = updates.map {
        val meters = (it as? ActivePlotterRepository.ActiveUpdate.ActiveConsolidatedCoordinates)?.totalDistance ?: 0.0
        "${oneDecimalFormat.format(meters / 1852.0)} ${res.nautical_miles_abbreviated}"
    }
    val tripString = tripText.asLiveData()
    val extendedTripString = tripText.asLiveData()
    val latlngString = LocationTextFlow(userLocation).asLiveData()
    /**
     * With an active route, progress comes from that route and live fixes; otherwise it comes from
     * plotter updates. flatMapLatest drops the old source whenever the navigation state changes.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val progressState: LiveData<ProgressState> = activeDisplayUseCase.stateFlow.flatMapLatest { nav ->
        if (nav is NavigationState.ActiveState) ProgressStateFlow(ActiveRouteProgressUseCase(flowOf(nav), locations).getProgress())
        else ActiveTrackProgressFlow(updates, this)
    }.asLiveData()

    /**
     * Emits the drag state only after it has stayed the same for SheetSettleDelay, so a quick
     * start and stop reduce to the final value.
     */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun isDraggingActiveTrackSheetDebounced(): LiveData<Boolean> =
        dragging.filterNotNull().debounce(SheetSettleDelay).asLiveData()

    fun onStartDragging() { dragging.value = true }
    fun onStopDragging() { dragging.value = false }
    fun onUserLocationUpdate(location: Location?) { userLocation.value = location }

    /**
     * With no known location, the view is asked to check the location permission instead of
     * locating the user.
     */
    fun onLocationButtonClicked() {
        events.value = if (userLocation.value == null) ActiveTrackEvent.CheckLocationPermission else ActiveTrackEvent.LocateUser
    }

    fun onZoomInButtonClicked() { events.value = ActiveTrackEvent.ZoomCurrentScreenLocation(true) }
    fun onZoomOutButtonClicked() { events.value = ActiveTrackEvent.ZoomCurrentScreenLocation(false) }
    fun onGetStartedSetGalteTro() { events.value = ActiveTrackEvent.ZoomToCurrentLocation }

    /** Starts a track, or, while one runs, offers the stop options (with the route when navigating). */
    fun onClickedStart() {
        // The order matters: a running track always gets the stop dialog, before the notification
        // permission is checked. All three stop options are offered only while a route is
        // followed.
        events.value = when {
            isTracking.value -> ActiveTrackEvent.ShowStopDialog(
                if (routeState.value is RouteNavigationState.RouteNavigation) StopDialogOption.values().toList()
                else listOf(StopDialogOption.STOP_PLOTTER)
            )
            // A new session starts only once the notification permission check passes; the return
            // then skips setting any event.
            !hasPostPermissionProvider() -> ActiveTrackEvent.CheckPostNotificationPermission
            else -> { activePlotterUseCase.startSession(); return }
        }
    }

    /**
     * STOP_PLOTTER and STOP_BOTH end the session and emit PlotterStopped. STOP_NAVIGATION and
     * STOP_BOTH set navigation to Idle.
     */
    fun onStopDialogOptionClicked(option: StopDialogOption) {
        if (option != StopDialogOption.STOP_NAVIGATION) {
            activePlotterUseCase.endSession()
            events.value = ActiveTrackEvent.PlotterStopped
        }
        if (option != StopDialogOption.STOP_PLOTTER) activeDisplayUseCase.updateState(NavigationState.Idle)
    }

    fun onStopPlotterNotificationActionClicked() = onStopDialogOptionClicked(StopDialogOption.STOP_PLOTTER)

    fun onShareClicked() {
        // With no known location there is nothing to share, so the click is ignored.
        val location = userLocation.value ?: return
        scope.launch {
            val params = CreateDeepLinkUseCase.DeepLinkParams.Coordinates(
                name = null, lon = location.longitude, lat = location.latitude, campaign = "share_coords",
                coordinatesType = CreateDeepLinkUseCase.CoordinatesType.DROPPED_PIN,
                analytics = CreateDeepLinkUseCase.DeepLinkAnalytics("active_track", "share", "share_coords"),
            )
            // Only the first result is used; on an error or a missing short link, no event is
            // sent.
            val result = createDeepLinkUseCase.createCoordinatesLink(params).first()
            // postValue is used because the coroutine may not run on the main thread; LiveData
            // still delivers the value through setValue, so the pending flag is set.
            if (result is Result.Success) result.value.shortLink?.toString()?.let { events.postValue(ActiveTrackEvent.ShareLocation(it)) }
        }
    }

    fun copyToClipboard(context: Context, text: String) {
        // The latitude label string serves as the clip's label.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(res.instruments_dashboard_lat, text))
    }

    fun startTimer() {
        // A timer that is already running is kept, so repeated calls do not reset the start time.
        if (timerJob?.isActive == true) return
        // Counts from the start time of the replayed consolidated update when there is one;
        // otherwise it counts from now.
        startTime = (updates.replayCache.firstOrNull() as? ActivePlotterRepository.ActiveUpdate.ActiveConsolidatedCoordinates)?.startTime
            ?: System.currentTimeMillis()
        timerJob = scope.launch {
            // Elapsed time is recomputed from startTime on each tick, so drift in delay does not
            // build up.
            while (isActive) { elapsed.value = System.currentTimeMillis() - startTime; delay(1000) }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        // Resetting to 0 makes the time text show a zero duration instead of the last count.
        elapsed.value = 0
    }

    /**
     * Picks the format by size. 45,000 ms is 45 s and uses the seconds format, 125,000 ms uses the
     * minutes format, and 3600 s or more uses the full format.
     */
    private fun formatDuration(millis: Long): String {
        val s = millis / 1000
        return DurationFormatter.format(millis, when {
            s < 60 -> res.duration_format_seconds
            s < 3600 -> res.duration_format_minutes
            else -> res.duration_format
        }, false)
    }

    /**
     * The owner must call this; the timer job would otherwise keep running in the shared scope.
     */
    fun onCleared() {
        stopTimer()
        mapScaleButtonViewModel.onCleared()
    }

    companion object {
        private const val TAG = "ActiveTrackDetailsViewModel"
        /**
         * JvmField exposes the formatter to Java as a plain static field.
         */
        @JvmField
        val oneDecimalFormat = DecimalFormat("0.0")
    }
}
