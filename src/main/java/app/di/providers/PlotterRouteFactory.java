/*
 * Provides a ViewportTransitionRepo taken from NauticalModule, with no other dependencies.
 */
package app.di.providers;

import app.map.viewport.ViewportTransitionRepo;
import com.core.nautical.mvp.di.NauticalModule;

public final class PlotterRouteFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public PlotterRouteFactory(NauticalModule module) {
    this.module = module;
  }

  public static PlotterRouteFactory create(NauticalModule module) {
    return new PlotterRouteFactory(module);
  }

  public static ViewportTransitionRepo providePlotterRoute(NauticalModule instance) {
    // Calls provideMapCameraRepository on the module and checks the result, so a null throws
    // instead of being handed out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMapCameraRepository());
  }

  @Override
  public ViewportTransitionRepo get() {
    return providePlotterRoute(module);
  }
}
