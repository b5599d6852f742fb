package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import config.RemoteConfigSource;
import app.plotter.data.FirebasePlotterRepository;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Yields a FirebasePlotterRepository from the module's provideMapPlotterRepository. It takes a
 * RemoteConfigSource, the same input as RouteFirebaseRepoFactory.
 */
public final class RouteLocalRepositoryFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<RemoteConfigSource> routeFirebaseSourceProvider;

  public RouteLocalRepositoryFactory(NauticalModule module,
      a_2<RemoteConfigSource> routeFirebaseSourceProvider) {
    this.module = module;
    this.routeFirebaseSourceProvider = routeFirebaseSourceProvider;
  }

  /**
   * The config source is read from its provider on each call.
   */
  @Override
  public FirebasePlotterRepository get() {
    return provideMapPlotterRepository(module, routeFirebaseSourceProvider.get());
  }

  public static RouteLocalRepositoryFactory create(NauticalModule module,
      a_2<RemoteConfigSource> routeFirebaseSourceProvider) {
    return new RouteLocalRepositoryFactory(module, routeFirebaseSourceProvider);
  }

  public static FirebasePlotterRepository provideMapPlotterRepository(NauticalModule module,
      RemoteConfigSource routeFirebaseSource) {
    return b_2.b(module.provideMapPlotterRepository(routeFirebaseSource));
  }
}
