package com.core.nautical.weather.model.ui.transformer;

import dagger.internal.Factory;

/**
 * A Dagger factory that returns a new WeatherDataParser on every get(). create() always returns
 * one shared factory instance, held in a nested holder class that is initialised on first use.
 */
public final class WeatherDataParser_Factory implements Factory<WeatherDataParser> {
  @Override
  public WeatherDataParser get() {
    return newInstance();
  }

  public static WeatherDataParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherDataParser newInstance() {
    return new WeatherDataParser();
  }

  private static final class InstanceHolder {
    private static final WeatherDataParser_Factory INSTANCE = new WeatherDataParser_Factory();
  }
}
