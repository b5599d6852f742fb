/*
 * Builds a MapOverlayViewModel for Dagger from eighteen dependencies plus the NauticalModule that
 * assembles them. The constructor and create store one Provider per dependency and read none.
 * get() resolves every Provider in the order of the module's parameters and passes the values to
 * the static provide method. That method calls NauticalModule.provideMapOverlayViewModel and
 * throws if the result is null. Many field names do not match the type they hold, so the type, not
 * the name, tells which module parameter a Provider feeds.
 */
package app.di.providers;

import app.auth.AuthSessionImpl;
import app.galtetro.domain.GalteTroInteractor;
import app.map.viewport.BooleanStateUseCase;
import app.map.viewport.MapProjectionHelper;
import app.map.viewport.MapViewModelStateRepo;
import app.map.viewport.ViewportFollowUseCase;
import app.route.core.RouteRepository;
import app.ui.action.ActionListener;
import com.core.nautical.deeplinking.usecase.CreateDeepLinkUseCase;
import com.core.nautical.gasstation.GetGasStationsUseCase;
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel;
import com.core.nautical.plotter.active.ActivePlotterUseCase;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.route.navigate.RouteStateHolder;
import prefs.MapPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import poi.PoiRepository;

public final class MapOverlayViewModelFactory implements Factory<MapOverlayViewModel> {
  private final NauticalModule module;

  private final Provider<ActivePlotterUseCase> activePlotterUseCaseProvider;

  /**
   * Supplies the RouteRepository that the module receives as routeRepository.
   */
  private final Provider<RouteRepository> routeStatusProvider;

  /**
   * Supplies the PoiRepository that the module receives as poiRepository.
   */
  private final Provider<PoiRepository> navigationSettingsProvider;

  /**
   * Supplies the ActionListener that the module receives as actionListener.
   */
  private final Provider<ActionListener> analyticsTrackerProvider;

  private final Provider<NauticalLocationProvider> locationProviderProvider;

  private final Provider<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider;

  /**
   * Supplies the RouteStateHolder that the module receives as routeStateHolder.
   */
  private final Provider<RouteStateHolder> navigatorProvider;

  /**
   * Supplies the AuthSessionImpl that the module receives as authSession.
   */
  private final Provider<AuthSessionImpl> mapStateProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  /**
   * Supplies the GalteTroInteractor that the module receives as galteTroInteractor.
   */
  private final Provider<GalteTroInteractor> overlayRepositoryProvider;

  /**
   * Supplies the MapPreferences that the module receives as mapPreferences.
   */
  private final Provider<MapPreferences> overlayCacheProvider;

  /**
   * Supplies the MapProjectionHelper that the module receives as mapProjectionHelper.
   */
  private final Provider<MapProjectionHelper> plotterRepositoryProvider;

  private final Provider<CreateDeepLinkUseCase> deepLinkUseCaseProvider;

  private final Provider<GetGasStationsUseCase> gasStationsUseCaseProvider;

  /**
   * Supplies the BooleanStateUseCase that the module receives as booleanStateUseCase.
   */
  private final Provider<BooleanStateUseCase> harbourStateProvider;

  /**
   * Supplies the ViewportFollowUseCase that the module receives as viewportFollowUseCase.
   */
  private final Provider<ViewportFollowUseCase> mapTypeProvider;

