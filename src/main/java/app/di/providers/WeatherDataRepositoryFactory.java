/*
 * Lets Dagger obtain a WeatherRepository through two Providers, one for the service and one for
 * the cache. The constructor and create only store them. get() resolves both on each call and
 * hands them to the static provide method, which forwards them to the module and checks the result
 * for null.
 */
package app.di.providers;

import app.weather.WeatherRepository;
import app.weather.WeatherRetrofitService;
import com.core.nautical.generic.RepositoryCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.weather.model.rest.Weatherdata;
import com.core.nautical.weather.model.ui.WeatherLocation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies WeatherRepository from a WeatherRetrofitService and a cache keyed by WeatherLocation
 * that holds Weatherdata. The module method called is provideWeatherRepository, not one named
 * after this factory.
 */
public final class WeatherDataRepositoryFactory implements Factory<WeatherRepository> {
  private final NauticalModule module;

  /**
   * Supplies the WeatherRetrofitService that the module receives as weatherApi.
   */
  private final Provider<WeatherRetrofitService> weatherApiProvider;

  /**
   * Supplies the RepositoryCache that the module receives as weatherCache. Whether the same cache
   * comes back on each call depends on this Provider.
   */
  private final Provider<RepositoryCache<WeatherLocation, Weatherdata>> weatherCacheProvider;

  public WeatherDataRepositoryFactory(NauticalModule module,
      Provider<WeatherRetrofitService> weatherApiProvider,
      Provider<RepositoryCache<WeatherLocation, Weatherdata>> weatherCacheProvider) {
    this.module = module;
    this.weatherApiProvider = weatherApiProvider;
    this.weatherCacheProvider = weatherCacheProvider;
  }

  @Override
  public WeatherRepository get() {
    // Resolves the service and then the cache, in that order, on every call. If either throws, the
    // module is not called.
    return provideWeatherDataRepository(module, weatherApiProvider.get(), weatherCacheProvider.get());
  }

  public static WeatherDataRepositoryFactory create(NauticalModule module,
      Provider<WeatherRetrofitService> weatherApiProvider,
      Provider<RepositoryCache<WeatherLocation, Weatherdata>> weatherCacheProvider) {
    // Stores the providers without reading them, so neither the service nor the cache is created
    // here.
    return new WeatherDataRepositoryFactory(module, weatherApiProvider, weatherCacheProvider);
  }

  public static WeatherRepository provideWeatherDataRepository(NauticalModule instance,
      WeatherRetrofitService weatherApi,
      RepositoryCache<WeatherLocation, Weatherdata> weatherCache) {
    // Throws NullPointerException if provideWeatherRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherRepository(weatherApi, weatherCache));
  }
}
