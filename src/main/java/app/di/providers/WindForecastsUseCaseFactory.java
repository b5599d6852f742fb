/*
 * Supplies a WindForecastsUseCase that NauticalModule builds from a HubWeatherRepository and a
 * MapStateHolder. The constructor and create store both Providers. get() resolves them, repository
 * first, and passes them to the static provide method, which rejects a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.weather.repository.HubWeatherRepository;
import com.core.nautical.weather.usecase.MapStateHolder;
import com.core.nautical.weather.usecase.WindForecastsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WindForecastsUseCaseFactory implements Factory<WindForecastsUseCase> {
  private final NauticalModule module;

  /**
   * Supplies the HubWeatherRepository that becomes the module's first argument.
   */
  private final Provider<HubWeatherRepository> hubWeatherRepositoryProvider;

  /**
   * Supplies the MapStateHolder that the module receives as windForecastsSettings.
   */
  private final Provider<MapStateHolder> windForecastsSettingsProvider;

  public WindForecastsUseCaseFactory(NauticalModule module,
      Provider<HubWeatherRepository> hubWeatherRepositoryProvider,
      Provider<MapStateHolder> windForecastsSettingsProvider) {
    this.module = module;
    this.hubWeatherRepositoryProvider = hubWeatherRepositoryProvider;
    this.windForecastsSettingsProvider = windForecastsSettingsProvider;
  }

  @Override
  public WindForecastsUseCase get() {
    // Both providers are read again on every call, because this factory keeps no use case between
    // calls.
    return provideWindForecastsUseCase(module, hubWeatherRepositoryProvider.get(), windForecastsSettingsProvider.get());
  }

  public static WindForecastsUseCaseFactory create(NauticalModule module,
      Provider<HubWeatherRepository> hubWeatherRepositoryProvider,
      Provider<MapStateHolder> windForecastsSettingsProvider) {
    return new WindForecastsUseCaseFactory(module, hubWeatherRepositoryProvider, windForecastsSettingsProvider);
  }

  public static WindForecastsUseCase provideWindForecastsUseCase(NauticalModule instance,
      HubWeatherRepository hubWeatherRepository, MapStateHolder windForecastsSettings) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWindForecastsUseCase(hubWeatherRepository, windForecastsSettings));
  }
}
