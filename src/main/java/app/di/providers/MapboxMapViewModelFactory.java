/*
 * Builds a MapboxMapViewModel from 26 dependencies, ranging from preferences and location to
 * route, AIS and viewport state. Each dependency is held as a Provider and resolved only in get().
 * get() pulls all 26 in field order and passes them, with the stored NauticalModule, to the static
 * provideMapboxMapViewModel. That method forwards them to the module in the same order and
 * null-checks the result. Several inputs are types that sibling factories produce:
 * PointRepository, MapboxMapDistanceMeasureRepository, AisInteractor and ZoomLevelRepo.
 */
package app.di.providers;

import app.ais2.AisInteractor;
import app.analytics.BrazeAttributeTracker;
import com.core.nautical.gasstation.GetGasStationsUseCase;
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.map.repository.AnchorGuardCircleRepository;
import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository;
import com.core.nautical.map.viewmodel.MapboxMapViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.overlay.viewmodel.BoatIconViewModel;
import com.core.nautical.plotter.active.ActivePlotterUseCase;
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.route.navigate.ActiveRouteRepository;
import com.core.nautical.route.repository.RouteStateRepository;
import com.core.nautical.weather.usecase.WindForecastsUseCase;
import app.galtetro.domain.GalteTroInteractor;
import prefs.MapPreferences;
import app.map.viewport.BooleanStateUseCase;
import app.map.viewport.LocationPrefsWriter;
import app.map.viewport.MapProjectionHelper;
import app.map.viewport.MapViewModelStateRepo;
import app.map.viewport.PointRepository;
import app.map.viewport.SavedTrackRepo;
import app.map.viewport.ViewportFollowUseCase;
import app.map.viewport.ZoomLevelRepo;
import app.map.viewport.ZoomRepository;

/**
 * The factory holds no view model state: only the NauticalModule and one Provider per module
 * argument, all final and set once in the constructor.
 */
public final class MapboxMapViewModelFactory implements dagger.internal.Factory {
  /**
   * Receives every resolved dependency in get(); it is never replaced after construction.
   */
  private final NauticalModule module;

  /**
   * Supplies KotlinNauticalPreferences, the first module argument.
   */
  private final javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider;

  /**
   * Despite its name, supplies the MapPreferences passed as mapPrefs, the second argument.
   */
  private final javax.inject.Provider<MapPreferences> boatPositionProvider;

  /**
   * Supplies the NauticalLocationProvider, third argument.
   */
  private final javax.inject.Provider<NauticalLocationProvider> locationProvider;

  /**
   * Supplies a BoatIconViewModel, fourth argument, so one view model is an input to building this
   * one.
   */
  private final javax.inject.Provider<BoatIconViewModel> boatIconViewModelProvider;

  /**
   * Supplies the BooleanStateUseCase, fifth argument.
   */
  private final javax.inject.Provider<BooleanStateUseCase> mapStateProvider;

  /**
   * Supplies the ViewportFollowUseCase, sixth argument.
   */
  private final javax.inject.Provider<ViewportFollowUseCase> mapCameraProvider;

  /**
   * Supplies the MapViewModelStateRepo, seventh argument; PlotterDetailViewModelFactory also takes
   * this type.
   */
  private final javax.inject.Provider<MapViewModelStateRepo> plotterRepositoryProvider;

  /**
   * Holds the GalteTroInteractor source, which is the eighth module argument.
   */
  private final javax.inject.Provider<GalteTroInteractor> settingsProvider;

  /**
   * Supplies GetHarborsMapPointsUseCase, ninth argument.
   */
  private final javax.inject.Provider<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider;

  /**
   * Supplies GetUserPOIUseCaseFlow, tenth argument.
   */
  private final javax.inject.Provider<GetUserPOIUseCaseFlow> userPoiUseCaseProvider;

  /**
   * Supplies ActivePlotterUseCase, eleventh argument.
   */
  private final javax.inject.Provider<ActivePlotterUseCase> activePlotterUseCaseProvider;

  /**
   * Supplies RouteStateRepository, twelfth argument.
   */
  private final javax.inject.Provider<RouteStateRepository> routeStateRepositoryProvider;

  /**
   * Supplies GetGasStationsUseCase, thirteenth argument.
   */
  private final javax.inject.Provider<GetGasStationsUseCase> gasStationsUseCaseProvider;