  /**
   * Supplies the MapViewModelStateRepo that the module receives as mapViewModelStateRepo.
   */
  private final Provider<MapViewModelStateRepo> mapLayerProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  /**
   * The parameter order matches create and the get() call. All eighteen Provider types differ, so
   * passing two of them in swapped positions fails to compile rather than wiring the wrong
   * dependency.
   */
  public MapOverlayViewModelFactory(
      NauticalModule module, Provider<ActivePlotterUseCase> activePlotterUseCaseProvider,
      Provider<RouteRepository> routeStatusProvider,
      Provider<PoiRepository> navigationSettingsProvider,
      Provider<ActionListener> analyticsTrackerProvider,
      Provider<NauticalLocationProvider> locationProviderProvider,
      Provider<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider,
      Provider<RouteStateHolder> navigatorProvider,
      Provider<AuthSessionImpl> mapStateProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<GalteTroInteractor> overlayRepositoryProvider,
      Provider<MapPreferences> overlayCacheProvider,
      Provider<MapProjectionHelper> plotterRepositoryProvider,
      Provider<CreateDeepLinkUseCase> deepLinkUseCaseProvider,
      Provider<GetGasStationsUseCase> gasStationsUseCaseProvider,
      Provider<BooleanStateUseCase> harbourStateProvider,
      Provider<ViewportFollowUseCase> mapTypeProvider,
      Provider<MapViewModelStateRepo> mapLayerProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.activePlotterUseCaseProvider = activePlotterUseCaseProvider;
    this.routeStatusProvider = routeStatusProvider;
    this.navigationSettingsProvider = navigationSettingsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.harborsMapPointsUseCaseProvider = harborsMapPointsUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.mapStateProvider = mapStateProvider;
    this.preferencesProvider = preferencesProvider;
    this.overlayRepositoryProvider = overlayRepositoryProvider;
    this.overlayCacheProvider = overlayCacheProvider;
    this.plotterRepositoryProvider = plotterRepositoryProvider;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
    this.gasStationsUseCaseProvider = gasStationsUseCaseProvider;
    this.harbourStateProvider = harbourStateProvider;
    this.mapTypeProvider = mapTypeProvider;
    this.mapLayerProvider = mapLayerProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  @Override
  public MapOverlayViewModel get() {
    // Resolves all eighteen providers left to right on every call. If one throws, the module is
    // never reached, although providers earlier in the list have already been resolved during that
    // call.
    return provideMapOverlayViewModel(module, activePlotterUseCaseProvider.get(), routeStatusProvider.get(), navigationSettingsProvider.get(), analyticsTrackerProvider.get(), locationProviderProvider.get(), harborsMapPointsUseCaseProvider.get(), navigatorProvider.get(), mapStateProvider.get(), preferencesProvider.get(), overlayRepositoryProvider.get(), overlayCacheProvider.get(), plotterRepositoryProvider.get(), deepLinkUseCaseProvider.get(), gasStationsUseCaseProvider.get(), harbourStateProvider.get(), mapTypeProvider.get(), mapLayerProvider.get(), revCatUseCaseProvider.get());
  }

  /**
   * Same wiring as the constructor. No Provider is read here, so creating the factory builds none
   * of the dependencies.
   */
  public static MapOverlayViewModelFactory create(NauticalModule module,
      Provider<ActivePlotterUseCase> activePlotterUseCaseProvider,
      Provider<RouteRepository> routeStatusProvider,
      Provider<PoiRepository> navigationSettingsProvider,
      Provider<ActionListener> analyticsTrackerProvider,
      Provider<NauticalLocationProvider> locationProviderProvider,
      Provider<GetHarborsMapPointsUseCase> harborsMapPointsUseCaseProvider,
      Provider<RouteStateHolder> navigatorProvider, Provider<AuthSessionImpl> mapStateProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<GalteTroInteractor> overlayRepositoryProvider,
      Provider<MapPreferences> overlayCacheProvider,
      Provider<MapProjectionHelper> plotterRepositoryProvider,
      Provider<CreateDeepLinkUseCase> deepLinkUseCaseProvider,
      Provider<GetGasStationsUseCase> gasStationsUseCaseProvider,
      Provider<BooleanStateUseCase> harbourStateProvider,
      Provider<ViewportFollowUseCase> mapTypeProvider,
      Provider<MapViewModelStateRepo> mapLayerProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    return new MapOverlayViewModelFactory(module, activePlotterUseCaseProvider, routeStatusProvider, navigationSettingsProvider, analyticsTrackerProvider, locationProviderProvider, harborsMapPointsUseCaseProvider, navigatorProvider, mapStateProvider, preferencesProvider, overlayRepositoryProvider, overlayCacheProvider, plotterRepositoryProvider, deepLinkUseCaseProvider, gasStationsUseCaseProvider, harbourStateProvider, mapTypeProvider, mapLayerProvider, revCatUseCaseProvider);
  }

  /**
   * Parameter names follow the module's signature rather than the field names. For example, the
   * value from navigationSettingsProvider arrives here as poiRepository, and the value from
   * mapLayerProvider arrives as mapViewModelStateRepo.
   */
  public static MapOverlayViewModel provideMapOverlayViewModel(NauticalModule instance,
      ActivePlotterUseCase activePlotterUseCase, RouteRepository routeRepository,
      PoiRepository poiRepository, ActionListener actionListener,
      NauticalLocationProvider locationProvider,
      GetHarborsMapPointsUseCase harborsMapPointsUseCase, RouteStateHolder routeStateHolder,
      AuthSessionImpl authSession, KotlinNauticalPreferences preferences,
      GalteTroInteractor galteTroInteractor, MapPreferences mapPreferences,
      MapProjectionHelper mapProjectionHelper, CreateDeepLinkUseCase deepLinkUseCase,
      GetGasStationsUseCase gasStationsUseCase, BooleanStateUseCase booleanStateUseCase,
      ViewportFollowUseCase viewportFollowUseCase, MapViewModelStateRepo mapViewModelStateRepo,
      RevCatUseCase revCatUseCase) {
    // If the module returns null, this throws NullPointerException, so a MapOverlayViewModel from
    // this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapOverlayViewModel(activePlotterUseCase, routeRepository, poiRepository, actionListener, locationProvider, harborsMapPointsUseCase, routeStateHolder, authSession, preferences, galteTroInteractor, mapPreferences, mapProjectionHelper, deepLinkUseCase, gasStationsUseCase, booleanStateUseCase, viewportFollowUseCase, mapViewModelStateRepo, revCatUseCase));
  }
}
