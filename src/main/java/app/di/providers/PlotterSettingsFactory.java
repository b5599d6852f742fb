/*
 * Provides a MapViewModelStateRepo taken from NauticalModule, with no other dependencies.
 */
package app.di.providers;

import app.map.viewport.MapViewModelStateRepo;
import com.core.nautical.mvp.di.NauticalModule;

public final class PlotterSettingsFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public PlotterSettingsFactory(NauticalModule module) {
    this.module = module;
  }

  public static PlotterSettingsFactory create(NauticalModule module) {
    return new PlotterSettingsFactory(module);
  }

  public static MapViewModelStateRepo providePlotterSettings(NauticalModule instance) {
    // Calls provideMapViewModelStateRepository on the module and checks the result, so a null
    // throws instead of being handed out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMapViewModelStateRepository());
  }

  @Override
  public MapViewModelStateRepo get() {
    return providePlotterSettings(module);
  }
}
