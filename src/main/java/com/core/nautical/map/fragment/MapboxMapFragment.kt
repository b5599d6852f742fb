/*
 * Hosts a Mapbox map view: it turns gestures, taps and camera changes into view-model calls, and
 * turns the view model's commands and flows back into camera animations, style layers, annotations
 * and an AIS callout. Commands arrive as LiveData lists. Three of them run at once; the rest are
 * wrapped in AsyncCommand and pushed through a shared flow whose single collector runs each action
 * to completion before taking the next. Most camera commands are callbackFlows that close only
 * when their animation or viewport transition reports back. The fragment's view binding, the
 * reused callout binding and the inbounds polling job are state shared across these paths. The
 * host must attach first, then onCreateView runs injection, wiring and collectors, and
 * setupMapStyle must come after that, because style loading reads the binding and the injected
 * stores.
 */
package com.core.nautical.map.fragment

import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import attributiondialog.DialogManager
import prefs.PreferencesStore
import prefs.MapPreferences
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.R
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.ais.repository.AISBoatType
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.PinAnnotation
import com.core.nautical.map.annotation.VectorData
import com.core.nautical.map.annotation.setupAnnotationImages
import com.core.nautical.map.configuration.MapboxConfiguration
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.mapbox.commands.toOnAISItemClicked
import com.core.nautical.map.mapbox.commands.toOnClusterClick
import com.core.nautical.map.mapbox.commands.toOnGasStationClick
import com.core.nautical.map.mapbox.commands.toOnHarborClick
import com.core.nautical.map.mapbox.commands.toOnSavedPlaceClicked
import com.core.nautical.map.mapbox.commands.viewport.makeRoutePointsOverview
import com.core.nautical.map.mapbox.commands.viewport.makeZoomToCurrentCenter
import com.core.nautical.map.mapbox.commands.viewport.makeZoomToUserLocation
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toPoint
import com.core.nautical.map.polygon.FillLayer
import com.core.nautical.map.polygon.setupFillLayerFeatures
import com.core.nautical.map.polygon.setupFillLayerImages
import com.core.nautical.map.repository.ViewportTransitionState
import com.core.nautical.map.style.FeatureType
import com.core.nautical.map.style.LineLayer
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.setupLineLayerFeatures
import com.core.nautical.map.style.setupLineLayers
import com.core.nautical.map.style.setupSymbolLayerFeatures
import com.core.nautical.map.style.setupSymbolLayerImages
import com.core.nautical.map.style.setupSymbolLayers
import com.core.nautical.map.viewmodel.MapboxMapViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel
import com.core.nautical.overlay.viewmodel.CompassButtonViewModel
import com.core.nautical.overlay.viewmodel.DroppedPinDetailsViewModel
import com.core.nautical.route.repository.RouteStateRepository
import com.core.nautical.route.repository.toWayPointType
import com.core.nautical.utils.DefaultAnimatorListener
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.ShoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.AnnotatedFeature
import com.mapbox.maps.AnnotatedLayerFeature
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.layers.generated.backgroundLayer
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.projection.generated.setProjection
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.OnShoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import app.ui.binding.AisCalloutBinding
import app.ui.binding.MapboxMapFragmentBinding
import app.util.featureTypeOf
import app.util.logDebug
import app.util.moveLayerToTop
import app.util.getDrawableOrThrow
import app.util.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import app.map.model.MapCenter
import maplisteners.MapGestureListener
import maplisteners.MapOverlayHost
import maplisteners.MapOverlayListener
import app.map.viewport.MapViewRef
import app.map.viewport.ViewportFollowUseCase
import app.map.viewport.ZoomLevelRepo
import overlayhelper.MapOverlayHelper
import javax.inject.Inject

/**
 * Overlay callbacks from the host and from MapOverlayHelper are forwarded straight to the view
 * model; the fragment itself holds no overlay state.
 */
class MapboxMapFragment : Fragment(), MapOverlayListener, MapOverlayHelper.Listener {
    /**
     * Called by MapOverlayHelper when the overlay asks to show a vessel; the view model decides
     * what selecting it means.
     */
    override fun onShowAisVessel(data: AISModelCompact) {
        viewModel.onAisDataSelected(data)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through the binding
     * getter, which fails outside that window.
     */
    private var _binding: MapboxMapFragmentBinding? = null

    /**
     * All injected fields are filled by the inject call in onCreateView, so nothing may read them
     * before the view is created.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MapboxMapViewModel>

    @Inject
    lateinit var locationEngine: NauticalLocationProvider

    /**
     * Saves the camera in onPause and restores it after each style load, when a saved camera
     * exists.
     */
    @Inject
    lateinit var rememberCameraUseCase: PreferencesStore

    @Inject
    lateinit var routeStateRepository: RouteStateRepository

    /**
     * Receives the map view once a style has loaded and is cleared in onDestroyView, so other code
     * only sees a map view with a loaded style.
     */
    @Inject
    lateinit var mapViewRepository: MapViewRef

    /**
     * Holds the viewport state: commands that stop following set IDLE, and a centering zoom to the
     * user sets FOLLOW.
     */
    @Inject
    lateinit var mapboxMapViewportUseCase: ViewportFollowUseCase

    /**
     * Receives the camera pitch (not the zoom) when a shove gesture ends.
     */
    @Inject
    lateinit var tiltRepository: ZoomLevelRepo

    /**
     * Set from the host context in onAttach and nulled in onDetach; every call on it is null-safe
     * so late callbacks are dropped.
     */
    private var mapListener: MapGestureListener? = null

    /**
     * Binding for the one AIS callout view annotation; reused while a callout is shown, and nulled
     * when the callout is removed or the view is destroyed.
     */
    private var annotationBinding: AisCalloutBinding? = null
    /**
     * Created only by the DisplayVanernWarning command and stopped in onDestroyView.
     */
    private var overlayHelper: MapOverlayHelper? = null
    /**
     * Polling job that checks whether the last known location is on screen; cancelled by a
     * non-refresh follow, by the route overview (which restarts it afterwards) and by
     * onDestroyView.
     */
    private var inboundsJob: Job? = null
    /**
     * Cancelled and replaced on every style load so fill layers are only applied to the latest
     * style.
     */
    private var fillLayersJob: Job? = null
    /**
     * Optional host callback; stays null when the host does not implement MenuCallbacks, and then
     * ShowCenterNavigationButton does nothing.
     */
    var menuListener: MenuFragment.MenuCallbacks? = null

    /**
     * Created lazily on first access with the injected factory, so the first access must come
     * after injection.
     */
    val viewModel: MapboxMapViewModel by viewModels { viewModelFactory }

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: MapboxMapFragmentBinding get() = _binding!!

    /**
     * Starts the helper immediately; it then calls back into this fragment through its Listener
     * interface until onDestroyView stops it.
     */
    private fun setupOverlayHelper() {
        overlayHelper = MapOverlayHelper(requireContext(), this).also { helper -> helper.start() }
    }

    /**
     * Reports the coordinate under the view's centre pixel plus the current zoom; called when
     * gestures end and after most camera animations finish.
     */
    fun syncCameraState() {
        viewModel.onCameraCenterChanged(buildCameraState(binding.mapboxMapView))
    }

    private fun refreshViewport() {
        viewModel.refreshViewport()
    }

    /**
     * Uses the geometric centre of the view, so a 1080 x 1920 view samples pixel (540.0, 960.0),
     * whatever camera padding is in effect.
     */
    private fun buildCameraState(mapView: MapView) = MapCenter(
        mapView.mapboxMap.coordinateForPixel(
            ScreenCoordinate(
                mapView.width / 2.0,
                mapView.height / 2.0,
            ),
        ),
        mapView.mapboxMap.cameraState.zoom,
    )

    /**
     * Used when a zoom to the user should centre the puck instead of keeping it where it is on
     * screen.
     */
    private fun getZeroInsets(): EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)

