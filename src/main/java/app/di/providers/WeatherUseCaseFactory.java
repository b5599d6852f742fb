/*
 * Supplies a MapStateHolder taken from NauticalModule.provideActiveWeatherStateRepository. No
 * dependencies beyond the module are needed, and every get() repeats the module call.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.weather.usecase.MapStateHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherUseCaseFactory implements Factory {
  private final NauticalModule module;

  public WeatherUseCaseFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public MapStateHolder get() {
    return provideWeatherUseCase(module);
  }

  public static WeatherUseCaseFactory create(NauticalModule module) {
    return new WeatherUseCaseFactory(module);
  }

  public static MapStateHolder provideWeatherUseCase(NauticalModule module) {
    // A null from the module is turned into a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideActiveWeatherStateRepository());
  }
}
