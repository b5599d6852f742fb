package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revgeo.rest.IRevGeoCode;
import network.ServiceGenerator;

/**
 * Supplies IRevGeoCode, whose only input besides the module is a ServiceGenerator.
 */
public final class WeatherForecastFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<ServiceGenerator> weatherSource;

  public WeatherForecastFactory(NauticalModule module, javax.inject.Provider<ServiceGenerator> weatherSource) {
    this.module = module;
    this.weatherSource = weatherSource;
  }

  public static WeatherForecastFactory create(NauticalModule module,
      javax.inject.Provider<ServiceGenerator> weatherSource) {
    return new WeatherForecastFactory(module, weatherSource);
  }

  /**
   * The result is a IRevGeoCode, produced by provideGeocodeApi from the given ServiceGenerator.
   */
  public static IRevGeoCode provideWeatherForecast(NauticalModule instance,
      ServiceGenerator weatherSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeocodeApi(weatherSource));
  }

  @Override
  public IRevGeoCode get() {
    return provideWeatherForecast(module, weatherSource.get());
  }
}