  /**
   * Supplies the PointRepository, fourteenth argument, the type MapRepositoryFactory produces.
   */
  private final javax.inject.Provider<PointRepository> mapRepositoryProvider;

  /**
   * Supplies the distance measure repository, fifteenth argument, the type
   * MapboxDistanceMeasureRepositoryFactory produces.
   */
  private final javax.inject.Provider<MapboxMapDistanceMeasureRepository> distanceMeasureRepositoryProvider;

  /**
   * Supplies AnchorGuardCircleRepository, sixteenth argument.
   */
  private final javax.inject.Provider<AnchorGuardCircleRepository> anchorGuardRepositoryProvider;

  /**
   * Supplies the ZoomRepository passed as zoomRepository, seventeenth argument.
   */
  private final javax.inject.Provider<ZoomRepository> routeProvider;

  /**
   * Supplies WindForecastsUseCase, eighteenth argument.
   */
  private final javax.inject.Provider<WindForecastsUseCase> windForecastsUseCaseProvider;

  /**
   * Supplies the ActiveRouteRepository, nineteenth argument.
   */
  private final javax.inject.Provider<ActiveRouteRepository> navigateProvider;

  /**
   * Supplies the AisInteractor, twentieth argument, the type AISDataSourceFactory produces.
   */
  private final javax.inject.Provider<AisInteractor> aisDataSourceProvider;

  /**
   * Supplies the MapProjectionHelper, twenty-first argument.
   */
  private final javax.inject.Provider<MapProjectionHelper> draraRoProvider;

  /**
   * Supplies the SavedTrackRepo, twenty-second argument; PlotterDetailViewModelFactory also takes
   * this type.
   */
  private final javax.inject.Provider<SavedTrackRepo> plotterDetailProvider;

  /**
   * Supplies the BrazeAttributeTracker, twenty-third argument.
   */
  private final javax.inject.Provider<BrazeAttributeTracker> userDataProvider;

  /**
   * Supplies RevCatUseCase, twenty-fourth argument.
   */
  private final javax.inject.Provider<RevCatUseCase> revCatUseCaseProvider;

  /**
   * Supplies the ZoomLevelRepo, twenty-fifth argument, the type NavigationStateFactory produces.
   */
  private final javax.inject.Provider<ZoomLevelRepo> navigationStateProvider;

  /**
   * Supplies the LocationPrefsWriter, the twenty-sixth and last argument.
   */
  private final javax.inject.Provider<LocationPrefsWriter> alertProvider;

  /**
   * Only stores the providers; none is queried here, so building the factory creates none of the
   * 26 dependencies.
   */
  public MapboxMapViewModelFactory(
      NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider,
      javax.inject.Provider<MapPreferences> boatPositionProvider,
      javax.inject.Provider<NauticalLocationProvider> locationProvider,
      javax.inject.Provider<BoatIconViewModel> boatIconViewModelProvider,
      javax.inject.Provider<BooleanStateUseCase> mapStateProvider,
      javax.inject.Provider<ViewportFollowUseCase> mapCameraProvider,
      javax.inject.Provider<MapViewModelStateRepo> plotterRepositoryProvider,
      javax.inject.Provider<GalteTroInteractor> settingsProvider,
      javax.inject.Provider<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider,
      javax.inject.Provider<GetUserPOIUseCaseFlow> userPoiUseCaseProvider,
      javax.inject.Provider<ActivePlotterUseCase> activePlotterUseCaseProvider,
      javax.inject.Provider<RouteStateRepository> routeStateRepositoryProvider,
      javax.inject.Provider<GetGasStationsUseCase> gasStationsUseCaseProvider,
      javax.inject.Provider<PointRepository> mapRepositoryProvider,
      javax.inject.Provider<MapboxMapDistanceMeasureRepository> distanceMeasureRepositoryProvider,
      javax.inject.Provider<AnchorGuardCircleRepository> anchorGuardRepositoryProvider,
      javax.inject.Provider<ZoomRepository> routeProvider,
      javax.inject.Provider<WindForecastsUseCase> windForecastsUseCaseProvider,
      javax.inject.Provider<ActiveRouteRepository> navigateProvider,
      javax.inject.Provider<AisInteractor> aisDataSourceProvider,
      javax.inject.Provider<MapProjectionHelper> draraRoProvider,
      javax.inject.Provider<SavedTrackRepo> plotterDetailProvider,
      javax.inject.Provider<BrazeAttributeTracker> userDataProvider,
      javax.inject.Provider<RevCatUseCase> revCatUseCaseProvider,
      javax.inject.Provider<ZoomLevelRepo> navigationStateProvider,
      javax.inject.Provider<LocationPrefsWriter> alertProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.boatPositionProvider = boatPositionProvider;
    this.locationProvider = locationProvider;
    this.boatIconViewModelProvider = boatIconViewModelProvider;
    this.mapStateProvider = mapStateProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.plotterRepositoryProvider = plotterRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.harborsMapPointsUseCaseProvider = harborsMapPointsUseCaseProvider;
    this.userPoiUseCaseProvider = userPoiUseCaseProvider;
    this.activePlotterUseCaseProvider = activePlotterUseCaseProvider;
    this.routeStateRepositoryProvider = routeStateRepositoryProvider;
    this.gasStationsUseCaseProvider = gasStationsUseCaseProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.distanceMeasureRepositoryProvider = distanceMeasureRepositoryProvider;
    this.anchorGuardRepositoryProvider = anchorGuardRepositoryProvider;
    this.routeProvider = routeProvider;
    this.windForecastsUseCaseProvider = windForecastsUseCaseProvider;
    this.navigateProvider = navigateProvider;
    this.aisDataSourceProvider = aisDataSourceProvider;
    this.draraRoProvider = draraRoProvider;
    this.plotterDetailProvider = plotterDetailProvider;
    this.userDataProvider = userDataProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.alertProvider = alertProvider;
  }

