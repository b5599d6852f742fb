package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import weather.GeocodeApi;
import weather.WeatherSource;

/**
 * Supplies GeocodeApi, whose only input besides the module is a WeatherSource.
 */
public final class WeatherForecastFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<WeatherSource> weatherSource;

  public WeatherForecastFactory(NauticalModule module, javax.inject.Provider<WeatherSource> weatherSource) {
    this.module = module;
    this.weatherSource = weatherSource;
  }

  public static WeatherForecastFactory create(NauticalModule module,
      javax.inject.Provider<WeatherSource> weatherSource) {
    return new WeatherForecastFactory(module, weatherSource);
  }

  /**
   * The result is a GeocodeApi, produced by provideGeocodeApi from the given WeatherSource.
   */
  public static GeocodeApi provideWeatherForecast(NauticalModule instance,
      WeatherSource weatherSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeocodeApi(weatherSource));
  }

  @Override
  public GeocodeApi get() {
    return provideWeatherForecast(module, weatherSource.get());
  }
}
