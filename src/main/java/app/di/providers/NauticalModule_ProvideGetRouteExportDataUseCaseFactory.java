/*
 * Static helper that builds the RouteMap route-export use case by passing an executor, a
 * post-execution thread and the route repository straight to the module; the class cannot be
 * instantiated.
 */
package app.di.providers;

import app.gpx.export.RouteMap;
import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class NauticalModule_ProvideGetRouteExportDataUseCaseFactory {
  private NauticalModule_ProvideGetRouteExportDataUseCaseFactory() {
  }

  public static RouteMap provideGetRouteExportDataUseCase(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RouteRepository routeRepository) {
    return module.provideGetRouteExportDataUseCase(threadExecutor, postExecutionThread, routeRepository);
  }
}
