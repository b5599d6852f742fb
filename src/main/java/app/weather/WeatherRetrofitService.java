/*
 * Provides the IWeather Retrofit service. Its base URL comes from a string resource and responses
 * are parsed as XML with a TikXml converter. Because onLanguageChanged is empty, a language change
 * leaves the service unchanged.
 */
package app.weather;

import com.core.nautical.retrofit.RetrofitServiceProvider;
import com.core.nautical.weather.rest.IWeather;

import app.res.StringResources;

import retrofit2.Converter;

public class WeatherRetrofitService extends RetrofitServiceProvider<IWeather> {
  public WeatherRetrofitService() {
    super(IWeather.class);
  }

  @Override
  protected void initServiceUrl() {
    mServiceUrl = getString(StringResources.weather_host);
  }

  @Override
  protected Converter.Factory getConverterFactory() {
    return com.tickaroo.tikxml.retrofit.TikXmlConverterFactory.create();
  }

  @Override
  protected void onLanguageChanged() {}
}
