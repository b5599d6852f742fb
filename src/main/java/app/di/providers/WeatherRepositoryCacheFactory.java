/*
 * Supplies a RepositoryCache<WeatherLocation, Weatherdata> taken from the NauticalModule's
 * argument-free provideWeatherRepositoryCache.
 */
package app.di.providers;

import com.core.nautical.generic.RepositoryCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.weather.model.rest.Weatherdata;
import com.core.nautical.weather.model.ui.WeatherLocation;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WeatherRepositoryCacheFactory implements Factory {
  private final NauticalModule module;

  public WeatherRepositoryCacheFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public RepositoryCache<WeatherLocation, Weatherdata> get() {
    // No cache is held here, so whether callers share one cache depends on what the module returns
    // each time.
    return provideWeatherRepositoryCache(module);
  }

  public static WeatherRepositoryCacheFactory create(NauticalModule module) {
    return new WeatherRepositoryCacheFactory(module);
  }

  public static RepositoryCache<WeatherLocation, Weatherdata> provideWeatherRepositoryCache(
      NauticalModule instance) {
    // A null cache throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherRepositoryCache());
  }
}
