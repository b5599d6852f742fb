/*
 * Coordinates the map screen's overlay of bottom sheets. It builds four child view models that
 * share viewModelScope and the injected dependencies, and it keeps one SheetState LiveData for the
 * active-track sheet and one for the dropped-pin sheet. The view reports BottomSheetBehavior
 * changes and slides through onActiveTrackStateChanged and onSlide. Those calls move the
 * active-track state one step at a time and tell activeTrackDetails when dragging starts and
 * stops, and the map button styles are derived from that state. Each onShow call hands a Pin to
 * droppedPinDetails and then half-expands the dropped-pin sheet after a short delay, while
 * onHideDroppedPin cancels that delay, hides the sheet and clears the pin.
 */
package com.core.nautical.overlay.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.AuthSessionImpl as LoginState
import app.galtetro.domain.GalteTroInteractor
import app.map.viewport.BooleanStateUseCase
import app.map.viewport.MapProjectionHelper
import app.map.viewport.MapViewModelStateRepo
import app.map.viewport.ViewportFollowUseCase
import app.ui.action.ActionListener
import app.ui.action.AnalyticsEvent
import com.core.nautical.deeplinking.model.DeepLinkModel
import com.core.nautical.deeplinking.model.toLocation
import com.core.nautical.deeplinking.usecase.CreateDeepLinkUseCase
import com.core.nautical.gasstation.GetGasStationsUseCase
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLegacyLocation
import com.core.nautical.overlay.BindingFinishedListener
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.route.map.usecase.GetMapRouteCoordsUseCase
import com.core.nautical.route.navigate.ActiveRouteRepository
import com.core.nautical.route.usecase.CreateRouteUseCase
import com.core.nautical.widget.MapButtonType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import prefs.MapPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import prefs.GetStartedPrefs

/**
 * Implements BindingFinishedListener so the view can signal when binding is done. The two provider
 * lambdas are only handed on to child view models, and res is split through MapOverlayResources
 * into one bundle per child.
 */
class MapOverlayViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val mapPrefs: MapPreferences,
    private val analytics: ActionListener,
    private val loginState: LoginState,
    private val locationProvider: NauticalLocationProvider,
    private val activePlotterUseCase: ActivePlotterUseCase,
    private val createRouteUseCase: CreateRouteUseCase,
    private val userPOIUseCase: GetUserPOIUseCaseFlow,
    private val mapPointsUseCase: GetHarborsMapPointsUseCase,
    private val mapCoordsUseCase: GetMapRouteCoordsUseCase,
    private val mapUtilsUseCase: MapProjectionHelper,
    private val galteTroUseCase: GalteTroInteractor,
    private val activeDisplayUseCase: ActiveRouteRepository,
    private val createDeepLinkUseCase: CreateDeepLinkUseCase,
    private val getGasStationsUseCase: GetGasStationsUseCase,
    private val mapboxMapBoundsUseCase: BooleanStateUseCase,
    private val mapboxMapViewportUseCase: ViewportFollowUseCase,
    private val mapViewModelStateRepository: MapViewModelStateRepo,
    private val hasPostPermissionProvider: () -> Boolean,
    private val revCatUseCase: RevCatUseCase,
    private val hasBackgroundLocationPermissionProvider: () -> Boolean,
    private val res: MapOverlayResources,
) : ViewModel(), BindingFinishedListener {

    /**
     * Receives viewModelScope, so its coroutines end when this view model is cleared.
     * mapLocationButtonState reads its mapLocationButtonViewModel during initialization, so this
     * property must stay declared above that one.
     */
    val activeTrackDetails = ActiveTrackDetailsViewModel(
        analytics = analytics,
        prefs = prefs,
        mapPrefs = mapPrefs,
        mapUtilsUseCase = mapUtilsUseCase,
        locationProvider = locationProvider,
        scope = viewModelScope,
        activePlotterUseCase = activePlotterUseCase,
        activeDisplayUseCase = activeDisplayUseCase,
        createDeepLinkUseCase = createDeepLinkUseCase,
        mapboxMapBoundsUseCase = mapboxMapBoundsUseCase,
        mapboxMapViewportUseCase = mapboxMapViewportUseCase,
        hasPostPermissionProvider = hasPostPermissionProvider,
        revCatUseCase = revCatUseCase,
        res = res.activeTrackResources
    )

    /**
     * Owns the content of the dropped-pin sheet. This class only controls the sheet's visibility
     * through _droppedPinState and passes pins in with showPin and clearPin.
     */
    val droppedPinDetails = DroppedPinDetailsViewModel(
        viewModelScope = viewModelScope,
        prefs = prefs,
        analytics = analytics,
        loginState = loginState,
        createRouteUseCase = createRouteUseCase,
        userPOIUseCase = userPOIUseCase,
        getHarborsMapPointsUseCase = mapPointsUseCase,
        createDeepLinkUseCase = createDeepLinkUseCase,
        getGasStationsUseCase = getGasStationsUseCase,
        homeHarbourUseCase = galteTroUseCase,
        revCatUseCase = revCatUseCase,
        res = res.droppedPinResources
    )

    /**
     * Like the other two detail view models, it receives location updates and onCleared from this
     * class.
     */
    val navigationDetails = NavigationDetailsViewModel(
        viewModelScope = viewModelScope,
        useCase = mapCoordsUseCase,
        activeDisplayUseCase = activeDisplayUseCase,
        activePlotterUseCase = activePlotterUseCase,
        mapboxMapViewModelStateRepository = mapViewModelStateRepository,
        res = res.navigationResources,
    )

    /**
     * Gets its share-location preferences as a GetStartedPrefs built on the same prefs instance
     * that is passed to the other children.
     */
    val getStartedViewModel = GetStartedViewModel(
        prefs = prefs,
        viewModelScope = viewModelScope,
        galteTroUseCase = galteTroUseCase,
        loginSate = loginState,
        shareLocationUseCase = GetStartedPrefs(prefs),
        revCatUseCase = revCatUseCase,
        hasBackgroundLocationPermissionProvider = hasBackgroundLocationPermissionProvider
    )

    /**
     * Groups the resource bundles of the three detail view models so the constructor takes one
     * argument. Each field is passed unchanged to its matching child.
     */
    data class MapOverlayResources(
        val activeTrackResources: ActiveTrackDetailsViewModel.ActiveTrackResources,
        val droppedPinResources: DroppedPinDetailsViewModel.DroppedPinDetailsResources,
        val navigationResources: NavigationDetailsViewModel.NavigationDetailsResources,
    )

    /**
     * Each state is a singleton object carrying the matching BottomSheetBehavior constant in
     * intState, so the view can apply it directly and the == checks below compare identities.
     */
    sealed class SheetState(val intState: Int) {
        object HalfExpanded : SheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        object Expanded : SheetState(BottomSheetBehavior.STATE_EXPANDED)
        object Collapsed : SheetState(BottomSheetBehavior.STATE_COLLAPSED)
        object Hidden : SheetState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /* Active Track Section */
    private val _activeTrackState: MutableLiveData<SheetState> =
        MutableLiveData(SheetState.HalfExpanded)
    /**
     * Starts at HalfExpanded, so mapButtonsState first yields SkippoBlack.
     */
    val activeTrackState: LiveData<SheetState> = _activeTrackState
    /* Active Track Methods */
    private fun collapseOnce(curState: SheetState) {
        // Logged on every collapse or hide callback, including the case that only steps down to
        // HalfExpanded.
        analytics.onProductDetailClicked(
            AnalyticsEvent.ScreenViewEvent(
                "startscreen",
                this::class,
                null
            )
        )
        // Steps down one level. Expanded goes to HalfExpanded, while HalfExpanded, Collapsed or
        // Hidden become Collapsed, so a collapse callback received while Expanded settles the
        // state at half expanded.
        if (curState == SheetState.Expanded) {
            onActiveTrackHalfExpand()
        } else {
            onActiveTrackCollapse()
        }
    }

    private fun expandOnce(curState: SheetState) {
        // Steps up one level. Only HalfExpanded reaches Expanded and logs the dashboard event;
        // from Collapsed, Hidden or Expanded the state becomes HalfExpanded.
        if (curState == SheetState.HalfExpanded) {
            analytics.onProductDetailClicked(
                AnalyticsEvent.ScreenViewEvent(
                    "dashboard",
                    this::class,
                    null
                )
            )
            onActiveTrackExpand()
        } else {
            onActiveTrackHalfExpand()
        }
    }

    private fun notifyStopDragging() {
        // Pairs with onSlide, which calls onStartDragging on the same child.
        activeTrackDetails.onStopDragging()
    }

    private fun onActiveTrackCollapse() {
        _activeTrackState.value = SheetState.Collapsed
    }

    private fun onActiveTrackExpand() {
        _activeTrackState.value = SheetState.Expanded
    }

    private fun showCollapsedState() {
        // Cancelling the previous pending job means several quick show calls produce one state
        // change, 100 ms after the last call.
        showDroppedPinJob?.cancel()
        showDroppedPinJob = viewModelScope.launch {
            // Short delay before showing the dropped pin sheet
            delay(100)
            // Skips setting an equal value, because setting MutableLiveData notifies observers
            // even when the value is unchanged.
            if (_droppedPinState.value != SheetState.HalfExpanded) {
                _droppedPinState.value = SheetState.HalfExpanded
            }
        }
    }

    fun isDroppedPinVisible(): Boolean {
        // Null and Hidden both count as not visible. Since the sheet starts Hidden, this stays
        // false until a show call or onBindingFinished sets HalfExpanded.
        return droppedPinState.value != null && droppedPinState.value != SheetState.Hidden
    }

    fun onActiveTrackHalfExpand() {
        _activeTrackState.value = SheetState.HalfExpanded
    }

    fun onActiveTrackHide() {
        _activeTrackState.value = SheetState.Hidden
    }

    fun onActiveTrackShow() {
        _activeTrackState.value = SheetState.HalfExpanded
    }

    fun onActiveTrackStateChanged(newState: Int) {
        // Falls back to HalfExpanded when nothing is set, matching the initial value. For example,
        // HalfExpanded with STATE_EXPANDED gives Expanded, and Expanded with STATE_COLLAPSED gives
        // HalfExpanded. States not listed, such as dragging or settling, change nothing.
        val currentState = _activeTrackState.value ?: SheetState.HalfExpanded
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                expandOnce(currentState)
                notifyStopDragging()
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                collapseOnce(currentState)
                notifyStopDragging()
            }

            // A hidden callback is treated as a collapse, so this path sets Collapsed or
            // HalfExpanded and never Hidden; only onActiveTrackHide sets Hidden.
            BottomSheetBehavior.STATE_HIDDEN -> {
                collapseOnce(currentState)
                notifyStopDragging()
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                onActiveTrackHalfExpand()
                notifyStopDragging()
            }
        }
    }

    fun onBackPressed() {
        // Only an expanded sheet reacts, stepping back to HalfExpanded; other states are left as
        // they are.
        if (_activeTrackState.value == SheetState.Expanded) {
            onActiveTrackHalfExpand()
        }
    }

    override fun onBindingFinished() {
        // viewModelScope runs on the main thread, so setting value here is allowed. This launch is
        // not stored in showDroppedPinJob, so a call to onHideDroppedPin within the 50 ms does not
        // cancel it.
        viewModelScope.launch {
            delay(50)
            _droppedPinState.value = SheetState.HalfExpanded
        }
    }

    /**
     * Map buttons section
     */
    val mapButtonsState: LiveData<MapButtonType> = activeTrackState.map {
        // Transparent only when collapsed; Hidden, HalfExpanded and Expanded all give SkippoBlack.
        // This relies on activeTrackState being initialized above.
        if (it is SheetState.Collapsed) {
            MapButtonType.Transparent
        } else {
            MapButtonType.SkippoBlack
        }
    }

    /**
     * combine emits only after each source has produced a value, then again on every change of
     * either one. Transparent needs both GOOD quality and a Collapsed sheet, and any other quality
     * gives SkippoBlack whatever the sheet state. The quality is passed through unchanged as
     * second.
     */
    val mapLocationButtonState: LiveData<Pair<MapButtonType, MapLocationButtonViewModel.LocationQuality>> =
        combine(
            activeTrackState.asFlow(),
            activeTrackDetails.mapLocationButtonViewModel.quality.asFlow()
        ) { sheetState, locationQuality ->
            if (locationQuality is MapLocationButtonViewModel.LocationQuality.GOOD) {
                if (sheetState is SheetState.Collapsed) {
                    Pair(
                        first = MapButtonType.Transparent,
                        second = locationQuality
                    )
                } else {
                    Pair(
                        first = MapButtonType.SkippoBlack,
                        second = locationQuality
                    )
                }
            } else {
                Pair(
                    first = MapButtonType.SkippoBlack,
                    second = locationQuality
                )
            }
        }.asLiveData()
    /**
     * Dropped pin Section
     */
    private val _droppedPinState =
        MutableLiveData<SheetState>(SheetState.Hidden)
    /**
     * Starts Hidden. showCollapsedState and onBindingFinished set it to HalfExpanded, and only
     * onHideDroppedPin sets it back to Hidden.
     */
    val droppedPinState: LiveData<SheetState> = _droppedPinState
    /**
     * Holds the pending delayed half-expand so that a later show or a hide can cancel it.
     */
    private var showDroppedPinJob: Job? = null

    /**
     * Forwards clearing to the three detail view models after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        activeTrackDetails.onCleared()
        droppedPinDetails.onCleared()
        navigationDetails.onCleared()
    }

    fun onHideDroppedPin() {
        // Cancelling first keeps a pending show from reopening the sheet after it has been hidden.
        showDroppedPinJob?.cancel()
        _droppedPinState.value = SheetState.Hidden
        droppedPinDetails.clearPin()
    }

    /**
     * Every onShow method follows the same order: the pin content is set at once, then
     * showCollapsedState half-expands the sheet 100 ms later.
     */
    fun onShowDroppedPin(location: Location) {
        droppedPinDetails.showPin(DroppedPinDetailsViewModel.Pin.DroppedPin(location))
        showCollapsedState()
    }

    fun onShowGasStation(location: Location, name: String, distance: Int) {
        droppedPinDetails.showPin(
            DroppedPinDetailsViewModel.Pin.GasStation(location, name, distance)
        )
        showCollapsedState()
    }

    fun onShowHarbour(location: Location, siteId: Int, distance: Boolean) {
        droppedPinDetails.showPin(
            DroppedPinDetailsViewModel.Pin.Harbour(location, siteId, distance)
        )
        showCollapsedState()
    }

    fun onShowHomeHarbour(location: Location) {
        droppedPinDetails.showPin(DroppedPinDetailsViewModel.Pin.HomeHarbour(location))
        showCollapsedState()
    }

    /**
     * The Mapbox Point is converted with toLegacyLocation because the Pin types take a Location.
     */
    fun onShowManOverboard(point: Point) {
        droppedPinDetails.showPin(
            DroppedPinDetailsViewModel.Pin.ManOverboard(point.toLegacyLocation())
        )
        showCollapsedState()
    }

    fun onShowPlaceSearchResult(location: Location, name: String, id: String) {
        droppedPinDetails.showPin(
            DroppedPinDetailsViewModel.Pin.SearchResult(
                location = location,
                id = id,
                name = name
            )
        )
        showCollapsedState()
    }

    fun onShowSavedPlace(location: Location, id: String, placeType: Int) {
        droppedPinDetails.showPin(
            DroppedPinDetailsViewModel.Pin.SavedPlace(
                location = location,
                id = id,
                myvrId = placeType
            )
        )
        showCollapsedState()
    }

    /**
     * The location is derived from the deep link, and the link itself is kept on the pin.
     */
    fun onShowSharedLocation(deepLink: DeepLinkModel.CoordinateDeepLink) {
        droppedPinDetails.showPin(
            DroppedPinDetailsViewModel.Pin.SharedLocation(
                deepLink.toLocation(),
                deepLink
            )
        )
        showCollapsedState()
    }

    /**
     * Any slide callback marks the start of a drag; the matching stop comes from
     * onActiveTrackStateChanged.
     */
    fun onSlide(slideOffset: Float) {
        activeTrackDetails.onStartDragging()
    }

    /**
     * The same location, which may be null, is passed to each of the three detail view models.
     */
    fun onUserLocationUpdate(location: Location?) {
        activeTrackDetails.onUserLocationUpdate(location)
        droppedPinDetails.onUserLocationUpdate(location)
        navigationDetails.onUserLocationUpdate(location)
    }
}
