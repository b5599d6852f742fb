/*
 * Builds a GalteTroViewModel from NauticalModule and five dependencies, each stored as a Provider
 * and resolved only inside get(). The constructor, create() and provideGalteTroViewModel all take
 * the dependencies in one positional order, and get() forwards them in that same order. Adding,
 * removing or reordering a dependency therefore means changing the field list, both signatures and
 * both call sites together. The static provide method can be called alone by code that already
 * holds all five values.
 */
package app.di.providers;

import app.analytics.BrazeAttributeTracker;
import app.galtetro.domain.GalteTroInteractor;
import app.map.viewport.MapProjectionHelper;
import app.map.viewport.MapViewModelStateRepo;
import com.core.nautical.galtetro.GalteTroViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.RouteStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalteTroViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<GalteTroInteractor> harborStateProvider;

  private final Provider<BrazeAttributeTracker> purchaseManagerProvider;

  private final Provider<MapViewModelStateRepo> homeTabNavigatorProvider;

  private final Provider<MapProjectionHelper> harborNavigatorProvider;

  private final Provider<RouteStateRepository> routeStateRepositoryProvider;

  /**
   * Only assigns the six arguments; no provider is called and null arguments are not checked here.
   */
  public GalteTroViewModelFactory(NauticalModule module,
      Provider<GalteTroInteractor> harborStateProvider,
      Provider<BrazeAttributeTracker> purchaseManagerProvider,
      Provider<MapViewModelStateRepo> homeTabNavigatorProvider,
      Provider<MapProjectionHelper> harborNavigatorProvider,
      Provider<RouteStateRepository> routeStateRepositoryProvider) {
    this.module = module;
    this.harborStateProvider = harborStateProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.homeTabNavigatorProvider = homeTabNavigatorProvider;
    this.harborNavigatorProvider = harborNavigatorProvider;
    this.routeStateRepositoryProvider = routeStateRepositoryProvider;
  }

  @Override
  public GalteTroViewModel get() {
    // The five providers are queried left to right on every call, harborStateProvider first and
    // routeStateRepositoryProvider last. An exception from any of them stops the chain, so later
    // providers and the module are not reached. No view model is kept between calls.
    return provideGalteTroViewModel(module, harborStateProvider.get(), purchaseManagerProvider.get(), homeTabNavigatorProvider.get(), harborNavigatorProvider.get(), routeStateRepositoryProvider.get());
  }

  /**
   * Takes exactly the constructor's arguments in the same order; keep the two signatures in step.
   */
  public static GalteTroViewModelFactory create(NauticalModule module,
      Provider<GalteTroInteractor> harborStateProvider,
      Provider<BrazeAttributeTracker> purchaseManagerProvider,
      Provider<MapViewModelStateRepo> homeTabNavigatorProvider,
      Provider<MapProjectionHelper> harborNavigatorProvider,
      Provider<RouteStateRepository> routeStateRepositoryProvider) {
    return new GalteTroViewModelFactory(module, harborStateProvider, purchaseManagerProvider, homeTabNavigatorProvider, harborNavigatorProvider, routeStateRepositoryProvider);
  }

  public static GalteTroViewModel provideGalteTroViewModel(NauticalModule module,
      GalteTroInteractor harborState, BrazeAttributeTracker purchaseManager,
      MapViewModelStateRepo homeTabNavigator, MapProjectionHelper harborNavigator,
      RouteStateRepository routeStateRepository) {
    // The module receives the five values positionally; a null result becomes a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGalteTroViewModel(harborState, purchaseManager, homeTabNavigator, harborNavigator, routeStateRepository));
  }
}
