/*
 * Builds a RouteRepository from a ThreadExecutor, a PostExecutionThread and RouteSettings, passed
 * in that order to NauticalModule.provideRouteRepository. The three dependencies are held as
 * providers and resolved only inside get(). The constructor, create(), get() and the provide
 * method all keep this order, so adding or moving a dependency means changing all four together.
 */
package app.di.providers;

import app.gpx.RouteSettings;
import usecases.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class RouteRepositoryFactory implements Factory {
  private final NauticalModule module;

  private final Provider<ThreadExecutor> routeLocalSourceProvider;

  private final Provider<PostExecutionThread> routeRemoteSourceProvider;

  private final Provider<RouteSettings> routeSettingsProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public RouteRepositoryFactory(NauticalModule module,
      Provider<ThreadExecutor> routeLocalSourceProvider,
      Provider<PostExecutionThread> routeRemoteSourceProvider,
      Provider<RouteSettings> routeSettingsProvider) {
    this.module = module;
    this.routeLocalSourceProvider = routeLocalSourceProvider;
    this.routeRemoteSourceProvider = routeRemoteSourceProvider;
    this.routeSettingsProvider = routeSettingsProvider;
  }

  @Override
  public RouteRepository get() {
    // Providers are asked left to right on every call: executor, then post-execution thread, then
    // settings. A failure in one skips the rest and the module.
    return provideRouteRepository(module, routeLocalSourceProvider.get(), routeRemoteSourceProvider.get(), routeSettingsProvider.get());
  }

  public static RouteRepositoryFactory create(NauticalModule module,
      Provider<ThreadExecutor> routeLocalSourceProvider,
      Provider<PostExecutionThread> routeRemoteSourceProvider,
      Provider<RouteSettings> routeSettingsProvider) {
    // Same argument order as the constructor.
    return new RouteRepositoryFactory(module, routeLocalSourceProvider, routeRemoteSourceProvider, routeSettingsProvider);
  }

  public static RouteRepository provideRouteRepository(NauticalModule module,
      ThreadExecutor routeLocalSource, PostExecutionThread routeRemoteSource,
      RouteSettings routeSettings) {
    // Throws NullPointerException rather than returning null when the module yields no repository.
    return Preconditions.checkNotNullFromProvides(module.provideRouteRepository(routeLocalSource, routeRemoteSource, routeSettings));
  }
}
