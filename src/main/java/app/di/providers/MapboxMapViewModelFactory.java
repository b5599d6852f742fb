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
import mapprefs.MapPreferences;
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
 * Supplies a MapboxMapViewModel built by the module from twenty-six dependencies. Each one is
 * resolved only when get() runs, and all are resolved again on every call.
 */
public final class MapboxMapViewModelFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<KotlinNauticalPreferences> preferencesProvider;

  /**
   * Holds the MapPreferences source, which is the second module argument.
   */
  private final om.a_2<MapPreferences> boatPositionProvider;

  private final om.a_2<NauticalLocationProvider> locationProvider;

  private final om.a_2<BoatIconViewModel> boatIconViewModelProvider;

  /**
   * Holds the BooleanStateUseCase source, which is the fifth module argument.
   */
  private final om.a_2<BooleanStateUseCase> mapStateProvider;

  /**
   * Holds the ViewportFollowUseCase source, which is the sixth module argument.
   */
  private final om.a_2<ViewportFollowUseCase> mapCameraProvider;

  /**
   * Holds the MapViewModelStateRepo source, which is the seventh module argument.
   */
  private final om.a_2<MapViewModelStateRepo> plotterRepositoryProvider;

  /**
   * Holds the GalteTroInteractor source, which is the eighth module argument.
   */
  private final om.a_2<GalteTroInteractor> settingsProvider;

  private final om.a_2<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider;

  private final om.a_2<GetUserPOIUseCaseFlow> userPoiUseCaseProvider;

  private final om.a_2<ActivePlotterUseCase> activePlotterUseCaseProvider;

  private final om.a_2<RouteStateRepository> routeStateRepositoryProvider;

  private final om.a_2<GetGasStationsUseCase> gasStationsUseCaseProvider;

  /**
   * Holds the PointRepository source, which is the fourteenth module argument.
   */
  private final om.a_2<PointRepository> mapRepositoryProvider;

  private final om.a_2<MapboxMapDistanceMeasureRepository> distanceMeasureRepositoryProvider;

  private final om.a_2<AnchorGuardCircleRepository> anchorGuardRepositoryProvider;

  /**
   * Holds the ZoomRepository source, which is the seventeenth module argument.
   */
  private final om.a_2<ZoomRepository> routeProvider;

  private final om.a_2<WindForecastsUseCase> windForecastsUseCaseProvider;

  /**
   * Holds the ActiveRouteRepository source, which is the nineteenth module argument.
   */
  private final om.a_2<ActiveRouteRepository> navigateProvider;

  private final om.a_2<AisInteractor> aisDataSourceProvider;

  /**
   * Holds the MapProjectionHelper source, which is the twenty-first module argument.
   */
  private final om.a_2<MapProjectionHelper> draraRoProvider;

  /**
   * Holds the SavedTrackRepo source, which is the twenty-second module argument.
   */
  private final om.a_2<SavedTrackRepo> plotterDetailProvider;

  /**
   * Holds the BrazeAttributeTracker source, which is the twenty-third module argument.
   */
  private final om.a_2<BrazeAttributeTracker> userDataProvider;

  private final om.a_2<RevCatUseCase> revCatUseCaseProvider;

  /**
   * Holds the ZoomLevelRepo source, which is the twenty-fifth module argument.
   */
  private final om.a_2<ZoomLevelRepo> navigationStateProvider;

  /**
   * Holds the LocationPrefsWriter source, which is the last module argument.
   */
  private final om.a_2<LocationPrefsWriter> alertProvider;

  /**
   * Every parameter type here is distinct, so swapping two arguments fails to compile instead of
   * wiring the wrong dependency. A null source is only noticed on the first get().
   */
  public MapboxMapViewModelFactory(
      NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferencesProvider,
      om.a_2<MapPreferences> boatPositionProvider,
      om.a_2<NauticalLocationProvider> locationProvider,
      om.a_2<BoatIconViewModel> boatIconViewModelProvider,
      om.a_2<BooleanStateUseCase> mapStateProvider,
      om.a_2<ViewportFollowUseCase> mapCameraProvider,
      om.a_2<MapViewModelStateRepo> plotterRepositoryProvider,
      om.a_2<GalteTroInteractor> settingsProvider,
      om.a_2<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider,
      om.a_2<GetUserPOIUseCaseFlow> userPoiUseCaseProvider,
      om.a_2<ActivePlotterUseCase> activePlotterUseCaseProvider,
      om.a_2<RouteStateRepository> routeStateRepositoryProvider,
      om.a_2<GetGasStationsUseCase> gasStationsUseCaseProvider,
      om.a_2<PointRepository> mapRepositoryProvider,
      om.a_2<MapboxMapDistanceMeasureRepository> distanceMeasureRepositoryProvider,
      om.a_2<AnchorGuardCircleRepository> anchorGuardRepositoryProvider,
      om.a_2<ZoomRepository> routeProvider,
      om.a_2<WindForecastsUseCase> windForecastsUseCaseProvider,
      om.a_2<ActiveRouteRepository> navigateProvider,
      om.a_2<AisInteractor> aisDataSourceProvider,
      om.a_2<MapProjectionHelper> draraRoProvider,
      om.a_2<SavedTrackRepo> plotterDetailProvider,
      om.a_2<BrazeAttributeTracker> userDataProvider,
      om.a_2<RevCatUseCase> revCatUseCaseProvider,
      om.a_2<ZoomLevelRepo> navigationStateProvider,
      om.a_2<LocationPrefsWriter> alertProvider) {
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
   * Passes every source straight through in constructor order. Adding a dependency means extending
   * this list, the constructor, the fields and get() together.
   */
  public static MapboxMapViewModelFactory create(
      NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferencesProvider,
      om.a_2<MapPreferences> boatPositionProvider,
      om.a_2<NauticalLocationProvider> locationProvider,
      om.a_2<BoatIconViewModel> boatIconViewModelProvider,
      om.a_2<BooleanStateUseCase> mapStateProvider,
      om.a_2<ViewportFollowUseCase> mapCameraProvider,
      om.a_2<MapViewModelStateRepo> plotterRepositoryProvider,
      om.a_2<GalteTroInteractor> settingsProvider,
      om.a_2<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider,
      om.a_2<GetUserPOIUseCaseFlow> userPoiUseCaseProvider,
      om.a_2<ActivePlotterUseCase> activePlotterUseCaseProvider,
      om.a_2<RouteStateRepository> routeStateRepositoryProvider,
      om.a_2<GetGasStationsUseCase> gasStationsUseCaseProvider,
      om.a_2<PointRepository> mapRepositoryProvider,
      om.a_2<MapboxMapDistanceMeasureRepository> distanceMeasureRepositoryProvider,
      om.a_2<AnchorGuardCircleRepository> anchorGuardRepositoryProvider,
      om.a_2<ZoomRepository> routeProvider,
      om.a_2<WindForecastsUseCase> windForecastsUseCaseProvider,
      om.a_2<ActiveRouteRepository> navigateProvider,
      om.a_2<AisInteractor> aisDataSourceProvider,
      om.a_2<MapProjectionHelper> draraRoProvider,
      om.a_2<SavedTrackRepo> plotterDetailProvider,
      om.a_2<BrazeAttributeTracker> userDataProvider,
      om.a_2<RevCatUseCase> revCatUseCaseProvider,
      om.a_2<ZoomLevelRepo> navigationStateProvider,
      om.a_2<LocationPrefsWriter> alertProvider) {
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
   * Static path for callers holding all twenty-six resolved dependencies. Their order must match
   * module.provideMapboxMapViewModel exactly.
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
    // The argument order mirrors the parameter list above one to one. The distinct types catch a
    // misplaced argument at compile time.
    return fl.b_2.b(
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
    // Sources are queried left to right, twenty-six get() calls per view model. If any one throws,
    // the rest are skipped and the module is never called.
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
