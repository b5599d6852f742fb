package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import weather.GeocodeApi;
import weather.WeatherSource;

/**
 * Supplies GeocodeApi, whose only input besides the module is a WeatherSource.
 */
public final class WeatherForecastFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<WeatherSource> weatherSource;

  public WeatherForecastFactory(NauticalModule module, om.a_2<WeatherSource> weatherSource) {
    this.module = module;
    this.weatherSource = weatherSource;
  }

  public static WeatherForecastFactory create(NauticalModule module,
      om.a_2<WeatherSource> weatherSource) {
    return new WeatherForecastFactory(module, weatherSource);
  }

  /**
   * The result is a GeocodeApi, produced by provideGeocodeApi from the given WeatherSource.
   */
  public static GeocodeApi provideWeatherForecast(NauticalModule instance,
      WeatherSource weatherSource) {
    return fl.b_2.b(instance.provideGeocodeApi(weatherSource));
  }

  @Override
  public GeocodeApi get() {
    return provideWeatherForecast(module, weatherSource.get());
  }
}