    /**
     * Builds insets that make the puck's current screen position the camera focus. Example: a 1000
     * x 2000 view with the puck at pixel (300, 1500) gives top 1500, left 300, bottom 500, right
     * 700. Returns null when no puck point is known yet or when either screen coordinate is
     * negative; callers pass that null on as "no padding".
     */
    internal fun computeEdgeInsets(mapView: MapView): EdgeInsets? {
        val antennaCoordinate = viewModel.generalMapViewModel.boatVectorFeatureViewModel.puckPointFlow.value ?: return null

        val screenPoint = mapView.mapboxMap.pixelForCoordinate(antennaCoordinate)

        return if (screenPoint.x >= 0.0 && screenPoint.y >= 0.0) {
            EdgeInsets(
                screenPoint.y, // top
                screenPoint.x, // left
                mapView.height - screenPoint.y, // bottom
                mapView.width - screenPoint.x, // right
            )
        } else {
            // Off-screen: no insets
            null
        }
    }

    /**
     * Same centre as buildCameraState, used for continuous centre updates where zoom is not
     * needed.
     */
    private fun centerScreenCoordinate(mapView: MapView): ScreenCoordinate {
        return ScreenCoordinate(mapView.width / 2.0, mapView.height / 2.0)
    }

    /**
     * Clearing the AIS association first closes any open callout before the view model handles the
     * pin. Returning true marks the annotation click as consumed.
     */
    private fun onPointAnnotationClick(
        annotation: PointAnnotation,
    ): Boolean {
        viewModel.generalMapViewModel.aisFeatureViewModel.clearAssociatedFeatureId()
        viewModel.onAnnotationClick(annotation)
        return true
    }

