/*
 * Hands the graph a WeatherService obtained from NauticalModule.provideWeatherService; with no
 * inputs beyond the module, get() and the static provideDataStore do the same work, and a null
 * from the module surfaces as NullPointerException.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import weather.WeatherService;

public final class DataStoreFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public DataStoreFactory(NauticalModule module) {
    this.module = module;
  }

  public static DataStoreFactory create(NauticalModule module) {
    return new DataStoreFactory(module);
  }

  public static WeatherService provideDataStore(NauticalModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWeatherService());
  }

  @Override
  public WeatherService get() {
    return provideDataStore(module);
  }
}
