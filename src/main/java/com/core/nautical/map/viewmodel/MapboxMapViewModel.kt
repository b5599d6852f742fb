/*
 * Acts as the single map-screen view model. It builds one helper per map mode, all sharing
 * viewModelScope, and routes everything the map draws and everything the user does through the
 * current MapViewModelState. Each drawing stream (commands, annotations, symbol, fill, line and
 * circle layers, waypoints and boat icon) switches to that mode's source whenever the state
 * repository emits, so a helper's output reaches the map only while its mode is current. Taps,
 * drags and camera events read the state's value at call time and are either forwarded to that
 * mode's helper or dropped. Map type preference changes reach the layer list once onStyleLoaded
 * has registered the listener, and onCleared unregisters it and stops the mode helpers.
 */
package com.core.nautical.map.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ais2.AisInteractor
import app.analytics.BrazeAttributeTracker
import app.galtetro.domain.GalteTroInteractor
import app.map.model.MapCenter
import app.map.model.MapTypeLayers
import prefs.MapPreferences
import app.map.viewport.BooleanStateUseCase
import app.map.viewport.LocationPrefsWriter
import app.map.viewport.MapProjectionHelper
import app.map.viewport.MapViewModelStateRepo
import app.map.viewport.PointRepository
import app.map.viewport.SavedTrackRepo
import app.map.viewport.ViewportFollowUseCase
import app.map.viewport.ZoomLevelRepo
import app.map.viewport.ZoomRepository
import app.market.isFinland
import app.util.Units
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.gasstation.GetGasStationsUseCase
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase
import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.Annotations
import com.core.nautical.map.annotation.VectorData
import com.core.nautical.map.configuration.MapboxConfiguration
import com.core.nautical.map.configuration.MapboxConfiguration.MapLayer
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.polygon.FillLayers
import com.core.nautical.map.repository.AnchorGuardCircleRepository
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository
import com.core.nautical.map.style.CircleLayers
import com.core.nautical.map.style.LineLayers
import com.core.nautical.map.style.SymbolLayers
import com.core.nautical.market.AppMarket
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel
import com.core.nautical.overlay.viewmodel.BoatIconState
import com.core.nautical.overlay.viewmodel.BoatIconViewModel
import com.core.nautical.overlay.viewmodel.CompassButtonViewModel
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.repository.RouteStateRepository
import com.core.nautical.weather.usecase.WindForecastsUseCase
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Every dependency is passed to one or more of the helpers built below. boatVectorRes is not kept
 * as a property and only goes to GeneralMapViewModel.
 */
class MapboxMapViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val mapPrefs: MapPreferences,
    private val locationProvider: NauticalLocationProvider,
    private val boatIconViewModel: BoatIconViewModel,
    private val mapboxMapBoundsUseCase: BooleanStateUseCase,
    private val mapboxMapViewportUseCase: ViewportFollowUseCase,
    private val mapboxMapViewModelStateRepository: MapViewModelStateRepo,
    private val galteTroUseCase: GalteTroInteractor,
    private val getHarborsUseCase: GetHarborsMapPointsUseCase,
    private val userPOIUseCase: GetUserPOIUseCaseFlow,
    private val getGasStationsUseCase: GetGasStationsUseCase,
    private val routeStateRepository: RouteStateRepository,
    private val mapCenterRepository: PointRepository,
    private val mapDistanceMeasureRepository: MapboxMapDistanceMeasureRepository,
    private val windForecastsUseCase: WindForecastsUseCase,
    private val aisItemsUseCase: AisInteractor,
    private val activePlotterUseCase: ActivePlotterUseCase,
    private val activeRouteDisplayUseCase: ActiveRouteRepository,
    private val mapUtilsUseCase: MapProjectionHelper,
    private val myTrackStateRepository: SavedTrackRepo,
    private val aisCalloutResources: AISFeatureViewModel.AISCalloutResources,
    private val personalization: BrazeAttributeTracker,
    private val anchorGuardCircleRepository: AnchorGuardCircleRepository,
    private val tiltRepository: ZoomLevelRepo,
    private val zoomRepository: ZoomRepository,
    private val revCatUseCase: RevCatUseCase,
    private val manOverboardRepository: LocationPrefsWriter,
    private val appMarket: AppMarket,
    boatVectorRes: BoatVectorFeatureViewModel.BoatVectorResources,
) : ViewModel() {

    // Serves the default browsing mode and is the fallback or base source for most other modes
    // below. The camera callbacks further down drive its boat vector and AIS helpers directly.
    val generalMapViewModel: GeneralMapViewModel = GeneralMapViewModel(
        prefs,
        mapPrefs,
        locationProvider,
        boatIconViewModel,
        mapboxMapBoundsUseCase,
        mapboxMapViewportUseCase,
        mapboxMapViewModelStateRepository,
        galteTroUseCase,
        getHarborsUseCase,
        getGasStationsUseCase,
        windForecastsUseCase,
        boatVectorRes,
        userPOIUseCase,
        aisItemsUseCase,
        viewModelScope,
        activePlotterUseCase,
        mapUtilsUseCase,
        aisCalloutResources,
        revCatUseCase,
        manOverboardRepository,
        tiltRepository,
        zoomRepository
    )

    // These mode helpers run in viewModelScope, so their coroutines end when this view model is
    // cleared.
    val galteTroMapViewModel: GalteTroMapViewModel =
        GalteTroMapViewModel(prefs, viewModelScope, galteTroUseCase)
    val editRouteMapViewModel: EditRouteMapViewModel =
        EditRouteMapViewModel(routeStateRepository, viewModelScope, mapUtilsUseCase)
    val measureDistanceMapViewModel: MeasureDistanceMapViewModel =
        MeasureDistanceMapViewModel(prefs, viewModelScope, mapDistanceMeasureRepository)

    val anchorGuardMapViewModel: AnchorGuardMapViewModel = AnchorGuardMapViewModel(
        viewModelScope,
        anchorGuardCircleRepository
    )
    val plotterDetailFeatureViewModel: PlotterDetailFeatureViewModel =
        PlotterDetailFeatureViewModel(prefs, viewModelScope, myTrackStateRepository)
    val navigateMapViewModel: NavigateMapViewModel =
        NavigateMapViewModel(
            activeRouteDisplayUseCase,
            locationProvider,
            mapboxMapViewportUseCase
        )
    // Supplies the symbol layers, line layers and boat icon state while the state is
    // CREATE_OFFLINE_MAP. It is built without any dependency.
    val offlineMapViewModel: MapLayerStateHolder = MapLayerStateHolder()

    // Kept private because nothing here reads its output. It is held so it can be stopped together
    // with the other mode helpers.
    private val manOverboardMapViewModel: ManOverboardMapViewModel =
        ManOverboardMapViewModel(prefs, viewModelScope, locationProvider, manOverboardRepository)

    // These helpers are stopped together each time the state returns to NONE, and again in
    // onCleared. The plotter detail, navigate and offline helpers are not in this set, so they are
    // never stopped here.
    private val mapViewModels: Set<MapLayerLifecycle> = setOf(
        galteTroMapViewModel,
        editRouteMapViewModel,
        measureDistanceMapViewModel,
        anchorGuardMapViewModel,
        manOverboardMapViewModel
    )

    // Recomputed on every state emission. switchMap drops the previous mode's LiveData and
    // subscribes to the new one, so commands from a mode that has just ended are no longer
    // delivered.
    val commands: LiveData<List<Commands>> =
        mapboxMapViewModelStateRepository.state.asLiveData()
            .switchMap {
                // Branches on the current state. States not listed, such as CREATE_OFFLINE_MAP,
                // fall through to the else branch.
                when (it.current) {
                    // In the default mode, general commands are merged with the navigate helper's
                    // secondary events, so those events are delivered even when not navigating.
                    MapViewModelState.NONE -> merge(
                        generalMapViewModel.getCommands().asFlow(),
                        navigateMapViewModel.getSecondaryCommandEvents().asFlow()
                    ).asLiveData()

                    // Mode-specific commands are merged with the general ones, so general map
                    // commands keep flowing during home harbour editing. The measure distance,
                    // anchor guard and navigating branches follow the same pattern.
                    MapViewModelState.EDIT_HOME_HARBOR -> merge(
                        galteTroMapViewModel.getCommands().asFlow(),
                        generalMapViewModel.getCommands().asFlow(),
                    ).asLiveData()

                    MapViewModelState.MEASURE_DISTANCE -> merge(
                        measureDistanceMapViewModel.commands.asFlow(),
                        generalMapViewModel.getCommands().asFlow(),
                    ).asLiveData()

                    MapViewModelState.ANCHOR_GUARD -> merge(
                        anchorGuardMapViewModel.getCommands().asFlow(),
                        generalMapViewModel.getCommands().asFlow(),
                    ).asLiveData()

                    // Route editing uses only the route editor's commands. No general commands are
                    // delivered while a new or existing route is being edited.
                    MapViewModelState.EDIT_ROUTE -> editRouteMapViewModel.commands.asFlow()
                        .asLiveData()

                    MapViewModelState.EDIT_EXISTING_ROUTE -> editRouteMapViewModel.commands.asFlow()
                        .asLiveData()

                    MapViewModelState.NAVIGATING -> merge(
                        navigateMapViewModel.getCommandEvents().asFlow(),
                        generalMapViewModel.getCommands().asFlow(),
                    ).asLiveData()

                    // This source may hold null. orEmpty turns that into an empty list, so
                    // observers always get a list.
                    MapViewModelState.MY_TRACK -> plotterDetailFeatureViewModel.myTrackCommands.map { it.orEmpty() }

                    else -> liveData<List<Commands>> {
                        // For any unlisted state, the observer receives one empty list and then
                        // nothing more until the state changes.
                        emit(emptyList())
                    }
                }
            }


    // Seeded from the saved map type at construction. After that, only preferenceListener replaces
    // the value.
    private val mapLayersState =
        MutableStateFlow(MapTypeLayers.layersFor(mapPrefs.selectedMapType))
    // This is the same flow as mapLayersState, exposed as read-only, so only this class can change
    // the layer list.
    val mapLayers: StateFlow<MutableList<MapboxConfiguration.MapLayer>> = mapLayersState


    // CREATE_OFFLINE_MAP, both route editing states, EDIT_HOME_HARBOR and MY_TRACK get an empty
    // Annotations object, while MEASURE_DISTANCE and ANCHOR_GUARD get null. Collectors must
    // therefore handle both an empty value and null. flatMapLatest cancels the previous mode's
    // flow on each state change.
    val annotations: Flow<Annotations?> = mapboxMapViewModelStateRepository.state.flatMapLatest {
        when (it.current) {
            MapViewModelState.CREATE_OFFLINE_MAP -> MutableStateFlow(Annotations())
            MapViewModelState.EDIT_ROUTE -> MutableStateFlow(Annotations())
            MapViewModelState.EDIT_EXISTING_ROUTE -> MutableStateFlow(Annotations())
            MapViewModelState.MEASURE_DISTANCE -> MutableStateFlow(null)
            MapViewModelState.ANCHOR_GUARD -> MutableStateFlow(null)
            MapViewModelState.EDIT_HOME_HARBOR, MapViewModelState.MY_TRACK -> MutableStateFlow(Annotations())
            MapViewModelState.NAVIGATING -> generalMapViewModel.getAnnotations()
            else -> generalMapViewModel.getAnnotations()
        }
    }


    // Waypoint info streams only in the two route editing states. Every other state gets a single
    // empty list, so collectors see the waypoints cleared as soon as editing ends.
    val editRouteWayPoints: Flow<List<EditRouteMapViewModel.RouteWaypointInfo>> =
        mapboxMapViewModelStateRepository.state.flatMapLatest {
            when (it.current) {
                MapViewModelState.EDIT_ROUTE -> editRouteMapViewModel.waypointInfoFlow
                MapViewModelState.EDIT_EXISTING_ROUTE -> editRouteMapViewModel.waypointInfoFlow
                MapViewModelState.CREATE_OFFLINE_MAP -> flowOf(mutableListOf())
                else -> flowOf(mutableListOf())
            }
        }

    // Re-evaluated whenever either the map state or the location list emits, and flatMapLatest
    // then switches to the flow the lambda returns, cancelling the earlier one. Only the first
    // location in each list is checked for speed.
    private val vectorData: Flow<VectorData?> = combine(
        mapboxMapViewModelStateRepository.state,
        locationProvider.getLocationUpdates("")
    ) { mapVmState, locations ->
        // Below half a knot the boat counts as stationary and no vector is drawn.
        val knots = locations.first().speed
            ?.let { Units.metersPerSecondToKnots(it) }

        // A location without a speed gives null knots, which skips this check, so the vector is
        // still shown. For example, 0.4 knots yields a null vector, while exactly 0.5 knots passes
        // on to the state check.
        if (knots != null && knots < 0.5) {
            return@combine flowOf(null)
        }

        // The speed check runs first, so a slow boat gets no vector in any state.
        val mapViewModelState = mapVmState.current
        when (mapViewModelState) {
            // CREATE_OFFLINE_MAP hides the vector at any speed. Every other state uses the boat
            // vector helper's data.
            MapViewModelState.CREATE_OFFLINE_MAP -> flowOf(null)
            else -> generalMapViewModel.boatVectorFeatureViewModel.vectorData
        }
    }.flatMapLatest { it }


    // Each branch emits a whole SymbolLayers value. MEASURE_DISTANCE, ANCHOR_GUARD and MY_TRACK
    // set a single field and leave the rest at their defaults, so general symbols are absent in
    // those modes.
    val symbolLayers: Flow<SymbolLayers> =
        mapboxMapViewModelStateRepository.state.flatMapLatest {
            when (it.current) {
                // Offline map creation uses only the offline holder's symbols.
                MapViewModelState.CREATE_OFFLINE_MAP -> offlineMapViewModel.getSymbolLayers()
                // While navigating, the general layers are kept and only their active-waypoints
                // layer is replaced by the navigate helper's. combine emits once both sources have
                // emitted, then again on each new value from either source.
                MapViewModelState.NAVIGATING -> combine(
                    navigateMapViewModel.getSymbolLayers().asFlow(),
                    generalMapViewModel.getSymbolLayers()
                ) { navigateLayers, symbolLayers ->
                    symbolLayers.copy(navigateActiveWaypointsSymbolLayer = navigateLayers.navigateActiveWaypointsSymbolLayer)
                }
                // Both route editing states keep the general symbols but set the active-waypoints
                // layer to null, so waypoints from an active navigation are not included.
                MapViewModelState.EDIT_ROUTE, MapViewModelState.EDIT_EXISTING_ROUTE -> generalMapViewModel.getSymbolLayers()
                    .map { symbolLayers -> symbolLayers.copy(navigateActiveWaypointsSymbolLayer = null) }
                MapViewModelState.MEASURE_DISTANCE -> measureDistanceMapViewModel.symbolLayers
                    .map { symbolLayer -> SymbolLayers(measureDistanceLayer = symbolLayer) }
                MapViewModelState.ANCHOR_GUARD -> anchorGuardMapViewModel.getSymbolLayers()
                    .map { symbolLayer -> SymbolLayers(anchorGuardSymbolLayer = symbolLayer) }
                MapViewModelState.MY_TRACK -> plotterDetailFeatureViewModel.symbolLayers
                    .map { symbolLayer -> SymbolLayers(myTrackSymbolLayer = symbolLayer) }
                else -> generalMapViewModel.getSymbolLayers()
            }
        }

    // Only NONE gets the general fill layers. Every other state, including NAVIGATING, emits a
    // FillLayers whose four values are all null.
    val fillLayers: Flow<FillLayers> = mapboxMapViewModelStateRepository.state.flatMapLatest {
        when (it.current) {
            MapViewModelState.CREATE_OFFLINE_MAP -> MutableStateFlow(FillLayers(null, null, null, null))
            MapViewModelState.NAVIGATING -> MutableStateFlow(FillLayers(null, null, null, null))
            MapViewModelState.NONE -> generalMapViewModel.getFillLayers()
            else -> MutableStateFlow(FillLayers(null, null, null, null))
        }
    }

    // Mirrors symbolLayers. While navigating, the navigate helper's navigateNextLineLayer and
    // navigateBetweenWaypointsLineLayer replace those fields on the general lines. The measure
    // distance, anchor guard and my-track states emit only their own line layer.
    val lineLayers: Flow<LineLayers> = mapboxMapViewModelStateRepository.state.flatMapLatest {
        when (it.current) {
            MapViewModelState.CREATE_OFFLINE_MAP -> offlineMapViewModel.getLineLayers()
            MapViewModelState.NAVIGATING -> combine(
                navigateMapViewModel.getLineLayers().asFlow(),
                generalMapViewModel.getLineLayers()
            ) { navigateLayers, lineLayers ->
                lineLayers.copy(
                    navigateNextLineLayer = navigateLayers.navigateNextLineLayer,
                    navigateBetweenWaypointsLineLayer = navigateLayers.navigateBetweenWaypointsLineLayer
                )
            }
            MapViewModelState.MEASURE_DISTANCE -> measureDistanceMapViewModel.lineLayers
                .map { lineLayer -> LineLayers(measureDistanceLayer = lineLayer) }
            MapViewModelState.ANCHOR_GUARD -> anchorGuardMapViewModel.getLineLayers()
                .map { lineLayer -> LineLayers(anchorGuardLineLayer = lineLayer) }
            MapViewModelState.MY_TRACK -> plotterDetailFeatureViewModel.lineLayers
                .map { lineLayer -> LineLayers(myTrackLayer = lineLayer) }
            else -> generalMapViewModel.getLineLayers()
        }
    }

    // Only ANCHOR_GUARD has a circle layer. Every other state emits a single default CircleLayers.
    val circleLayers: Flow<CircleLayers> = mapboxMapViewModelStateRepository.state.flatMapLatest {
        when (it.current) {
            MapViewModelState.ANCHOR_GUARD -> anchorGuardMapViewModel.getCircleLayers().map { layer -> CircleLayers(layer) }
            else -> flowOf(CircleLayers())
        }
    }

    // Both collectors live as long as viewModelScope and run independently, so their relative
    // order on a single state change is not fixed.
    init {
        viewModelScope.launch {
            // Stops every helper in mapViewModels each time a state whose current value is NONE is
            // collected. This also happens repeatedly if NONE is emitted more than once.
            mapboxMapViewModelStateRepository.state.collect { state ->
                if (state.current == MapViewModelState.NONE) {
                    mapViewModels.forEach { it.onStop() }
                }
            }
        }
        // Each state change starts the new mode's view model and disposes the old one's.
        viewModelScope.launch { mapboxMapViewModelStateRepository.state.collect(StateCollector(this@MapboxMapViewModel)) }
    }

    // Cluster taps are handled only in NONE and NAVIGATING. The state is read once when the tap
    // arrives, and taps in any other mode are ignored. The dropped pin, gas station, harbour,
    // annotation, camera centre and AIS item handlers below use the same gate.
    fun onClusterClick(command: Commands.Interaction.OnClusterClick) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onClusterClicked(command)
            MapViewModelState.NAVIGATING -> generalMapViewModel.onClusterClicked(command)
            else -> Unit
        }
    }

    // A null config is passed through unchanged to the general helper.
    fun onDroppedPinClick(config: DroppedPinDetailsViewModel.DroppedPinConfig?) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE, MapViewModelState.NAVIGATING -> generalMapViewModel.updateDroppedPin(
                config
            )

            else -> Unit
        }
    }

    fun onGasStationClick(command: Commands.Interaction.OnGasStationClick) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onGasStationClicked(command)
            MapViewModelState.NAVIGATING -> generalMapViewModel.onGasStationClicked(command)
            else -> Unit
        }
    }

    // Unlike the other tap handlers, plain map clicks reach the general helper only in NONE, not
    // while navigating. The helper's Boolean result is discarded here, whereas canHandleTap
    // returns it.
    fun onMapClick(point: Point) {
        val state = mapboxMapViewModelStateRepository.state.value.current
        when (state) {
            MapViewModelState.NONE -> {
                generalMapViewModel.onMapClick(point)
            }

            else -> {
                // Do nothing.
            }
        }
    }

    fun onHarborClick(command: Commands.Interaction.OnHarborClick) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onHarborClicked(command)
            MapViewModelState.NAVIGATING -> generalMapViewModel.onHarborClicked(command)
            else -> Unit
        }
    }

    fun setCameraZoom(zoom: Double) {
        generalMapViewModel.boatVectorFeatureViewModel.setBearing(zoom)
    }

    fun setCameraCenter(point: Point) {
        generalMapViewModel.boatVectorFeatureViewModel.setPuckPoint(point)
    }

    // Registers the map type listener each time a style loads. The style argument itself is not
    // used. onCleared performs the matching unregister.
    fun onStyleLoaded(style: Style) {
        mapPrefs.registerListener(preferenceListener)
    }

    // Records the locations through the analytics tracker before the general helper processes
    // them.
    fun onLocationUpdates(locations: List<Location>) {
        personalization.recordRoundedLocation(locations)
        generalMapViewModel.onLocationUpdate(locations)
    }

    fun onMapCenterChanged(point: Point) {
        // Stores the centre with no state check, unlike onCameraCenterChanged, which is gated.
        this.mapCenterRepository.setPoint(point)
    }

    fun setFollowEnabled(isEnabled: Boolean) {
        // Writes the follow flag in every map state.
        this.mapboxMapBoundsUseCase.setState(isEnabled)
    }

    // In NONE, returns the general helper's result for the click. Every other state reports the
    // tap as not handled.
    fun canHandleTap(point: Point): Boolean {
        return when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onMapClick(point)
            else -> false
        }
    }

    /**
     * Returns true if the point was handled for the current map state.
     */
    fun canHandlePointAtZoom(point: Point, pixelRatio: Double): Boolean {
        // In NAVIGATING and NONE, long presses go to the general helper. In both route editing
        // states, the point and pixel ratio are used to try adding a waypoint, and the outcome of
        // that attempt is returned.
        return when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NAVIGATING -> generalMapViewModel.onMapLongClick(point)
            MapViewModelState.NONE -> generalMapViewModel.onMapLongClick(point)
            MapViewModelState.EDIT_ROUTE -> editRouteMapViewModel.isWaypointAdditionProcessSuccess(
                point,
                pixelRatio
            )

            MapViewModelState.EDIT_EXISTING_ROUTE -> editRouteMapViewModel.isWaypointAdditionProcessSuccess(
                point,
                pixelRatio
            )

            else -> false
        }
    }

    fun startMeasureDistance(origin: Point) {
        // Sets the measurement origin without checking the state. The helper's layers and commands
        // reach the map only while MEASURE_DISTANCE is current.
        measureDistanceMapViewModel.updateOrigin(origin)
    }

    fun onAnnotationClick(pointAnnotation: PointAnnotation) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onPointAnnotationClicked(pointAnnotation)
            MapViewModelState.NAVIGATING -> generalMapViewModel.onPointAnnotationClicked(
                pointAnnotation
            )

            else -> Unit
        }
    }


    // Waypoint selection, drag and release are handled only in the two route editing states and
    // ignored otherwise. Selecting a waypoint calls deleteDraggedWaypoint on the editor.
    fun onWayPointSelected(wayPoint: RouteStateRepository.WayPoint) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.EDIT_ROUTE -> editRouteMapViewModel.deleteDraggedWaypoint(wayPoint)
            MapViewModelState.EDIT_EXISTING_ROUTE -> editRouteMapViewModel.deleteDraggedWaypoint(
                wayPoint
            )

            else -> Unit
        }
    }

    // Each drag update goes to the editor only while a route is being edited. A drag that
    // continues after the state changes is dropped.
    fun onWayPointDragged(wayPoint: RouteStateRepository.WayPoint) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.EDIT_ROUTE -> editRouteMapViewModel.updateDraggedWaypoint(wayPoint)
            MapViewModelState.EDIT_EXISTING_ROUTE -> editRouteMapViewModel.updateDraggedWaypoint(
                wayPoint
            )

            else -> Unit
        }
    }

    // Release calls commitWaypointDrag under the same two-state gate as selection and dragging.
    fun onWayPointReleased(wayPoint: RouteStateRepository.WayPoint) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.EDIT_ROUTE -> editRouteMapViewModel.commitWaypointDrag(wayPoint)
            MapViewModelState.EDIT_EXISTING_ROUTE -> editRouteMapViewModel.commitWaypointDrag(
                wayPoint
            )

            else -> Unit
        }
    }


    // Saved place clicks, AIS data selection and AIS callout selection reach the general helper in
    // every state, without the mode gate the other tap handlers use.
    fun onSavedPlaceClicked(commands: Commands.Interaction.OnSavedPlaceClicked) {
        generalMapViewModel.onSavedPlaceClicked(commands)

    }

    fun onAisDataSelected(data: AISModelCompact) {
        generalMapViewModel.onAisModelSelected(data)
    }

    // Camera centre changes update the general helper only in NONE and NAVIGATING.
    fun onCameraCenterChanged(centerPoint: MapCenter) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onMapCenterChanged(centerPoint)
            MapViewModelState.NAVIGATING -> generalMapViewModel.onMapCenterChanged(centerPoint)
            else -> Unit
        }
    }

    // Each navigation step may show the centre button through the navigate helper, but only while
    // NAVIGATING.
    fun onNavigationStep() {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NAVIGATING -> navigateMapViewModel.showCenterButtonIfFollowing()
            else -> Unit
        }
    }

    fun markIntroShown() {
        // Persists the flag through the preferences object.
        prefs.introShown = true
    }

    // Only the map type key is acted on, and any other changed key is ignored. On a match, the
    // layer list is rebuilt from the freshly read preference. mapLayers emits it if it differs
    // from the current list.
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "com.selvimex.core.android.map.SelectedMapTypeKey" -> {
                    val mapType = mapPrefs.selectedMapType
                    mapLayersState.value = MapTypeLayers.layersFor(mapType)
                }
            }
        }

    // Returns before touching any repository when metres per pixel is unavailable, so the zoom
    // repository, the anchor guard circle and the boat vector are updated together or not at all.
    // The boat vector receives the normalized value, while the other two receive the
    // metersPerPixel value itself.
    fun onMapRotated(bearing: Double) {
        val metersPerPixel = mapUtilsUseCase.getMetersPerPixel() ?: return
        zoomRepository.updateZoomInfo(bearing, metersPerPixel)
        anchorGuardCircleRepository.setMetersPerPixel(metersPerPixel)
        generalMapViewModel.boatVectorFeatureViewModel.setZoomInfo(
            bearing,
            metersPerPixel.normalized
        )
    }

    // Recentring on the user happens only in NONE. The same locateUser call is reached without a
    // gate through onActiveTrackEvent.
    fun onRecenterRequested() {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.locateUser()
            else -> Unit
        }
    }

    // Starts from the Skippo style. In the Finland market, a Land or Aerial entry is removed from
    // the copied list and selects the matching Mapbox style instead. Aerial is checked second, so
    // it wins when both are present: [Land, Aerial, X] gives MapboxAerial and [X]. remove drops
    // only the first occurrence of each entry. Outside Finland, the style stays Skippo and a new
    // mutable copy of the list is returned unchanged. The caller's list is never modified.
    fun resolveStyleAndLayers(layers: List<MapLayer>): Pair<MapboxConfiguration.MapStyle, MutableList<MapLayer>> {
        var mapStyle = MapboxConfiguration.MapStyle.Skippo // Default Map Style

        val layersList = layers.toMutableList()
        if (appMarket.isFinland) {
            if (layersList.remove(MapLayer.Land)) mapStyle = MapboxConfiguration.MapStyle.MapboxLand
            if (layersList.remove(MapLayer.Aerial)) mapStyle =
                MapboxConfiguration.MapStyle.MapboxAerial
        }

        return mapStyle to layersList
    }

    // Each call returns a separate LiveData chain. On every state change, it switches between the
    // offline holder's icon state for CREATE_OFFLINE_MAP and the general helper's icon state for
    // all other states.
    fun getBoatTypeState(): LiveData<BoatIconState> {
        return mapboxMapViewModelStateRepository.state.asLiveData().switchMap {
            when (it.current) {
                MapViewModelState.CREATE_OFFLINE_MAP -> offlineMapViewModel.boatIconState
                else -> generalMapViewModel.getBoatIconState()
            }
        }
    }

    // Unregisters the map type listener and stops each helper in mapViewModels. The plotter detail
    // and navigate helpers are not stopped here.
    override fun onCleared() {
        super.onCleared()
        mapPrefs.unregisterListener(preferenceListener)
        mapViewModels.forEach { it.onStop() }
    }

    companion object {
        private val TAG = MapboxMapViewModel::class.java.simpleName
    }

    fun onAisCalloutSelected(aisData: AISCalloutAnnotation) {
        generalMapViewModel.onAisCalloutClicked(aisData)
    }

    fun onAisItemClicked(command: Commands.Interaction.OnAISItemClicked) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onAisItemClicked(command)
            MapViewModelState.NAVIGATING -> generalMapViewModel.onAisItemClicked(command)
            else -> Unit
        }
    }

    // Track detail events are forwarded in every state. Each event type maps to one general helper
    // call.
    fun onActiveTrackEvent(event: ActiveTrackDetailsViewModel.ActiveTrackEvent) {
        when (event) {
            is ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomCurrentScreenLocation ->
                generalMapViewModel.onZoomCurrentScreenLocation(event)
            is ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomToCurrentLocation ->
                generalMapViewModel.zoomToCurrentLocation()
            is ActiveTrackDetailsViewModel.ActiveTrackEvent.ZoomAndPanScreenLocation ->
                generalMapViewModel.onZoomAndPanScreenLocation(event)
            is ActiveTrackDetailsViewModel.ActiveTrackEvent.LocateUser ->
                generalMapViewModel.locateUser()
        }
    }

    // Compass events go to the general helper in NONE and to the navigate helper while NAVIGATING.
    // Every other mode ignores them.
    fun onCompassButtonEvent(event: CompassButtonViewModel.CompassButtonEvent) {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NONE -> generalMapViewModel.onCompassButtonEvent(event)
            MapViewModelState.NAVIGATING -> navigateMapViewModel.onCompassButtonEvent(
                event
            )

            else -> Unit
        }
    }

    // Zoom changes reach the boat vector and AIS helpers in every state. The anchor guard's metres
    // per pixel is updated only when a value is available.
    fun onMapZoomChanged(zoomLevel: Double) {
        generalMapViewModel.boatVectorFeatureViewModel.setCamera(zoomLevel)
        generalMapViewModel.aisFeatureViewModel.setZoomLevel(zoomLevel)
        // The anchor guard circle's pixel radius follows the zoom.
        mapUtilsUseCase.getMetersPerPixel()?.let { anchorGuardCircleRepository.setMetersPerPixel(it) }
    }

    // An expression body, so it returns whatever refreshBoatLock returns, in any state.
    fun refreshViewport() = generalMapViewModel.refreshBoatLock()

    // Resets the boat lock and hides the centre button through the navigate helper, but only while
    // NAVIGATING.
    fun onNavigationReset() {
        when (mapboxMapViewModelStateRepository.state.value.current) {
            MapViewModelState.NAVIGATING -> navigateMapViewModel.resetBoatLockAndHideCenterButton()
            else -> Unit
        }
    }
}
