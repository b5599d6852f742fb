package app.di.providers;

import app.firebase.RouteSettings;
import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import remoteconfig.RemoteConfigSource;

/**
 * Supplies RouteRepository through the module's provideRouteRepository, from RouteSettings, the Rx
 * route adapter and RemoteConfigSource. ProfileViewModelFactory uses it as routeSync.
 */
public final class RouteSyncFactory implements fl.c_2 {

  private final NauticalModule module;

  private final om.a_2<RouteSettings> routeStore;

  private final om.a_2<RouteRepositoryRxAdapter> routeRepositoryAdapter;

  /**
   * Holds the RemoteConfigSource provider, passed last to the module.
   */
  private final om.a_2<RemoteConfigSource> routeConfig;

  public RouteSyncFactory(NauticalModule module,
      om.a_2<RouteSettings> routeStore,
      om.a_2<RouteRepositoryRxAdapter> routeRepositoryAdapter,
      om.a_2<RemoteConfigSource> routeConfig) {
    this.module = module;
    this.routeStore = routeStore;
    this.routeRepositoryAdapter = routeRepositoryAdapter;
    this.routeConfig = routeConfig;
  }

  public static RouteSyncFactory create(NauticalModule module,
      om.a_2<RouteSettings> routeStore,
      om.a_2<RouteRepositoryRxAdapter> routeRepositoryAdapter,
      om.a_2<RemoteConfigSource> routeConfig) {
    return new RouteSyncFactory(module, routeStore, routeRepositoryAdapter, routeConfig);
  }

  public static RouteRepository provideRouteSync(NauticalModule instance,
      RouteSettings routeStore, RouteRepositoryRxAdapter routeRepositoryAdapter,
      RemoteConfigSource routeConfig) {
    return fl.b_2.b(instance.provideRouteRepository(routeStore, routeRepositoryAdapter, routeConfig));
  }

  @Override
  public RouteRepository get() {
    return provideRouteSync(module, routeStore.get(), routeRepositoryAdapter.get(), routeConfig.get());
  }
}
