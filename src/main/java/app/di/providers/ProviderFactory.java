/*
 * Supplies a WeatherRetrofitService from the NauticalModule's provideWeatherApiService, which
 * takes no arguments.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.weather.WeatherRetrofitService;

public final class ProviderFactory implements Factory {
  private final NauticalModule module;

  public ProviderFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public WeatherRetrofitService get() {
    // No instance is kept, so each call reaches the module.
    return provideProvider(module);
  }

  public static ProviderFactory create(NauticalModule module) {
    return new ProviderFactory(module);
  }

  public static WeatherRetrofitService provideProvider(NauticalModule instance) {
    // A null from provideWeatherApiService throws NullPointerException; the helper adds no other
    // logic.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherApiService());
  }
}
