/*
 * Dagger members injector for an already built WeatherDataTransformer: injectMembers takes a
 * parser from the provider and passes it to the static setter, which can also be called directly
 * with any parser instance to fill the field.
 */
package com.core.nautical.weather.model.ui.transformer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WeatherDataTransformer_MembersInjector implements MembersInjector<WeatherDataTransformer> {
  private final Provider<WeatherDataParser> mWeatherDataParserProvider;

  public WeatherDataTransformer_MembersInjector(
      Provider<WeatherDataParser> mWeatherDataParserProvider) {
    this.mWeatherDataParserProvider = mWeatherDataParserProvider;
  }

  public static MembersInjector<WeatherDataTransformer> create(
      Provider<WeatherDataParser> mWeatherDataParserProvider) {
    return new WeatherDataTransformer_MembersInjector(mWeatherDataParserProvider);
  }

  @Override
  public void injectMembers(WeatherDataTransformer instance) {
    // Each call asks the provider again, so whether transformers share one parser depends on how
    // that provider is scoped.
    injectMWeatherDataParser(instance, mWeatherDataParserProvider.get());
  }

  public static void injectMWeatherDataParser(WeatherDataTransformer instance,
      WeatherDataParser mWeatherDataParser) {
    instance.mWeatherDataParser = mWeatherDataParser;
  }
}
