package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo;
import config.RemoteConfigSource;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Builds the route repo from a RemoteConfigSource. RouteLocalRepositoryFactory takes the same
 * input type.
 */
public final class RouteFirebaseRepoFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<RemoteConfigSource> routeFirebaseSourceProvider;

  public RouteFirebaseRepoFactory(NauticalModule module,
      a_2<RemoteConfigSource> routeFirebaseSourceProvider) {
    this.module = module;
    this.routeFirebaseSourceProvider = routeFirebaseSourceProvider;
  }

  /**
   * The config source is read from its provider on every call.
   */
  @Override
  public RouteFirebaseRepo get() {
    return provideRouteFirebaseRepo(module, routeFirebaseSourceProvider.get());
  }

  public static RouteFirebaseRepoFactory create(NauticalModule module,
      a_2<RemoteConfigSource> routeFirebaseSourceProvider) {
    return new RouteFirebaseRepoFactory(module, routeFirebaseSourceProvider);
  }

  /**
   * Static form for callers holding the config source already.
   */
  public static RouteFirebaseRepo provideRouteFirebaseRepo(NauticalModule module,
      RemoteConfigSource routeFirebaseSource) {
    return b_2.b(module.provideRouteFirebaseRepo(routeFirebaseSource));
  }
}
