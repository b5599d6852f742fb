/*
 * Supplies a FirebasePlotterRepository by passing the RemoteConfigSource from
 * routeFirebaseSourceProvider to NauticalModule.provideMapPlotterRepository. The provider is left
 * unresolved until get() runs and is asked again on every call.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import config.RemoteConfigSource;
import app.plotter.data.FirebasePlotterRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteLocalRepositoryFactory implements Factory {
  private final NauticalModule module;

  private final Provider<RemoteConfigSource> routeFirebaseSourceProvider;

  public RouteLocalRepositoryFactory(NauticalModule module,
      Provider<RemoteConfigSource> routeFirebaseSourceProvider) {
    this.module = module;
    this.routeFirebaseSourceProvider = routeFirebaseSourceProvider;
  }

  @Override
  public FirebasePlotterRepository get() {
    // If the provider throws, provideMapPlotterRepository is never called.
    return provideMapPlotterRepository(module, routeFirebaseSourceProvider.get());
  }

  public static RouteLocalRepositoryFactory create(NauticalModule module,
      Provider<RemoteConfigSource> routeFirebaseSourceProvider) {
    return new RouteLocalRepositoryFactory(module, routeFirebaseSourceProvider);
  }

  public static FirebasePlotterRepository provideMapPlotterRepository(NauticalModule module,
      RemoteConfigSource routeFirebaseSource) {
    // A null from the module becomes a NullPointerException, so callers always receive a
    // repository.
    return Preconditions.checkNotNullFromProvides(module.provideMapPlotterRepository(routeFirebaseSource));
  }
}