  /**
   * Static entry taking the same 27 arguments in the same order and passing them unchanged to the
   * constructor.
   */
  public static MapboxMapViewModelFactory create(
      NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider,
      javax.inject.Provider<MapPreferences> boatPositionProvider,
      javax.inject.Provider<NauticalLocationProvider> locationProvider,
      javax.inject.Provider<BoatIconViewModel> boatIconViewModelProvider,
      javax.inject.Provider<BooleanStateUseCase> mapStateProvider,
      javax.inject.Provider<ViewportFollowUseCase> mapCameraProvider,
      javax.inject.Provider<MapViewModelStateRepo> plotterRepositoryProvider,
      javax.inject.Provider<GalteTroInteractor> settingsProvider,
      javax.inject.Provider<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider,
      javax.inject.Provider<GetUserPOIUseCaseFlow> userPoiUseCaseProvider,
      javax.inject.Provider<ActivePlotterUseCase> activePlotterUseCaseProvider,
      javax.inject.Provider<RouteStateRepository> routeStateRepositoryProvider,
      javax.inject.Provider<GetGasStationsUseCase> gasStationsUseCaseProvider,
      javax.inject.Provider<PointRepository> mapRepositoryProvider,
      javax.inject.Provider<MapboxMapDistanceMeasureRepository> distanceMeasureRepositoryProvider,
      javax.inject.Provider<AnchorGuardCircleRepository> anchorGuardRepositoryProvider,
      javax.inject.Provider<ZoomRepository> routeProvider,
      javax.inject.Provider<WindForecastsUseCase> windForecastsUseCaseProvider,
      javax.inject.Provider<ActiveRouteRepository> navigateProvider,
      javax.inject.Provider<AisInteractor> aisDataSourceProvider,
      javax.inject.Provider<MapProjectionHelper> draraRoProvider,
      javax.inject.Provider<SavedTrackRepo> plotterDetailProvider,
      javax.inject.Provider<BrazeAttributeTracker> userDataProvider,
      javax.inject.Provider<RevCatUseCase> revCatUseCaseProvider,
      javax.inject.Provider<ZoomLevelRepo> navigationStateProvider,
      javax.inject.Provider<LocationPrefsWriter> alertProvider) {
    return new MapboxMapViewModelFactory(
        module,
        preferencesProvider,
        boatPositionProvider,
        locationProvider,
        boatIconViewModelProvider,
        mapStateProvider,
        mapCameraProvider,
        plotterRepositoryProvider,
        settingsProvider,
        harborsMapPointsUseCaseProvider,
        userPoiUseCaseProvider,
        activePlotterUseCaseProvider,
        routeStateRepositoryProvider,
        gasStationsUseCaseProvider,
        mapRepositoryProvider,
        distanceMeasureRepositoryProvider,
        anchorGuardRepositoryProvider,
        routeProvider,
        windForecastsUseCaseProvider,
        navigateProvider,
        aisDataSourceProvider,
        draraRoProvider,
        plotterDetailProvider,
        userDataProvider,
        revCatUseCaseProvider,
        navigationStateProvider,
        alertProvider);
  }

