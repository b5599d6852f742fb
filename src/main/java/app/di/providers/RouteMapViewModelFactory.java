/*
 * Exposes only a static way to build a RouteMap: the caller supplies NauticalModule, a
 * ThreadExecutor, a PostExecutionThread and a RouteRepository, and the module result is checked
 * for null.
 */
package app.di.providers;

import app.gpx.export.RouteMap;
import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class RouteMapViewModelFactory implements dagger.internal.Factory {

  public static RouteMap provideRouteMap(NauticalModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RouteRepository routeRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouteMap(threadExecutor, postExecutionThread, routeRepository));
  }

  // No instance provider; only the static method is used.
  @Override
  public RouteMap get() {
    return null;
  }
}
