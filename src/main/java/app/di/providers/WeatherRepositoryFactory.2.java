package app.di.providers;

import app.plotter.data.PlotterRealmStore;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;

/**
 * Returns the PlotterRealmStore that the module's provideUserPOICache yields. It needs no other
 * input.
 */
public final class WeatherRepositoryFactory implements c_2 {
  private final NauticalModule module;

  public WeatherRepositoryFactory(NauticalModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again. Nothing is cached here.
   */
  @Override
  public PlotterRealmStore get() {
    return provideWeatherRepository(module);
  }

  public static WeatherRepositoryFactory create(NauticalModule module) {
    return new WeatherRepositoryFactory(module);
  }

  public static PlotterRealmStore provideWeatherRepository(NauticalModule module) {
    return b_2.b(module.provideUserPOICache());
  }
}
