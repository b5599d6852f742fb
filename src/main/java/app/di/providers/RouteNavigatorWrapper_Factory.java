package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.navigate.ActiveRouteRepository;
import com.core.nautical.route.navigate.RouteStateHolder;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies an ActiveRouteRepository built around a RouteStateHolder.
 */
public final class RouteNavigatorWrapper_Factory implements c_2<ActiveRouteRepository> {
  private final NauticalModule nauticalModule;

  /**
   * Source of the RouteStateHolder that is handed to provideActiveRouteRepository.
   */
  private final a_2<RouteStateHolder> routeNavigatorProvider;

  public RouteNavigatorWrapper_Factory(NauticalModule nauticalModule,
      a_2<RouteStateHolder> routeNavigatorProvider) {
    this.nauticalModule = nauticalModule;
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  /**
   * A RouteStateHolder is requested on each call, so whether the wrapper sees the same holder
   * every time depends on that source.
   */
  @Override
  public ActiveRouteRepository get() {
    return proxyProvideRouteNavigatorWrapper(nauticalModule, routeNavigatorProvider.get());
  }

  public static RouteNavigatorWrapper_Factory create(NauticalModule nauticalModule,
      a_2<RouteStateHolder> routeNavigatorProvider) {
    return new RouteNavigatorWrapper_Factory(nauticalModule, routeNavigatorProvider);
  }

  public static ActiveRouteRepository proxyProvideRouteNavigatorWrapper(NauticalModule instance,
      RouteStateHolder routeNavigator) {
    return b_2.b(instance.provideActiveRouteRepository(routeNavigator));
  }
}
