/*
 * Builds the map screen's state from a set of feature view models and use cases, and exposes it as
 * three state flows (annotations, symbol layers and line layers) plus a single-live-event stream
 * of command lists that the map view acts on. The init block launches long-running collectors on
 * the injected scope. These collectors merge each feature's output into the matching flow, react
 * to entitlement and bounds changes, and adjust the follow zoom from boat speed. Public callbacks
 * turn user and overlay actions into one-element command lists. onStop releases the feature view
 * models, and onDispose posts an empty command list.
 */
package com.core.nautical.map.viewmodel

import app.ais2.AisInteractor
import androidx.lifecycle.LiveData
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.gasstation.GetGasStationsUseCase
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.AnnotationData
import com.core.nautical.map.annotation.AnnotationType
import com.core.nautical.map.annotation.Annotations
import com.core.nautical.map.annotation.PinAnnotation
import com.core.nautical.map.annotation.toAISModelCompact
import com.core.nautical.map.annotation.toAnnotationType
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toPoint
import com.core.nautical.map.polygon.FillLayers
import com.core.nautical.map.repository.ViewportTransitionState
import com.core.nautical.map.style.LineLayers
import com.core.nautical.map.style.SymbolLayers
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel
import com.core.nautical.overlay.viewmodel.BoatIconState
import com.core.nautical.overlay.viewmodel.BoatIconViewModel
import com.core.nautical.overlay.viewmodel.CompassButtonViewModel
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import com.core.nautical.weather.usecase.WindForecastsUseCase
import com.selvimex.core.android.CoreApplication
import com.google.gson.Gson
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import app.map.model.MapCenter
import app.galtetro.domain.GalteTroInteractor
import homeharbour.HomeHarbourSelectedEvent as GalteTroLocationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger
import screen.ScreenAwake
import prefs.MapPreferences
import app.util.LogLevel
import app.util.Units
import app.util.log as logWithSeverity
import app.map.viewport.BooleanStateUseCase
import app.map.viewport.LocationPrefsWriter
import app.map.viewport.MapProjectionHelper
import app.map.viewport.MapViewModelStateRepo
import app.map.viewport.ViewportFollowUseCase
import app.map.viewport.ZoomLevelRepo
import app.map.viewport.ZoomRepository
import app.map.viewport.toBoatLock
import kotlin.math.abs

/**
 * Every coroutine started here, in init or in locateUser, runs on the injected viewModelScope, so
 * its lifetime decides how long the collectors keep running.
 */
class GeneralMapViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val mapPrefs: MapPreferences,
    private val locationProvider: NauticalLocationProvider,
    private val boatIconViewModel: BoatIconViewModel,
    private val mapboxMapBoundsUseCase: BooleanStateUseCase,
    private val mapboxMapViewportUseCase: ViewportFollowUseCase,
    private val mapboxMapViewModelStateRepository: MapViewModelStateRepo,
    private val galteTroUseCase: GalteTroInteractor,
    private val getHarborsUseCase: GetHarborsMapPointsUseCase,
    private val getGasStationsUseCase: GetGasStationsUseCase,
    private val windForecastsUseCase: WindForecastsUseCase,
    private val boatVectorRes: BoatVectorFeatureViewModel.BoatVectorResources,
    private val userPOIUseCase: GetUserPOIUseCaseFlow,
    private val aisItemsUseCase: AisInteractor,
    private val viewModelScope: CoroutineScope,
    private val activePlotterUseCase: ActivePlotterUseCase,
    private val mapUtilsUseCase: MapProjectionHelper,
    private val aisCalloutResources: AISFeatureViewModel.AISCalloutResources,
    private val revCatUseCase: RevCatUseCase,
    private val manOverboardRepository: LocationPrefsWriter,
    private val tiltRepository: ZoomLevelRepo,
    private val mapZoomRepository: ZoomRepository
) : MapLayerLifecycle {

    companion object {
        /**
         * Used both as the log tag and as the key passed to getLocationUpdates.
         */
        private val TAG = GeneralMapViewModel::class.java.simpleName
    }

    /**
     * The feature view models are declared before the init block, and Kotlin runs property
     * initializers and init blocks in declaration order, so they already exist when init starts
     * collecting from them.
     */
    private val savedPlacesFeatureViewModel =
        SavedPlacesFeatureViewModel(
            preferences = prefs,
            viewModelScope = viewModelScope,
            userPOIUseCase = userPOIUseCase
        )
    private val gasStationsFeatureViewModel = GasStationsFeatureViewModel(
        prefs = prefs,
        viewModelScope = viewModelScope,
        getGasStationsUseCase = getGasStationsUseCase,
        mapboxMapViewModelStateRepository = mapboxMapViewModelStateRepository
    )
    /**
     * Kept public because callers outside this class reach the AIS feature directly, and both
     * callout clicks and AIS selection here set its associated feature id.
     */
    val aisFeatureViewModel = AISFeatureViewModel(
        prefs,
        aisItemsUseCase,
        mapUtilsUseCase,
        mapZoomRepository,
        viewModelScope,
        aisCalloutResources,
        mapboxMapViewModelStateRepository
    )
    val boatVectorFeatureViewModel = BoatVectorFeatureViewModel(
        prefs,
        boatVectorRes,
        revCatUseCase
    )

    private val plotterFeatureViewModel =
        PlotterFeatureViewModel(prefs, activePlotterUseCase, revCatUseCase)
    private val harborsFeatureViewModel = HarborsFeatureViewModel(
        prefs,
        viewModelScope,
        getHarborsUseCase,
        revCatUseCase,
        mapboxMapViewModelStateRepository
    )
    private val coverageFeatureViewModel =
        CoverageFeatureViewModel(prefs, viewModelScope, revCatUseCase)

    private val windFeatureViewModel = WindFeatureViewModel(
        prefs,
        mapPrefs,
        viewModelScope,
        windForecastsUseCase,
        revCatUseCase,
        mapboxMapViewModelStateRepository
    )
    private val vanernLakeFeatureViewModel = VanernLakeFeatureViewModel(
        prefs = prefs,
        locationProvider = locationProvider,
        revCatUseCase = revCatUseCase
    )
    private val manOverboardMapViewModel =
        ManOverboardMapViewModel(
            prefs,
            viewModelScope,
            locationProvider,
            manOverboardRepository
        )

    /**
     * Each emission is a whole list of commands that replaces the previous one; every callback
     * below sends a single-element list.
     */
    private val commandEvents: SingleLiveEvent<List<Commands>> = SingleLiveEvent()
    /**
     * Each collector replaces only its own field through copy(), so values written by other
     * collectors are kept.
     */
    private val symbolLayersFlow: MutableStateFlow<SymbolLayers> =
        MutableStateFlow(SymbolLayers())
    private val lineLayersFlow: MutableStateFlow<LineLayers> = MutableStateFlow(LineLayers())
    private val annotationsFlow: MutableStateFlow<Annotations> = MutableStateFlow(Annotations())

    /**
     * Starts at 25.0, the same value zoomForSpeed returns for slow or unknown speeds. A first fix
     * at 5 knots therefore sends no command, while one at 15 knots changes it to 30.0 and sends
     * one.
     */
    private var followZoom: Double = 25.0

    init {
        // Setup Bounds Flow
        viewModelScope.launch {
            // Only a true emission triggers a refresh; leaving bounds does nothing here.
            mapboxMapBoundsUseCase.state.collect { inBounds ->
                if (inBounds) {
                    refreshBoatLock()
                }
            }
        }
        viewModelScope.launch {
            // Collecting with no action only keeps the fetch flow running for as long as the scope
            // lives.
            revCatUseCase.fetchCurrentResultFlow().collect()
        }
        viewModelScope.launch {
            // Losing Pro while the viewport follows the boat drops it back to IDLE; gaining Pro
            // does not start following here.
            revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.instance.name).collect { hasPro ->
                if (!hasPro) {
                    if (mapboxMapViewportUseCase.isFollowing()) {
                        // Stop following if we are no longer Pro.
                        mapboxMapViewportUseCase.setState(ViewportTransitionState.IDLE)
                    }
                }
            }
        }

        // Setup GalteTro pin
        viewModelScope.launch {
            // On success the pin position is read from the stored preferences, not from the result
            // payload.
            galteTroUseCase.getGalteTro(GalteTroRepository.Params.CachedOnly).collect {
                when (it) {
                    is Result.Success -> {
                        val latitude = prefs.galteTroLatitude.get()
                        val longitude = prefs.galteTroLongitude.get()

                        val galteTroPin = PinAnnotation.GalteTro(
                            android.location.Location("").apply {
                                this.longitude = longitude
                                this.latitude = latitude
                            },
                            AnnotationData.GalteTroPin(longitude, latitude)
                        )

                        // Replaces only the GalteTro pin and keeps the dropped, AIS and
                        // man-overboard entries.
                        annotationsFlow.value = annotationsFlow.value.copy(
                            galteTroPin = galteTroPin
                        )
                    }
                    is Result.Error -> {
                        // On error the pin is left as it was; other Result variants are ignored.
                        logWithSeverity(LogLevel.Error, GeneralMapViewModel::class.java.simpleName, "Unable to retrieve GalteTro.")
                        it.throwable?.printStackTrace()
                    }
                    else -> {

                    }
                }
            }
        }

        // Setup Saved Places Flow
        viewModelScope.launch {
            savedPlacesFeatureViewModel.getSavedPlaces().collect { newPlaces ->
                symbolLayersFlow.value = symbolLayersFlow.value.copy(
                    savedPlacesLayer = newPlaces
                )
            }
        }

        viewModelScope.launch {
            // Inside launch, cancel() cancels this coroutine alone, so the warning command is sent
            // at most once and collection stops once the warning has been read.
            vanernLakeFeatureViewModel.warningState.collect {
                when(it) {
                    VanernWarningState.ShowNow -> {
                        commandEvents.setValue(listOf(Commands.External.DisplayVanernWarning))
                        cancel()
                    }
                    VanernWarningState.AlreadyRead -> {
                        cancel()
                    }
                    else -> {

                    }
                }
            }
        }

        // Set Up Plotter Line Data
        viewModelScope.launch {
            // Each plotter layer emission replaces only plotterLayer in the line layers.
            plotterFeatureViewModel.plotterLayer.collect { plotterLayer ->
                lineLayersFlow.value = lineLayersFlow.value.copy(
                    plotterLayer = plotterLayer
                )
            }
        }

        // Set up AIS callout
        viewModelScope.launch {
            // The AIS callout and vector arrive together and are stored as one annotation field.
            aisFeatureViewModel.calloutFlow.collect {
                annotationsFlow.value = annotationsFlow.value.copy(
                    aisCalloutAndVector = it
                )
            }
        }

        // Set up Man Overboard pin
        viewModelScope.launch {
            // The emitted value, which may be null, becomes the man-overboard pin as it is.
            manOverboardMapViewModel.manOverboardLocationFlow.collect {
                annotationsFlow.value = annotationsFlow.value.copy(
                    manOverboardPin = it
                )
            }
        }

        // Set up keep-screen-awake update
        viewModelScope.launch {
            // On while the entitlement is active and the map settings' switch is on.
            revCatUseCase.isEntitlementActiveFlow(EntitlementType.MapHydrographica.instance.name).combine(prefs.boolPrefDd.toFlow()) { active, on -> active && on }.collect {
                // combine emits only after both sources have emitted, and again whenever either
                // changes.
                setKeepScreenAwake(it)
            }
        }

        // Setup Zoom when speeding.
        viewModelScope.launch {
            // Speed-based zoom applies only in FOLLOW_WITH_ROTATION_AND_PITCH; in other viewport
            // states, updates are read and discarded.
            locationProvider.getLocationUpdates(TAG)
                .collect {
                    if (mapboxMapViewportUseCase.state.value == ViewportTransitionState.FOLLOW_WITH_ROTATION_AND_PITCH) {
                        // Uses the first location of each batch. A missing speed skips that batch,
                        // and meters per second are converted to knots before the lookup.
                        val currentSpeed = Units.metersPerSecondToKnots(it.first().speed?:return@collect)
                        val newZoom = zoomForSpeed(currentSpeed, tiltRepository.zoomLevel.value)
                        // A zoom command is sent only when the computed zoom differs from the last
                        // one applied. The repository zoom and followZoom are updated together
                        // before the pitch-follow command is re-sent.
                        if (newZoom != followZoom) {
                            tiltRepository.setZoomLevel(newZoom)
                            followZoom = newZoom
                            commandEvents.setValue(listOf(Commands.BoatLock.Follow.HeadUpFollowWithPitch))
                        }
                    }
                }
        }
    }

    /**
     * Converts the current viewport state into a boat-lock command. Only Follow variants are
     * wrapped in Refresh and sent; any other lock sends nothing.
     */
    fun refreshBoatLock() {
        val lock = mapboxMapViewportUseCase.state.value.toBoatLock()
        if (lock is Commands.BoatLock.Follow) {
            commandEvents.setValue(listOf(Commands.BoatLock.Refresh(lock)))
        }
    }

    /**
     * Toggles the keep-awake bit in the stored screen flags and writes back only when the result
     * changed, so repeated identical emissions do not rewrite the preference.
     */
    private fun setKeepScreenAwake(keepAwake: Boolean) {
        val flags = mapPrefs.screenFlags
        val newFlags = ScreenAwake.withKeepAwake(flags, keepAwake)
        if (newFlags != flags) {
            mapPrefs.screenFlags = newFlags
        }
    }

    // region Flows
    fun getAnnotations(): StateFlow<Annotations> {
        // Returns the mutable flow typed as read-only, so only this class can change annotations.
        return annotationsFlow
    }

    fun getBoatIconState(): LiveData<BoatIconState> = boatIconViewModel.boatIconState

    fun getFillLayers(): StateFlow<FillLayers> = coverageFeatureViewModel.fillLayers

    fun getGasStationsFeatureViewModel(): GasStationsFeatureViewModel =
        gasStationsFeatureViewModel

    fun getHarborsFeatureViewModel(): HarborsFeatureViewModel = harborsFeatureViewModel

    fun getLineLayers(): StateFlow<LineLayers> = lineLayersFlow

    fun getSymbolLayers(): StateFlow<SymbolLayers> = symbolLayersFlow

    fun getWindFeatureViewModel() = windFeatureViewModel

    // Commands
    fun getCommands(): LiveData<List<Commands>> = commandEvents
    // endregions

    fun onAisCalloutClicked(aisData: AISCalloutAnnotation) {
        // Builds a compact AIS model from the clicked callout and sends it as an interaction
        // command.
        commandEvents.value = listOf(Commands.Interaction.OnAISCalloutClicked(aisData.toAISModelCompact(), false))
    }

    fun onAisItemClicked(command: Commands.Interaction.OnAISItemClicked) {
        // The associated feature id is set only when present, but the command is forwarded in
        // either case.
        command.data.data.associatedFeatureId?.let {
            aisFeatureViewModel.setAssociatedFeatureId(it)
        }
        commandEvents.value = listOf(command)
    }

    fun onCompassButtonEvent(event: CompassButtonViewModel.CompassButtonEvent) {
        // FOLLOW and HEAD_UP both map to HeadUpFollow.
        when (event.newButtonType) {
            CompassButtonViewModel.CompassButtonType.NONE -> commandEvents.value =
                listOf(Commands.BoatLock.Disable)
            CompassButtonViewModel.CompassButtonType.FOLLOW -> commandEvents.value =
                listOf(Commands.BoatLock.Follow.HeadUpFollow)
            CompassButtonViewModel.CompassButtonType.NORTH_UP -> commandEvents.value =
                listOf(Commands.BoatLock.NorthUp)
            CompassButtonViewModel.CompassButtonType.NORTH_UP_AND_FOLLOW -> commandEvents.value =
                listOf(Commands.BoatLock.Follow.NorthUpFollow)
            CompassButtonViewModel.CompassButtonType.HEAD_UP -> commandEvents.value =
                listOf(Commands.BoatLock.Follow.HeadUpFollow)
            CompassButtonViewModel.CompassButtonType.HEAD_UP_AND_PITCH -> commandEvents.value =
                listOf(Commands.BoatLock.Follow.HeadUpFollowWithPitch)
        }
    }

    /**
     * Always passes the new center to the wind feature. Without Pro nothing else happens. In
     * bounds, the viewport switches to FOLLOW if it is not already following, then the lock is
     * refreshed. Out of bounds, a pitch reset is sent.
     */
    fun onMapCenterChanged(center: MapCenter) {
        windFeatureViewModel.updateCenter(center)

        val inBounds = mapboxMapBoundsUseCase.state.value
        val isFollowing = mapboxMapViewportUseCase.isFollowing()
        val hasPro = revCatUseCase.isEntitlementActive(EntitlementType.Pro.instance.name)

        // `and` is the non-short-circuit Boolean infix, so all three values are read before any
        // branch runs.
        if (inBounds and !isFollowing and hasPro) {
            mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW)
        }

        if (inBounds and hasPro) {
            refreshBoatLock()
        }

        if (inBounds.not() and hasPro) {
            commandEvents.value = listOf(Commands.Viewport.ResetPitch)
        }
    }

    fun onClusterClicked(command: Commands.Interaction.OnClusterClick) {
        // Pans and zooms by one step toward the cluster's point.
        commandEvents.value = listOf(Commands.Viewport.PanAndZoomToLocation(command.point, steps = 1))
    }

    fun updateDroppedPin(config: DroppedPinDetailsViewModel.DroppedPinConfig?) {
        val currentPins: Annotations = annotationsFlow.value ?: Annotations()

        // A null config always clears the dropped pin. Otherwise showLocationPinMapIcon decides
        // whether the pin is shown, and panning depends only on panMapToCenterPin, so the map can
        // pan to a hidden pin.
        if (config != null) {
            if (config.config.showLocationPinMapIcon) {
                annotationsFlow.value = currentPins.copy(
                    droppedPin = PinAnnotation.DroppedPin(config)
                )
            } else {
                annotationsFlow.value = currentPins.copy(
                    droppedPin = null
                )
            }
            if (config.config.panMapToCenterPin) {
                commandEvents.value = listOf(Commands.Viewport.PanToSpecificLocation(config.pin.location.toPoint()))
            }
        } else {
            annotationsFlow.value = currentPins.copy(
                droppedPin = null
            )
        }
    }

    /**
     * Forwarded unchanged for the map view to handle.
     */
    fun onGasStationClicked(command: Commands.Interaction.OnGasStationClick) {
        commandEvents.value = listOf(command)
    }

    fun onPointSelected(point: Point) {
        // Uses the default step count, unlike the single-step cluster zoom.
        commandEvents.value = listOf(Commands.Viewport.PanAndZoomToLocation(point))
    }

    fun onHarborClicked(command: Commands.Interaction.OnHarborClick) {
        // Forwarded unchanged for the map view to handle.
        commandEvents.value = listOf(command)
    }

    fun locateUser() {
        // The command is set from inside a coroutine on the view model scope rather than directly;
        // zoom level 14.5 is fixed.
        viewModelScope.launch {
            commandEvents.value = listOf(Commands.Viewport.LocateUser(targetZoomLevel = 14.5))
        }
    }

    fun onLocationUpdate(locations: List<Location>) {
        // Location batches are passed to the boat vector feature for its speed; zoom-by-speed is
        // driven separately by the provider flow in init.
        boatVectorFeatureViewModel.updateSpeed(locations)
    }

    fun onMapClick(point: Point): Boolean {
        // Returning true marks the click as consumed for the map's click listener.
        commandEvents.value = listOf(Commands.Interaction.OnMapClick(point))
        return true
    }

    fun onMapLongClick(point: Point): Boolean {
        // A long click sends the same OnMapClick command as a normal click.
        commandEvents.value = listOf(Commands.Interaction.OnMapClick(point))
        return true
    }

    fun onPointAnnotationClicked(pointAnnotation: PointAnnotation) {
        // Annotations without attached JSON data are ignored. The type read from the JSON chooses
        // how the rest of it is parsed.
        val annotationJson = pointAnnotation.getData() ?: return
        val type = annotationJson.toAnnotationType()

        when (type) {
            AnnotationType.HOME_HARBOR -> {
                Gson().fromJson(annotationJson, AnnotationData.GalteTroPin::class.java)
                    .let {
                        // A home-harbor pin click is not a map command; it posts a location event
                        // on the application bus.
                        CoreApplication.getBus().post(
                            GalteTroLocationEvent(
                                android.location.Location("").apply {
                                    longitude = it.longitude
                                    latitude = it.latitude
                                }
                            )
                        )
                    }
            }
            AnnotationType.MAN_OVERBOARD -> {
                Gson().fromJson(annotationJson, AnnotationData.ManOverboardPin::class.java)
                    .let {
                        // Point.fromLngLat takes longitude first, matching the stored pin fields.
                        commandEvents.value = listOf(Commands.Interaction.OnManOverboardPinClick(Point.fromLngLat(it.longitude, it.latitude)))
                    }
            }
            else -> {

            }
        }
    }

    /**
     * Forwarded unchanged for the map view to handle.
     */
    fun onSavedPlaceClicked(command: Commands.Interaction.OnSavedPlaceClicked) {
        commandEvents.value = listOf(command)
    }

    fun onAisModelSelected(data: AISModelCompact) {
        // The associated feature id is set even when the model has no point; panning happens only
        // when a point exists.
        aisFeatureViewModel.setAssociatedFeatureId(data.associatedFeatureId)
        data.point?.let {
            commandEvents.value = listOf(Commands.Viewport.PanAndZoomToLocation(it))
        }
    }

    fun onZoomAndPanScreenLocation(event: ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomAndPanScreenLocation) {
        // Pans and zooms to the track event's location with the default step count.
        commandEvents.value = listOf(Commands.Viewport.PanAndZoomToLocation(event.location))
    }

    /**
     * Releases six feature view models; the AIS, plotter, coverage and man-overboard view models
     * are not touched here.
     */
    override fun onStop() {
        boatVectorFeatureViewModel.reset()
        savedPlacesFeatureViewModel.reset()
        harborsFeatureViewModel.noOp()
        gasStationsFeatureViewModel.releaseResources()
        windFeatureViewModel.stopListening()
        vanernLakeFeatureViewModel.release()
    }

    fun onZoomCurrentScreenLocation(event: ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomCurrentScreenLocation) {
        // The sign of steps is forced when zooming out. With steps 2 or -2 and zoomIn false, both
        // give -2; with zoomIn true, steps are passed as given.
        commandEvents.value = if (mapboxMapBoundsUseCase.state.value) {
            Logger.log(TAG, "Boat is considered in-bounds. Zooming toward user location.")
            listOf(Commands.Viewport.ZoomToUserLocation(false,
            if (event.zoomIn) event.steps else -1 * abs(event.steps)
            ))
        } else {
            Logger.log(TAG, "Boat is not visible. Zooming straight in.")
            listOf(Commands.Viewport.ZoomToCurrentLocation(if (event.zoomIn) event.steps else -1 * abs(event.steps)))
        }
    }

    override fun onDispose() {
        // The parent dispose runs first, then an empty command list is posted so no stale commands
        // remain.
        super.onDispose()
        clearCommands()
    }

    // Speeds of 8-10 and 20-30 keep the current zoom.
    private fun zoomForSpeed(speed: Double, currentZoom: Double): Double {
        // Ranges are inclusive and checked in order, so 10.0 keeps the current zoom, 20.0 gives
        // 30.0 and 30.0 keeps the current zoom. Speeds below 8 and NaN fall through to 25.0.
        // Because the kept value is the repository zoom, a repository zoom of 28 with followZoom
        // at 30 and 9 knots returns 28, which differs from 30 and re-sends the follow command.
        return if (speed in 8.0..10.0) {
            currentZoom
        } else if (speed in 10.0..20.0) {
            30.0
        } else if (speed in 20.0..30.0) {
            currentZoom
        } else if (speed in 30.0..Double.MAX_VALUE) {
            35.0
        } else {
            25.0
        }
    }

    private fun clearCommands() {
        // Uses postValue, so the empty list is delivered asynchronously rather than set at once.
        commandEvents.postValue(emptyList())
    }

    fun zoomToUserLocation() {
        // Passes true, while the in-bounds track event path passes false.
        commandEvents.value = listOf(Commands.Viewport.ZoomToUserLocation(true))
    }

    fun zoomToCurrentLocation() {
        // Uses a fixed zoom of 13.0 with no step count.
        commandEvents.value = listOf(Commands.Viewport.ZoomToCurrentLocation(null, 13.0))
    }

}
