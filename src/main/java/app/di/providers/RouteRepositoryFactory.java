package app.di.providers;

import app.gpx.RouteSettings;
import usecases.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import om.a_2;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Builds the usecases.RouteRepository. Despite the field names, routeLocalSourceProvider yields
 * the ThreadExecutor and routeRemoteSourceProvider the PostExecutionThread.
 */
public final class RouteRepositoryFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<ThreadExecutor> routeLocalSourceProvider;

  private final a_2<PostExecutionThread> routeRemoteSourceProvider;

  private final a_2<RouteSettings> routeSettingsProvider;

  public RouteRepositoryFactory(NauticalModule module,
      a_2<ThreadExecutor> routeLocalSourceProvider,
      a_2<PostExecutionThread> routeRemoteSourceProvider,
      a_2<RouteSettings> routeSettingsProvider) {
    this.module = module;
    this.routeLocalSourceProvider = routeLocalSourceProvider;
    this.routeRemoteSourceProvider = routeRemoteSourceProvider;
    this.routeSettingsProvider = routeSettingsProvider;
  }

  /**
   * The executor goes first, then the post-execution thread, then route settings. This matches the
   * module method's parameter order.
   */
  @Override
  public RouteRepository get() {
    return provideRouteRepository(module, routeLocalSourceProvider.get(), routeRemoteSourceProvider.get(), routeSettingsProvider.get());
  }

  public static RouteRepositoryFactory create(NauticalModule module,
      a_2<ThreadExecutor> routeLocalSourceProvider,
      a_2<PostExecutionThread> routeRemoteSourceProvider,
      a_2<RouteSettings> routeSettingsProvider) {
    return new RouteRepositoryFactory(module, routeLocalSourceProvider, routeRemoteSourceProvider, routeSettingsProvider);
  }

  /**
   * Static form taking the three instances directly.
   */
  public static RouteRepository provideRouteRepository(NauticalModule module,
      ThreadExecutor routeLocalSource, PostExecutionThread routeRemoteSource,
      RouteSettings routeSettings) {
    return b_2.b(module.provideRouteRepository(routeLocalSource, routeRemoteSource, routeSettings));
  }
}
