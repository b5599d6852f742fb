/*
 * Supplies an ActiveRouteRepository that NauticalModule.provideActiveRouteRepository builds from a
 * RouteStateHolder, the same type RouteNavigator_Factory supplies. get() pulls the holder from
 * routeNavigatorProvider and passes it through the static proxy, which rejects a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.navigate.ActiveRouteRepository;
import com.core.nautical.route.navigate.RouteStateHolder;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteNavigatorWrapper_Factory implements Factory<ActiveRouteRepository> {
  private final NauticalModule nauticalModule;

  private final Provider<RouteStateHolder> routeNavigatorProvider;

  public RouteNavigatorWrapper_Factory(NauticalModule nauticalModule,
      Provider<RouteStateHolder> routeNavigatorProvider) {
    this.nauticalModule = nauticalModule;
    this.routeNavigatorProvider = routeNavigatorProvider;
  }

  @Override
  public ActiveRouteRepository get() {
    // The holder is requested again on every call, before the module runs.
    return proxyProvideRouteNavigatorWrapper(nauticalModule, routeNavigatorProvider.get());
  }

  public static RouteNavigatorWrapper_Factory create(NauticalModule nauticalModule,
      Provider<RouteStateHolder> routeNavigatorProvider) {
    return new RouteNavigatorWrapper_Factory(nauticalModule, routeNavigatorProvider);
  }

  /**
   * Static form for callers that already hold the RouteStateHolder. It passes the holder to the
   * module unchanged.
   */
  public static ActiveRouteRepository proxyProvideRouteNavigatorWrapper(NauticalModule instance,
      RouteStateHolder routeNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveRouteRepository(routeNavigator));
  }
}
