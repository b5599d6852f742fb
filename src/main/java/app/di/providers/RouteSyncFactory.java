/*
 * Builds the RouteRepository from RouteSettings, a RouteRepositoryRxAdapter and a
 * RemoteConfigSource. get() resolves the three providers and passes them to the static
 * provideRouteSync, which calls NauticalModule's provideRouteRepository and checks the result.
 */
package app.di.providers;

import app.firebase.RouteSettings;
import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import config.RemoteConfigSource;

public final class RouteSyncFactory implements dagger.internal.Factory {

  private final NauticalModule module;

  /**
   * routeStore supplies the RouteSettings, the first module argument.
   */
  private final javax.inject.Provider<RouteSettings> routeStore;

  private final javax.inject.Provider<RouteRepositoryRxAdapter> routeRepositoryAdapter;

  /**
   * routeConfig supplies the RemoteConfigSource, the last module argument.
   */
  private final javax.inject.Provider<RemoteConfigSource> routeConfig;

  public RouteSyncFactory(NauticalModule module,
      javax.inject.Provider<RouteSettings> routeStore,
      javax.inject.Provider<RouteRepositoryRxAdapter> routeRepositoryAdapter,
      javax.inject.Provider<RemoteConfigSource> routeConfig) {
    this.module = module;
    this.routeStore = routeStore;
    this.routeRepositoryAdapter = routeRepositoryAdapter;
    this.routeConfig = routeConfig;
  }

  public static RouteSyncFactory create(NauticalModule module,
      javax.inject.Provider<RouteSettings> routeStore,
      javax.inject.Provider<RouteRepositoryRxAdapter> routeRepositoryAdapter,
      javax.inject.Provider<RemoteConfigSource> routeConfig) {
    return new RouteSyncFactory(module, routeStore, routeRepositoryAdapter, routeConfig);
  }

  public static RouteRepository provideRouteSync(NauticalModule instance,
      RouteSettings routeStore, RouteRepositoryRxAdapter routeRepositoryAdapter,
      RemoteConfigSource routeConfig) {
    // The module method here is provideRouteRepository, not a name matching this static method; a
    // null return throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouteRepository(routeStore, routeRepositoryAdapter, routeConfig));
  }

  @Override
  public RouteRepository get() {
    // The providers resolve left to right on every call, so a failure in one skips the rest and
    // the module call.
    return provideRouteSync(module, routeStore.get(), routeRepositoryAdapter.get(), routeConfig.get());
  }
}