  /**
   * Usable without a factory instance by code that already holds every dependency; the parameter
   * order mirrors the module method it calls.
   */
  public static MapboxMapViewModel provideMapboxMapViewModel(
      NauticalModule module,
      KotlinNauticalPreferences preferences,
      MapPreferences mapPrefs,
      NauticalLocationProvider provider,
      BoatIconViewModel model,
      BooleanStateUseCase booleanStateUseCase,
      ViewportFollowUseCase viewportFollowUseCase,
      MapViewModelStateRepo mapViewModelStateRepo,
      GalteTroInteractor galteTroInteractor,
      GetHarborsMapPointsUseCase harborsMapPointsUseCase,
      GetUserPOIUseCaseFlow userPoiUseCase,
      ActivePlotterUseCase activePlotterUseCase,
      RouteStateRepository routeStateRepository,
      GetGasStationsUseCase gasStationsUseCase,
      PointRepository pointRepository,
      MapboxMapDistanceMeasureRepository distanceMeasureRepository,
      AnchorGuardCircleRepository anchorGuardCircleRepository,
      ZoomRepository zoomRepository,
      WindForecastsUseCase windForecastsUseCase,
      ActiveRouteRepository activeRouteRepository,
      AisInteractor aisInteractor,
      MapProjectionHelper mapProjectionHelper,
      SavedTrackRepo savedTrackRepo,
      BrazeAttributeTracker brazeAttributeTracker,
      RevCatUseCase revCatUseCase,
      ZoomLevelRepo zoomLevelRepo,
      LocationPrefsWriter locationPrefsWriter) {
    // A null view model from the module throws NullPointerException here instead of reaching the
    // caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideMapboxMapViewModel(
            preferences,
            mapPrefs,
            provider,
            model,
            booleanStateUseCase,
            viewportFollowUseCase,
            mapViewModelStateRepo,
            galteTroInteractor,
            harborsMapPointsUseCase,
            userPoiUseCase,
            activePlotterUseCase,
            routeStateRepository,
            gasStationsUseCase,
            pointRepository,
            distanceMeasureRepository,
            anchorGuardCircleRepository,
            zoomRepository,
            windForecastsUseCase,
            activeRouteRepository,
            aisInteractor,
            mapProjectionHelper,
            savedTrackRepo,
            brazeAttributeTracker,
            revCatUseCase,
            zoomLevelRepo,
            locationPrefsWriter));
  }

  @Override
  public MapboxMapViewModel get() {
    // Each call makes 26 Provider.get() calls, left to right from preferencesProvider to
    // alertProvider, then one module call. If the tenth provider throws, for example, the eleventh
    // to twenty-sixth are never queried and no view model is built.
    return provideMapboxMapViewModel(
        module,
        preferencesProvider.get(),
        boatPositionProvider.get(),
        locationProvider.get(),
        boatIconViewModelProvider.get(),
        mapStateProvider.get(),
        mapCameraProvider.get(),
        plotterRepositoryProvider.get(),
        settingsProvider.get(),
        harborsMapPointsUseCaseProvider.get(),
        userPoiUseCaseProvider.get(),
        activePlotterUseCaseProvider.get(),
        routeStateRepositoryProvider.get(),
        gasStationsUseCaseProvider.get(),
        mapRepositoryProvider.get(),
        distanceMeasureRepositoryProvider.get(),
        anchorGuardRepositoryProvider.get(),
        routeProvider.get(),
        windForecastsUseCaseProvider.get(),
        navigateProvider.get(),
        aisDataSourceProvider.get(),
        draraRoProvider.get(),
        plotterDetailProvider.get(),
        userDataProvider.get(),
        revCatUseCaseProvider.get(),
        navigationStateProvider.get(),
        alertProvider.get());
  }
}
