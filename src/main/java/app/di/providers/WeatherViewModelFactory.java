/*
 * Builds a WeatherViewModel by passing a WeatherUseCase, an AddressUseCase, a
 * WeatherDataTransformer and a NauticalLocationProvider to NauticalModule.provideWeatherViewModel.
 * The constructor and create only keep the Providers. Each get() resolves all four in the module's
 * parameter order and goes through the static provide method, which throws if the module returns
 * null. Nothing is cached, so every get() yields whatever the module builds on that call.
 */
package app.di.providers;

import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.weather.model.ui.transformer.WeatherDataTransformer;
import com.core.nautical.weather.viewmodel.WeatherViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import usecase.AddressUseCase;
import usecase.WeatherUseCase;

public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {
  private final NauticalModule module;

  /**
   * Supplies the WeatherUseCase that the module receives as weatherRepository.
   */
  private final Provider<WeatherUseCase> weatherRepositoryProvider;

  /**
   * Supplies the AddressUseCase that the module receives as weatherSettings.
   */
  private final Provider<AddressUseCase> weatherSettingsProvider;

  /**
   * Supplies the WeatherDataTransformer that becomes the module's third argument.
   */
  private final Provider<WeatherDataTransformer> weatherTransformerProvider;

  private final Provider<NauticalLocationProvider> locationProviderProvider;

  public WeatherViewModelFactory(NauticalModule module,
      Provider<WeatherUseCase> weatherRepositoryProvider,
      Provider<AddressUseCase> weatherSettingsProvider,
      Provider<WeatherDataTransformer> weatherTransformerProvider,
      Provider<NauticalLocationProvider> locationProviderProvider) {
    this.module = module;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherSettingsProvider = weatherSettingsProvider;
    this.weatherTransformerProvider = weatherTransformerProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public WeatherViewModel get() {
    // The four providers are read left to right. An exception from any of them stops the call
    // before the module runs.
    return provideWeatherViewModel(module, weatherRepositoryProvider.get(), weatherSettingsProvider.get(), weatherTransformerProvider.get(), locationProviderProvider.get());
  }

  public static WeatherViewModelFactory create(NauticalModule module,
      Provider<WeatherUseCase> weatherRepositoryProvider,
      Provider<AddressUseCase> weatherSettingsProvider,
      Provider<WeatherDataTransformer> weatherTransformerProvider,
      Provider<NauticalLocationProvider> locationProviderProvider) {
    // Stores the providers without reading them, so no dependency is built until get().
    return new WeatherViewModelFactory(module, weatherRepositoryProvider, weatherSettingsProvider, weatherTransformerProvider, locationProviderProvider);
  }

  public static WeatherViewModel provideWeatherViewModel(NauticalModule instance,
      WeatherUseCase weatherRepository, AddressUseCase weatherSettings,
      WeatherDataTransformer weatherTransformer, NauticalLocationProvider locationProvider) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // WeatherViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherViewModel(weatherRepository, weatherSettings, weatherTransformer, locationProvider));
  }
}