    /**
     * While a callout is open, a tap only clears it and no feature query is made. The feature
     * query is asynchronous: its result comes later through handleQueriedFeatures, after this
     * method has already returned.
     */
    private fun onMapClick(
        mapView: MapView,
        point: Point,
    ): Boolean {
        if (viewModel.generalMapViewModel.aisFeatureViewModel.calloutFlow.value != null) {
            viewModel.generalMapViewModel.aisFeatureViewModel.clearAssociatedFeatureId()
            return false
        }
        // Only these symbol and cluster layers are hit-tested at the tapped pixel; taps on other
        // layers count as empty map taps.
        mapView.mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(mapView.mapboxMap.pixelForCoordinate(point)),
            RenderedQueryOptions(
                listOf(
                    "harbor_symbol_layer",
                    "saved_place_symbol_layer",
                    "gas_stations_symbol_layer",
                    "ais_static_symbol_layer",
                    "ais_animated_symbol_layer",
                    "ais_static_cluster_symbol_layer",
                    "ais_animated_cluster_symbol_layer",
                ),
                null,
            ),
        ) { queriedFeatures ->
            handleQueriedFeatures(mapView, point, queriedFeatures)
        }
        // Always returns false, so other map click listeners still receive the tap.
        return false
    }

    private fun handleQueriedFeatures(
        mapView: MapView,
        point: Point,
        queriedFeatures: Expected<String, List<QueriedRenderedFeature>>,
    ) {
        // Only the first queried feature is used. A failed query (no value) and an empty result
        // both count as a plain map click at the tapped point.
        val feature = queriedFeatures.value?.firstOrNull()?.queriedFeature?.feature
        if (feature == null) {
            viewModel.onMapClick(point)
            return
        }
        val featureType = featureTypeOf(feature)

        // The type is read from the feature's own properties. Each known type is converted into
        // its click command before it reaches the view model.
        when (featureType) {
            FeatureType.GasStationFeatureType -> {
                viewModel.onGasStationClick(feature.toOnGasStationClick())
            }

            FeatureType.HarborFeatureType -> {
                viewModel.onHarborClick(feature.toOnHarborClick())
            }

            FeatureType.SavedPlaceFeatureType -> {
                viewModel.onSavedPlaceClicked(feature.toOnSavedPlaceClicked())
            }

            FeatureType.AISFeatureType -> {
                viewModel.onAisItemClicked(feature.toOnAISItemClicked())
            }

            else -> {
                // Any type not matched above, including both cluster layers' features, is treated
                // as a cluster click.
                viewModel.onClusterClick(feature.toOnClusterClick())
            }
        }
    }

    /**
     * Meters per pixel at the tapped latitude lets the view model judge the point at the current
     * zoom; the returned Boolean tells the map whether the long click was consumed.
     */
    private fun onMapLongClick(point: Point): Boolean {
        viewModel.generalMapViewModel.aisFeatureViewModel.clearAssociatedFeatureId()
        return viewModel.canHandlePointAtZoom(
            point,
            binding.mapboxMapView.mapboxMap.getMetersPerPixelAtLatitude(point.latitude()),
        )
    }

    private fun onMapLoaded(
        it: MapLoaded,
    ) {
        // Forwards the map-loaded event only; style work happens separately in onStyleLoaded.
        mapListener?.onMapLoaded()
    }

    private fun onMapLoadError(it: MapLoadingError) {
        Logger.log(TAG, "Map Load Error: ${it.message}")
    }

    /**
     * Feeds the puck bearing into the boat vector view model.
     */
    private fun onIndicatorBearingChanged(it: Double) {
        viewModel.generalMapViewModel.boatVectorFeatureViewModel.setBearing(it)
    }

    /**
     * Keeps puckPointFlow current; computeEdgeInsets reads it, so insets are unavailable until the
     * first position arrives.
     */
    private fun onIndicatorPositionChanged(it: Point) {
        viewModel.generalMapViewModel.boatVectorFeatureViewModel.setPuckPoint(it)
    }

    /**
     * Centre and zoom are synced before the viewport refresh so the refresh sees the final camera.
     */
    private fun onRotateEnd() {
        syncCameraState()
        refreshViewport()
    }

    /**
     * Only the start of a rotation is reported to the listener; the changing bearing arrives
     * through onCameraBearing.
     */
    private fun onRotateBegin() {
        mapListener?.onMapRotationGestureStarted()
    }

    /**
     * The reported centre is recomputed from the view's centre pixel; the point passed by the
     * camera listener is not used.
     */
    private fun onCameraCenter(mapView: MapView, point: Point) {
        viewModel.onMapCenterChanged(
            mapView.mapboxMap.coordinateForPixel(
                centerScreenCoordinate(
                    mapView,
                ),
            ),
        )
    }

    /**
     * Each bearing change, whether from a gesture or an animation, goes to both the view model and
     * the listener.
     */
    private fun onCameraBearing(it: Double) {
        viewModel.onMapRotated(it)
        mapListener?.onMapRotationChanged(it)
    }

    /**
     * Runs on every zoom change, including every frame of a zoom animation; the listener also gets
     * the camera state's centre.
     */
    private fun onCameraZoom(mapView: MapView, it: Double) {
        val map = mapView.mapboxMap
        Logger.log(TAG, "Zoom changed to: $it")
        viewModel.onMapZoomChanged(it)

        // Get center for the callback
        mapListener?.onCameraMoved(map.cameraState.center, it)
    }

    /**
     * The clicked view is not used; only the callout's AIS data reaches the view model.
     */
    private fun onAisCalloutClick(
        aisData: AISCalloutAnnotation,
        it: View,
    ) {
        viewModel.onAisCalloutSelected(aisData)
    }

    /**
     * Called once per view from onCreateView, before any style has loaded, so the listeners
     * outlive style reloads.
     */
    private fun setupMapViewSubscribersAndListeners() {
        val mapView = binding.mapboxMapView
        mapView.mapboxMap.subscribeMapLoadingError(::onMapLoadError)
        mapView.mapboxMap.subscribeMapLoaded(::onMapLoaded)
        mapView.location.addOnIndicatorBearingChangedListener { onIndicatorBearingChanged(it) }
        mapView.location.addOnIndicatorPositionChangedListener { onIndicatorPositionChanged(it) }
        with(mapView.gestures) {
            // Only rotation begin and end matter here; intermediate rotation is covered by the
            // camera bearing listener.
            addOnRotateListener(
                object : OnRotateListener {
                    override fun onRotate(detector: RotateGestureDetector) {
                    }

                    override fun onRotateBegin(detector: RotateGestureDetector) {
                        this@MapboxMapFragment.onRotateBegin()
                    }

                    override fun onRotateEnd(detector: RotateGestureDetector) {
                        this@MapboxMapFragment.onRotateEnd()
                    }
                },
            )
        }
        with(mapView.gestures) {
            addOnMoveListener(
                object : OnMoveListener {
                    // Pushes the centre on every move step; returning false leaves the gesture's
                    // own panning in effect.
                    override fun onMove(detector: MoveGestureDetector): Boolean {
                        viewModel.onMapCenterChanged(mapView.mapboxMap.coordinateForPixel(centerScreenCoordinate(mapView)))
                        return false
                    }

                    override fun onMoveBegin(detector: MoveGestureDetector) {}

                    // Same order as rotation end: sync the camera, then refresh the viewport.
                    override fun onMoveEnd(detector: MoveGestureDetector) {
                        syncCameraState()
                        refreshViewport()
                    }
                },
            )
        }

        with(mapView.gestures) {
            addOnShoveListener(
                object : OnShoveListener {
                    override fun onShove(detector: ShoveGestureDetector) {
                    }

                    override fun onShoveBegin(detector: ShoveGestureDetector) {
                    }

                    // Stores the final pitch, then refreshes before syncing, the reverse of the
                    // move and rotate order.
                    override fun onShoveEnd(detector: ShoveGestureDetector) {
                        tiltRepository.setZoomLevel(mapView.mapboxMap.cameraState.pitch)
                        refreshViewport()
                        syncCameraState()
                    }
                },
            )
        }

        // A pinch only syncs the camera when it ends; unlike the other gestures it does not
        // refresh the viewport.
        with(mapView.mapboxMap) {
            addOnScaleListener(
                object : OnScaleListener {
                    override fun onScale(detector: StandardScaleGestureDetector) {
                    }

                    override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                    }

                    override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                        syncCameraState()
                    }
                },
            )
        }
        // Zoom limits come from the configuration's zoom range, and pitch is capped at 53 degrees
        // for gestures and animations alike.
        mapView.mapboxMap.setBounds(
            CameraBoundsOptions.Builder()
                .minZoom(MapboxConfiguration.zoomRange.minZoom)
                .maxZoom(MapboxConfiguration.zoomRange.maxZoom)
                .maxPitch(53.0)
                .build(),
        )
        // These camera listeners fire for every camera change, so commands' animations also reach
        // the view model and the gesture listener frame by frame.
        mapView.mapboxMap.cameraAnimationsPlugin {
            addCameraBearingChangeListener { bearing -> onCameraBearing(bearing) }
            addCameraCenterChangeListener { center -> onCameraCenter(mapView, center) }
            addCameraZoomChangeListener { zoom -> onCameraZoom(mapView, zoom) }
        }

        // onMapClick returns false in every case, so this listener never consumes the tap.
        mapView.mapboxMap.addOnMapClickListener { point ->
            onMapClick(mapView, point)
        }
        mapView.mapboxMap.addOnMapLongClickListener { point ->
            onMapLongClick(point)
        }
    }

    /**
     * Each emitted list is handled in order. ZoomToCurrentLocation, ZoomToUserLocation and
     * OnAISItemClicked run at once; every other listed command is queued through
     * executeSynchronously; unlisted commands are ignored.
     */
    private fun setupCommandsObserver() {
        viewModel.commands.observe(viewLifecycleOwner) { commands ->
            commands.forEach { command ->
                Logger.log(TAG, "Processing command: $command")
                when (command) {
                    is Commands.Viewport.ZoomToCurrentLocation -> {
                        // Runs outside the queue, so it can start while a queued camera animation
                        // is still running.
                        commandZoomToCurrentLocation(binding.mapboxMapView, command)
                    }

                    is Commands.Viewport.ZoomToUserLocation -> {
                        commandZoomToUserLocation(binding.mapboxMapView, command)
                    }

                    // Stops any viewport state and records IDLE so later logic no longer treats
                    // the camera as following the boat.
                    Commands.BoatLock.Disable -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                binding.mapboxMapView.viewport.idle()
                                mapboxMapViewportUseCase.setState(ViewportTransitionState.IDLE)
                            },
                        )
                    }

                    // Queued so the bearing reset waits for earlier camera actions and blocks
                    // later ones until its easing finishes.
                    Commands.BoatLock.NorthUp -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                commandNorthUp(binding.mapboxMapView).collect()
                            },
                        )
                    }

                    is Commands.BoatLock.Follow -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                // A direct follow animates and is not a refresh, so it also
                                // cancels the inbounds polling job.
                                commandFollow(binding.mapboxMapView, command, true, false).collect()
                            },
                        )
                    }

                    is Commands.BoatLock.Refresh -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                // A refresh reuses the wrapped follow command without animation
                                // and keeps the polling job running.
                                commandFollow(binding.mapboxMapView, command.command, false, true).collect()
                            },
                        )
                    }

                    is Commands.Interaction.OnMapClick -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                // Interaction commands are queued only to keep them in order with
                                // the camera actions; the listener does the actual work.
                                mapListener?.onMapInteraction(command)
                            },
                        )
                    }

                    is Commands.Viewport.PanToSpecificLocation -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                commandPanToSpecificLocation(binding.mapboxMapView, command).collect()
                            },
                        )
                    }

                    is Commands.Viewport.PanAndZoomToLocation -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                commandPanAndZoomToSpecificLocation(binding.mapboxMapView, command).collect()
                            },
                        )
                    }

                    is Commands.Interaction.OnHarborClick -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                mapListener?.onMapInteraction(command)
                            },
                        )
                    }

                    is Commands.Interaction.OnSavedPlaceClicked -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                mapListener?.onMapInteraction(command)
                            },
                        )
                    }

                    is Commands.Interaction.OnClusterClick -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                mapListener?.onMapInteraction(command)
                            },
                        )
                    }

                    is Commands.Interaction.OnGasStationClick -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                mapListener?.onMapInteraction(command)
                            },
                        )
                    }

                    is Commands.Interaction.OnAISItemClicked -> {
                        // Delivered immediately, unlike the other interaction commands, so it can
                        // run before camera actions that are still queued.
                        mapListener?.onMapInteraction(command)
                    }

                    is Commands.Interaction.OnAISCalloutClicked -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                mapListener?.onMapInteraction(command)
                            },
                        )
                    }

                    is Commands.Viewport.LocateUser -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                commandLocateUser(binding.mapboxMapView, command).collect()
                            },
                        )
                    }

                    is Commands.External.DisplayVanernWarning -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                // Each such command creates and starts a new overlay helper.
                                setupOverlayHelper()
                            },
                        )
                    }

                    is Commands.Viewport.SetViewportToGeometry -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                // Waits until the overview transition finishes, which also
                                // restarts inbounds polling.
                                commandSetViewPortToRouteOverview(binding.mapboxMapView, command).collect()
                            },
                        )
                    }

                    is Commands.Viewport.FitBounds -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                fitPointsToScreen(binding.mapboxMapView, command).collect()
                            },
                        )
                    }

                    Commands.Viewport.ResetPitch -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                resetPitch(binding.mapboxMapView).collect()
                            },
                        )
                    }

                    is Commands.External.ShowCenterNavigationButton -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                // Resolves to setSearchEnabled with the command's show flag,
                                // through the extension at the end of this class.
                                menuListener?.onShowCenterNavigationButton(command)
                            },
                        )
                    }

                    is Commands.Interaction.OnManOverboardPinClick -> {
                        executeSynchronously(
                            AsyncCommand(command) {
                                mapListener?.onMapInteraction(command)
                            },
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    // A command paired with the suspending work that carries it out
    data class AsyncCommand(
        private val command: Commands,
        val action: suspend () -> Unit,
    )

    /**
     * The emit runs in the fragment's lifecycle scope. With no buffer, it suspends while the
     * collector is still running an earlier action, so queued actions run one at a time.
     */
    private fun executeSynchronously(asyncCommand: AsyncCommand) {
        lifecycleScope.launch {
            asyncCommands.emit(asyncCommand)
        }
    }

    // Queued command actions; collected one after another
    private val asyncCommands = MutableSharedFlow<AsyncCommand>()

    /**
     * Idles the viewport first so a following state does not fight the flight. Both callbacks of
     * the listener resync the camera after the 400 ms flight.
     */
    private fun commandZoomToCurrentLocation(
        mapView: MapView,
        command: Commands.Viewport.ZoomToCurrentLocation,
    ) {
        mapView.viewport.idle()
        mapView.camera.flyTo(
            mapView.mapboxMap.cameraState.makeZoomToCurrentCenter(
                command,
                buildCameraState(mapView).point,
            ),
            MapAnimationOptions.Builder().duration(400L).build(),
            DefaultAnimatorListener(null, { syncCameraState() }, { syncCameraState() }),
        )
    }

    /**
     * With centerUser set, the state becomes FOLLOW and zero insets centre the puck. Otherwise
     * insets from the puck's screen position keep it where it is, or no padding is used when it is
     * off screen. When the transition completes, the viewport is idled and the camera synced.
     */
    private fun commandZoomToUserLocation(
        mapView: MapView,
        command: Commands.Viewport.ZoomToUserLocation,
    ) {
        mapView.viewport.idle()
        if (command.centerUser) {
            mapboxMapViewportUseCase.setState(ViewportTransitionState.FOLLOW)
        }
        val viewport = mapView.viewport
        viewport.transitionTo(
            viewport.makeZoomToUserLocation(
                mapView.mapboxMap.cameraState,
                command,
                if (command.centerUser) getZeroInsets() else computeEdgeInsets(mapView),
            ),
            viewport.makeDefaultViewportTransition(
                DefaultViewportTransitionOptions.Builder().maxDurationMs(400L).build(),
            ),
        ) {
            viewport.idle()
            syncCameraState()
        }
    }

    /**
     * Not a refresh means a fresh follow, so the polling that decides whether follow may be
     * enabled is stopped. The last argument is the inverse of animated.
     */
    private fun commandFollow(
        mapView: MapView,
        follow: Commands.BoatLock.Follow,
        animated: Boolean,
        refresh: Boolean,
    ): Flow<Unit> = callbackFlow {
        if (!refresh) {
            inboundsJob?.cancel()
        }
        // Each follow mode's bearing, pitch, zoom and insets (MapboxMapFragmentCommandFollow.kt); a
        // refresh skips when the boat is off screen.
        commandFollow(mapView, this@MapboxMapFragment, refresh, follow, !animated)
    }

    /**
     * Transitions to a puck-following state padded around the puck's screen position. When the
     * transition completes, the viewport is idled so the camera does not keep tracking, and the
     * flow emits once and closes.
     */
    private fun commandLocateUser(
        mapView: MapView,
        locateUser: Commands.Viewport.LocateUser,
    ): Flow<Unit> = callbackFlow {
        val viewport = mapView.viewport
        viewport.idle()
        viewport.transitionTo(
            viewport.makeFollowPuckViewportState(
                FollowPuckViewportStateOptions.Builder()
                    .padding(computeEdgeInsets(mapView))
                    .build(),
            ),
            viewport.makeDefaultViewportTransition(),
        ) {
            viewport.idle()
            syncCameraState()
            trySendBlocking(Unit)
            close()
        }
        // Keeps the flow open until the transition callback closes it, which is what makes the
        // queued collect wait.
        awaitClose()
    }

    /**
     * Eases the bearing back to 0 over 400 ms. Either listener callback emits and closes, so the
     * queue moves on however the animation ends.
     */
    private fun commandNorthUp(mapView: MapView): Flow<Unit> = callbackFlow {
        mapView.camera.easeTo(
            CameraOptions.Builder().bearing(0.0).build(),
            MapAnimationOptions.Builder().duration(400L).build(),
            DefaultAnimatorListener(
                null,
                {
                    trySendBlocking(Unit)
                    close()
                },
                {
                    trySendBlocking(Unit)
                    close()
                },
            ),
        )
        awaitClose()
    }

    /**
     * Flies to the given centre and zoom. Only the first callback syncs the camera; the other just
     * releases the queue.
     */
    private fun commandPanAndZoomToSpecificLocation(
        mapView: MapView,
        location: Commands.Viewport.PanAndZoomToLocation,
    ): Flow<Unit> = callbackFlow {
        mapView.camera.flyTo(
            CameraOptions.Builder().center(location.location).zoom(location.targetZoomLevel).build(),
            MapAnimationOptions.Builder().duration(400L).build(),
            DefaultAnimatorListener(
                null,
                {
                    syncCameraState()
                    trySendBlocking(Unit)
                    close()
                },
                {
                    trySendBlocking(Unit)
                    close()
                },
            ),
        )
        awaitClose()
    }

    /**
     * Only the centre changes; zoom, bearing and pitch stay as they are.
     */
    private fun commandPanToSpecificLocation(
        mapView: MapView,
        location: Commands.Viewport.PanToSpecificLocation,
    ): Flow<Unit> = callbackFlow {
        mapView.camera.easeTo(
            CameraOptions.Builder().center(location.location).build(),
            MapAnimationOptions.Builder().duration(400L).build(),
            DefaultAnimatorListener(
                null,
                {
                    syncCameraState()
                    trySendBlocking(Unit)
                    close()
                },
                {
                    trySendBlocking(Unit)
                    close()
                },
            ),
        )
        awaitClose()
    }

    /**
     * Stops polling and following before the overview. The overview is sized from the display's
     * full pixel size, not the map view's size. After the transition, polling restarts so follow
     * availability is recomputed for the new camera.
     */
    private fun commandSetViewPortToRouteOverview(
        mapView: MapView,
        geometry: Commands.Viewport.SetViewportToGeometry,
    ): Flow<Unit> = callbackFlow {
        inboundsJob?.cancel()
        mapView.viewport.idle()
        mapboxMapViewportUseCase.setState(ViewportTransitionState.IDLE)
        val viewport = mapView.viewport
        viewport.transitionTo(
            viewport.makeRoutePointsOverview(
                geometry.wayPoints,
                mapView.resources.displayMetrics.widthPixels,
                mapView.resources.displayMetrics.heightPixels,
            ),
            viewport.makeDefaultViewportTransition(),
        ) {
            setupInboundsListener()
            trySendBlocking(Unit)
            close()
        }
        awaitClose()
    }

    /**
     * The camera fits all points with zero padding, and the null bearing and pitch arguments leave
     * those to the method's defaults.
     */
    private fun fitPointsToScreen(
        mapView: MapView,
        bounds: Commands.Viewport.FitBounds,
    ): Flow<Unit> = callbackFlow {
        mapView.camera.easeTo(
            mapView.mapboxMap.cameraForCoordinates(bounds.points, EdgeInsets(0.0, 0.0, 0.0, 0.0), null, null),
            MapAnimationOptions.Builder().duration(400L).build(),
            DefaultAnimatorListener(
                null,
                {
                    trySendBlocking(Unit)
                    close()
                },
                {
                    trySendBlocking(Unit)
                    close()
                },
            ),
        )
        awaitClose()
    }

    /**
     * Eases pitch back to 0 over 400 ms; bearing and centre are kept.
     */
    private fun resetPitch(mapView: MapView): Flow<Unit> = callbackFlow {
        mapView.camera.easeTo(
            CameraOptions.Builder().pitch(0.0).build(),
            MapAnimationOptions.Builder().duration(400L).build(),
            DefaultAnimatorListener(
                null,
                {
                    trySendBlocking(Unit)
                    close()
                },
                {
                    trySendBlocking(Unit)
                    close()
                },
            ),
        )
        awaitClose()
    }

    /**
     * The only collector of the command queue; it is tied to the view lifecycle, so it stops with
     * the view and starts again with each new view. Actions run inside onEach, so a long animation
     * delays all later queued commands.
     */
    private fun startCollectingAsyncCommands() {
        viewLifecycleOwner.lifecycleScope.launch {
            asyncCommands.onEach { asyncCommand ->
                asyncCommand.action()
            }.collect()
        }
    }

    /**
     * Does nothing while no style is loaded. After updating the features the layer is moved to the
     * top so newer data is drawn above the rest.
     */
    fun setupFillLayerFeatures(
        layer: FillLayer,
    ) {
        binding.mapboxMapView.mapboxMap.style?.let { style ->
            // Setup features and ensure visibility
            style.setupFillLayerFeatures(layer)
            style.moveLayerToTop(layer.layerId)
        }
    }

    fun setupLineLayer(
        layer: LineLayer,
    ) {
        binding.mapboxMapView.mapboxMap.style?.let { style ->
            style.setupLineLayerFeatures(layer)
            style.moveLayerToTop(layer.layerId)
        }
    }

    /**
     * The cluster layer is moved after the main layer, so clusters end up drawn above individual
     * symbols.
     */
    fun setupSymbolLayer(
        layer: SymbolLayer,
    ) {
        binding.mapboxMapView.mapboxMap.style?.let { style ->
            style.setupSymbolLayerFeatures(layer)
            style.moveLayerToTop(layer.layerId)
            style.moveLayerToTop(layer.clusterLayerId)
        }
    }

    /**
     * One listener shared by three annotation managers, so all their clicks go through the same
     * AIS-clearing path.
     */
    private val pointClickListener = OnPointAnnotationClickListener { annotation ->
        onPointAnnotationClick(annotation)
    }

    /**
     * Each collector runs in its own coroutine that stops when the view stops and starts again
     * when it restarts. Most collectors are helper objects given this fragment, so their updates
     * go through its setup methods.
     */
    private fun startCollectingFlows(
        pinAnnotationManager: PointAnnotationManager,
        clusterPointManager: PointAnnotationManager,
        pickerPointAnnotation: PointAnnotationManager,
        viewAnnotationManager: ViewAnnotationManager,
        pinVectorAnnotation: PointAnnotationManager,
        routePolylineManager: PolylineAnnotationManager,
    ) {
        collectOnViewsLifecycle {
            // Each annotation slot is either updated or cleared; a null annotations object clears
            // all four.
            viewModel.annotations.collect { annotations ->
                annotations?.droppedPin?.let {
                    // Only the dropped pin bounces when it is placed or moved.
                    pinAnnotationManager.recreateIfLocationHasChanged(it, true)
                } ?: pinAnnotationManager.deleteAll()
                annotations?.galteTroPin?.let {
                    clusterPointManager.recreateIfLocationHasChanged(it)
                } ?: clusterPointManager.deleteAll()
                annotations?.manOverboardPin?.let {
                    pickerPointAnnotation.recreateIfLocationHasChanged(it)
                } ?: pickerPointAnnotation.deleteAll()
                // The pair holds the callout data and the optional vector data drawn inside it.
                annotations?.aisCalloutAndVector?.let {
                    viewAnnotationManager.addAisCallout(it.first, it.second)
                } ?: viewAnnotationManager.removeAisCallout()
            }
        }

        collectOnViewsLifecycle {
            viewModel.generalMapViewModel.getHarborsFeatureViewModel().harborLayer.collect(HarborSymbolLayerCollector(this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.generalMapViewModel.getGasStationsFeatureViewModel().gasStationsLayer.collect(GasStationSymbolLayerCollector(this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.generalMapViewModel.getWindFeatureViewModel().getWindSymbolLayer().collect(WindSymbolLayerCollector(this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.generalMapViewModel.aisFeatureViewModel.staticLayerFlow.collect(AisStaticLayerCollector(this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.generalMapViewModel.aisFeatureViewModel.animatedLayerFlow.collect(AisAnimatedLayerCollector(this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.symbolLayers.collect(SymbolLayersCollector(this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.lineLayers.collect(LineLayersCollector(this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.circleLayers.collect(AnchorGuardLayerCollector(this@MapboxMapFragment))
        }

        // The waypoints and the polyline use separate collectors over the same route.
        collectOnViewsLifecycle {
            viewModel.editRouteWayPoints.collect(WaypointAnnotationSyncCollector(pinVectorAnnotation))
        }

        collectOnViewsLifecycle {
            viewModel.editRouteWayPoints.collect(RoutePolylineCollector(routePolylineManager, this@MapboxMapFragment))
        }

        collectOnViewsLifecycle {
            viewModel.mapLayers.collect(MapLayersCollector(this@MapboxMapFragment))
        }

        // The stored value is masked by FLAG_KEEP_SCREEN_ON, so no other window flag is changed by
        // it.
        collectOnViewsLifecycle {
            // The map's window keeps the screen on while the stored screen flags ask for it.
            MapPreferences(requireContext()).screenFlagsPref.toFlow().collect { requireActivity().window.setFlags(it, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        }
    }

    /**
     * repeatOnLifecycle cancels the block when the view drops below STARTED and runs it again from
     * the start when it returns, so each flow is collected afresh.
     */
    private fun collectOnViewsLifecycle(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
    }

    /**
     * Loading is asynchronous; layers, images and the camera are set up in the callback, which
     * then calls afterStyleLoaded.
     */
    fun setupMapStyle(
        style: MapboxConfiguration.MapStyle,
        afterStyleLoaded: (Style) -> Unit,
    ) {
        binding.mapboxMapView.mapboxMap.loadStyle(style.url) { loadedStyle ->
            onStyleLoaded(style, afterStyleLoaded, loadedStyle)
        }
    }

    /**
     * Order matters: images are registered before the layers that use them. Raster overlays come
     * before the symbol, line and fill layers so those sit above them. The view model is told
     * before the saved camera is applied, and the map view is registered only once the style is
     * complete.
     */
    private fun onStyleLoaded(
        style: MapboxConfiguration.MapStyle,
        afterStyleLoaded: (Style) -> Unit,
        it: Style,
    ) {
        logDebug(
            TAG,
            "Style loaded, pixelRatio: ${binding.mapboxMapView.mapboxMapDeprecated.mapOptions.pixelRatio}",
        )

        // Forces a flat Mercator projection for every style.
        it.setProjection(Projection(ProjectionName.MERCATOR))

        // Setup styles and images
        it.setupSymbolLayerImages(
            requireContext(),
        )
        it.setupFillLayerImages(
            requireContext(),
        )
        it.setupAnnotationImages(
            requireContext(),
        )

        // Only the aerial style has its label layers removed.
        if (style == MapboxConfiguration.MapStyle.MapboxAerial) {
            MapboxConfiguration.labelLayerIds.forEach { layerName ->
                it.removeStyleLayer(layerName)
            }
        }
        // Each configured raster overlay gets a source and a hidden persistent layer. A
        // MapboxStyleException for one overlay skips it and the loop goes on with the next.
        for (layer in MapboxConfiguration.mapLayers) {
            try {
                it.addSource(
                    rasterSource(layer.sourceName) {
                        tiles(layer.urls)
                        tileSize(layer.tileSize)
                        maxzoom(layer.zoom)
                        scheme(layer.scheme)
                    },
                )

                it.addPersistentLayer(
                    rasterLayer(layer.layerName, layer.sourceName) {
                        visibility(Visibility.NONE)
                    },
                )
            } catch (_: MapboxStyleException) {
            }
        }
        // The location puck stays off until the boat type observer supplies an icon and turns it
        // back on.
        binding.mapboxMapView.location.updateSettings {
            this.enabled = false
        }

        it.setupSymbolLayers(
            requireContext(),
        )

        it.setupLineLayers(
            requireContext(),
        )

        setupFillLayers(it)

        // Added only if absent, at index 0 (the bottom of the stack), fully transparent.
        if (it.getLayer("skippo-background") == null) {
            it.addPersistentLayer(
                backgroundLayer("skippo-background") {
                    backgroundOpacity(0.0)
                },
                LayerPosition(null, null, 0),
            )
        }

        viewModel.onStyleLoaded(
            it,
        )

        // Only centre and zoom are restored; when nothing was saved the style's own camera stays.
        rememberCameraUseCase.loadCamera()?.let { camera ->
            binding.mapboxMapView.mapboxMap.apply {
                setCamera(
                    CameraOptions.Builder()
                        .center(
                            Point.fromLngLat(
                                camera.longitude,
                                camera.latitude,
                            ),
                        )
                        .zoom(camera.zoom)
                        .build(),
                )
            }
        }

        mapViewRepository.setMapView(binding.mapboxMapView)
        // Runs after the restore so the view model gets the restored centre and zoom.
        syncCameraState()
        setupMapViewProperties(style)
        afterStyleLoaded(it)
        mapListener?.onStyleLoaded()
    }

    /**
     * Compass and scale bar are hidden. With the aerial style the logo and the attribution both
     * sit at bottom-start; other styles put the attribution at bottom-end.
     */
    private fun setupMapViewProperties(style: MapboxConfiguration.MapStyle) {
        val mapView = binding.mapboxMapView
        mapView.compass.enabled = false
        mapView.scalebar.enabled = false

        mapView.logo.updateSettings {
            position = Gravity.BOTTOM or Gravity.START
            enabled = true
        }
        mapView.attribution.updateSettings {
            position = if (style == MapboxConfiguration.MapStyle.MapboxAerial) {
                Gravity.BOTTOM or Gravity.START
            } else {
                Gravity.BOTTOM or Gravity.END
            }
            this.enabled = true
        }
        // Attribution taps open the project's own dialog manager instead of the default.
        mapView.attribution.setCustomAttributionDialogManager(DialogManager(requireContext()))
    }

    /**
     * The collector holds the given style, so the previous job is cancelled to stop fill updates
     * going to a style that has been replaced.
     */
    private fun setupFillLayers(style: Style) {
        fillLayersJob?.cancel()
        fillLayersJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fillLayers.collect(FillLayersCollector(style, this@MapboxMapFragment))
            }
        }
    }

    /**
     * Every 200 ms, reads the first value of the last-location flow and enables follow only if
     * that location's screen pixel has both coordinates non-negative. A null location skips the
     * check for that round.
     */
    private fun setupInboundsListener() {
        inboundsJob?.cancel()
        inboundsJob = lifecycleScope.launch {
            while (isActive) {
                locationEngine.getLastLocation().first()?.let { location ->
                    val map = binding.mapboxMapView.mapboxMap
                    val point = Point.fromLngLat(
                        location.longitude,
                        location.latitude,
                    )
                    val mapPoint = map.pixelForCoordinate(point)
                    val withinBounds = mapPoint.x >= 0.0 && mapPoint.y >= 0.0
                    // Rechecked after the suspending read so a job cancelled meanwhile does not
                    // change follow state.
                    if (isActive) viewModel.setFollowEnabled(withinBounds)
                }
                delay(200)
            }
        }
    }

    companion object {
        val TAG: String = MapboxMapFragment::class.java.simpleName
    }

    /**
     * Inflates, then injects before any injected field or the view model is used. It then wires
     * gestures, the command observer and its queue collector, the data collectors, polling,
     * annotation listeners, location updates and the puck.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = MapboxMapFragmentBinding.inflate(inflater, container, false)
        NauticalCoreApplication.instance
            .nauticalComponent
            .inject(this)
        val viewAnnotationManager = binding.mapboxMapView.viewAnnotationManager

        val annotationPlugin = binding.mapboxMapView.annotations
        // Six managers are created here. The dropped-pin manager gets no listeners; the one named
        // markerAnnotationManager only gets the shared click listener.
        val pinAnnotationManager = annotationPlugin.createPointAnnotationManager()
        val clusterPointManager = annotationPlugin.createPointAnnotationManager()
        val routePolylineManager = annotationPlugin.createPolylineAnnotationManager()
        val pinVectorAnnotation = annotationPlugin.createPointAnnotationManager()
        val pickerPointAnnotation = annotationPlugin.createPointAnnotationManager()
        val markerAnnotationManager = annotationPlugin.createPointAnnotationManager()

        setupMapViewSubscribersAndListeners()
        setupCommandsObserver()
        startCollectingAsyncCommands()

        startCollectingFlows(
            pinAnnotationManager,
            clusterPointManager,
            pickerPointAnnotation,
            viewAnnotationManager,
            pinVectorAnnotation,
            routePolylineManager,
        )
        // Polling starts immediately, before any style has loaded.
        setupInboundsListener()
        addAnnotationListeners(
            pinVectorAnnotation,
            clusterPointManager,
            pickerPointAnnotation,
            markerAnnotationManager,
        )
        // Collected in the fragment's lifecycle scope, so location updates keep flowing even after
        // the view is destroyed.
        lifecycleScope.launch {
            locationEngine.getLocationUpdates(TAG).collect(LocationsCollector(this@MapboxMapFragment))
        }
        // A non-null state enables the puck with the boat icon. Its scale is interpolated linearly
        // by zoom: 20 at zoom 8, 50 at 16, 60 at 20, so zoom 12 gives 35. A null state hides the
        // puck.
        viewModel.getBoatTypeState().observe(viewLifecycleOwner) { state ->
            if (state != null) {
                binding.mapboxMapView.location.enabled = true
                binding.mapboxMapView.location.locationPuck = LocationPuck2D(
                    topImage = ImageHolder.from(state.icon),
                    scaleExpression = interpolate {
                        linear()
                        zoom()
                        stop {
                            literal(8.0)
                            literal(20.0)
                        }
                        stop {
                            literal(16.0)
                            literal(50.0)
                        }
                        stop {
                            literal(20.0)
                            literal(60.0)
                        }
                    }.toJson(),
                )
            } else {
                binding.mapboxMapView.location.enabled = false
            }
        }
        return binding.root
    }

    /**
     * Collectors on the view lifecycle stop by themselves. Here the map view is unregistered,
     * polling and the overlay helper are stopped, and both bindings are dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapViewRepository.clear()
        inboundsJob?.cancel()
        overlayHelper?.stop()
        _binding = null
        annotationBinding = null
    }

    /**
     * The host activity must implement MapOverlayHost and MapGestureListener, or the casts throw;
     * MenuCallbacks is optional.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as MapOverlayHost).addMapOverlayListener(this)
        mapListener = context as MapGestureListener
        menuListener = context as? MenuFragment.MenuCallbacks
    }

    /**
     * Measurement starts from the given location, converted to a map point.
     */
    override fun onMeasureFrom(location: android.location.Location) {
        viewModel.startMeasureDistance(location.toPoint())
    }

    override fun onCompassButtonEvent(event: CompassButtonViewModel.CompassButtonEvent) {
        viewModel.onCompassButtonEvent(event)
    }

    override fun onReset() {
        viewModel.onNavigationReset()
    }

    override fun onActiveTrackEvent(event: ActiveTrackDetailsViewModel.ActiveTrackEvent) {
        viewModel.onActiveTrackEvent(event)
    }

    /**
     * Only the view model's camera centre is set; any camera movement follows from its later
     * commands.
     */
    override fun onMoveCamera(point: Point) {
        viewModel.setCameraCenter(point)
    }

    override fun onDroppedPinChanged(config: DroppedPinDetailsViewModel.DroppedPinConfig?) {
        viewModel.onDroppedPinClick(config)
    }

    /**
     * Unregisters from the host and drops the gesture listener; menuListener is kept.
     */
    override fun onDetach() {
        super.onDetach()
        (context as MapOverlayHost).removeMapOverlayListener(this)
        mapListener = null
    }

    /**
     * Saves the current camera state on every pause while the view exists.
     */
    override fun onPause() {
        super.onPause()
        rememberCameraUseCase.saveCamera(
            binding.mapboxMapView.mapboxMap.cameraState,
        )
    }

    override fun onResume() {
        super.onResume()

        // Logs a screen view on every resume, not only on first display.
        analytics.track(
            AnalyticsEvent.ScreenViewEvent(
                "startscreen",
                MapboxMapFragment::class.java,
                null,
            ),
        )
    }

    /**
     * Only waypoint annotations are draggable. Start, move and finish map to selected, dragged and
     * released, each with the annotation's current latitude and longitude copied into the
     * waypoint. Annotations without data are ignored.
     */
    private fun addAnnotationListeners(
        vectorAnnotationManager: PointAnnotationManager,
        clusterPointManager: PointAnnotationManager,
        pickerPointAnnotation: PointAnnotationManager,
        pinAnnotationManager: PointAnnotationManager,
    ) {
        vectorAnnotationManager.addDragListener(
            object : OnPointAnnotationDragListener {

                override fun onAnnotationDrag(annotation: Annotation<*>) {
                    if (annotation is PointAnnotation) {
                        annotation.getData()?.let { data ->
                            viewModel.onWayPointDragged(
                                data.toWayPointType().copy(
                                    annotation.geometry.latitude(),
                                    annotation.geometry.longitude(),
                                ),
                            )
                        }
                    }
                }

                override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                    if (annotation is PointAnnotation) {
                        annotation.getData()?.let { data ->
                            viewModel.onWayPointReleased(
                                data.toWayPointType().copy(
                                    annotation.geometry.latitude(),
                                    annotation.geometry.longitude(),
                                ),
                            )
                        }
                    }
                }

                override fun onAnnotationDragStarted(annotation: Annotation<*>) {
                    if (annotation is PointAnnotation) {
                        annotation.getData()?.let { data ->
                            viewModel.onWayPointSelected(
                                data.toWayPointType().copy(
                                    annotation.geometry.latitude(),
                                    annotation.geometry.longitude(),
                                ),
                            )
                        }
                    }
                }
            },
        )
        // Cluster, man-overboard and marker annotations share one click listener.
        clusterPointManager.addClickListener(pointClickListener)
        pickerPointAnnotation.addClickListener(pointClickListener)
        pinAnnotationManager.addClickListener(pointClickListener)
    }

    /**
     * Compares only the manager's first annotation with the new point. When it matches, nothing
     * changes; otherwise all annotations are deleted and one is created from the pin's icon,
     * offset and JSON data.
     */
    private fun PointAnnotationManager.recreateIfLocationHasChanged(
        annotation: PinAnnotation,
        animate: Boolean = false,
    ) {
        if (annotations.firstOrNull()?.geometry != annotation.point.toPoint()) {
            deleteAll()
            val pointAnnotation = create(
                PointAnnotationOptions()
                    .withPoint(
                        Point.fromLngLat(
                            annotation.point.longitude,
                            annotation.point.latitude,
                        ),
                    )
                    .withData(annotation.jsonData)
                    .withIconImage(getDrawableOrThrow(requireContext(), annotation.iconRes).toBitmap())
                    .withIconOffset(annotation.iconOffset),
            )
            if (animate) {
                // Short bounce of the icon size
                val animator = ValueAnimator.ofFloat(1.0f, 0.7f, 1.3f, 0.8f, 1.0f)
                animator.addUpdateListener { valueAnimator ->
                    pointAnnotation.iconSize = (valueAnimator.animatedValue as Float).toDouble()
                    update(pointAnnotation)
                }
                animator.setDuration(700L)
                animator.start()
            }
        }
    }

    /**
     * Returns without a callout when the layer id is missing. Otherwise the view annotation is
     * attached to the feature in that layer, centred on it, allowed to overlap the puck and other
     * annotations, and not shifted by camera padding.
     */
    private fun ViewAnnotationManager.addAisCallout(
        annotation: AISCalloutAnnotation,
        data: VectorData?,
    ) {
        val featureId = annotation.data.associatedFeatureId
        val layerId = annotation.data.layerId ?: return

        val annotatedFeature = AnnotatedLayerFeature.Builder().layerId(layerId)
            .featureId(featureId)
            .build()

        val options = ViewAnnotationOptions.Builder()
            .annotatedFeature(AnnotatedFeature.valueOf(annotatedFeature))
            .allowOverlapWithPuck(true)
            .ignoreCameraPadding(true)
            .allowOverlap(true)
            .variableAnchors(
                listOf(
                    ViewAnnotationAnchorConfig.Builder()
                        .anchor(ViewAnnotationAnchor.CENTER)
                        .build(),
                ),
            )
            .build()

        // Read before the update so it can be compared afterwards.
        val aisAnnotationOldView = getViewAnnotation(annotatedFeature)

        // An existing binding is updated with the new options; otherwise the layout is added once
        // and its binding kept for reuse.
        val customBinding =
            annotationBinding?.let {
                updateViewAnnotation(it.root, options)

                it
            } ?: run {
                AisCalloutBinding
                    .bind(addViewAnnotation(R.layout.boat_vector_and_callout, options))
                    .also { annotationBinding = it }
            }

        // True when the view attached to the feature differs from the one before, for example when
        // a new layout was added, so only a new callout animates in.
        val isNewAnnotation =
            getViewAnnotation(
                annotatedFeature,
            ) != aisAnnotationOldView

        if (customBinding != null) {
            customBinding.apply {
                shipName.text = annotation.data.name
                shipSpeed.text = annotation.data.speed
                shipLength.text = annotation.data.length
                // Left empty when the ship type is not a known boat type.
                shipType.text = AISBoatType.fromShipType(annotation.data.shipType)?.let { type ->
                    resources.getString(type.nameRes)
                }
                flag.setCountryCode(annotation.data.countryCode)
                callout.setOnClickListener { view ->
                    onAisCalloutClick(annotation, view)
                }
                if (isNewAnnotation) callout.animateIn()
                // The vector view is shown only when vector data exists.
                vector.setVisible(data != null)
                vector.setVectorData(data)
            }
        }
    }

    /**
     * Removes the callout view and drops its binding, so the next callout inflates a fresh layout.
     */
    fun ViewAnnotationManager.removeAisCallout() {
        annotationBinding?.root?.let { removeViewAnnotation(it) }
        annotationBinding = null
    }
}
/**
 * The show flag of the command becomes the search-enabled state.
 */
private fun MenuFragment.MenuCallbacks.onShowCenterNavigationButton(command: Commands.External.ShowCenterNavigationButton) = setSearchEnabled(command.show)
