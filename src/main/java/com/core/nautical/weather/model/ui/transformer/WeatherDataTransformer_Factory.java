/*
 * A Dagger factory that builds a WeatherDataTransformer with its no-argument constructor. It then
 * injects a WeatherDataParser through WeatherDataTransformer_MembersInjector. Each get() creates a
 * new transformer and asks the provider for a parser, so whether parsers are shared depends on
 * that provider.
 */
package com.core.nautical.weather.model.ui.transformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherDataTransformer_Factory implements Factory<WeatherDataTransformer> {
  private final Provider<WeatherDataParser> mWeatherDataParserProvider;

  public WeatherDataTransformer_Factory(Provider<WeatherDataParser> mWeatherDataParserProvider) {
    this.mWeatherDataParserProvider = mWeatherDataParserProvider;
  }

  @Override
  public WeatherDataTransformer get() {
    WeatherDataTransformer instance = newInstance();
    // Injection runs before the instance is returned, because transform needs the parser field to
    // be set.
    WeatherDataTransformer_MembersInjector.injectMWeatherDataParser(instance, mWeatherDataParserProvider.get());
    return instance;
  }

  public static WeatherDataTransformer_Factory create(
      Provider<WeatherDataParser> mWeatherDataParserProvider) {
    return new WeatherDataTransformer_Factory(mWeatherDataParserProvider);
  }

  public static WeatherDataTransformer newInstance() {
    return new WeatherDataTransformer();
  }
}
