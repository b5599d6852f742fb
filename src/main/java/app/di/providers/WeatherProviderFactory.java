/*
 * Returns the WeatherProvider taken from NauticalModule, with no other inputs.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import anchorguard.WeatherProvider;

public final class WeatherProviderFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public WeatherProviderFactory(NauticalModule module) {
    this.module = module;
  }

  public static WeatherProviderFactory create(NauticalModule module) {
    return new WeatherProviderFactory(module);
  }

  public static WeatherProvider provideWeatherProvider(NauticalModule instance) {
    // The module method called is provideActiveAnchorGuardState; a null result throws through
    // checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActiveAnchorGuardState());
  }

  @Override
  public WeatherProvider get() {
    return provideWeatherProvider(module);
  }
}
