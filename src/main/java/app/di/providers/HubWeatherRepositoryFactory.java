package app.di.providers;

import app.cache.LruStringCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.weather.repository.HubWeatherRepository;
import fl.b_2;
import fl.c_2;
import om.a_2;
import weathersource.WeatherSource;

/**
 * Builds a HubWeatherRepository from a WeatherSource and an LruStringCache.
 */
public final class HubWeatherRepositoryFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<WeatherSource> weatherSourceProvider;
   /**
    * Named for preferences, but this carries the LruStringCache passed as the cache argument.
    */
   private final a_2<LruStringCache> preferencesProvider;

   public HubWeatherRepositoryFactory(NauticalModule module, a_2<WeatherSource> weatherSourceProvider, a_2<LruStringCache> preferencesProvider) {
      this.module = module;
      this.weatherSourceProvider = weatherSourceProvider;
      this.preferencesProvider = preferencesProvider;
   }

   public static HubWeatherRepositoryFactory create(NauticalModule module, a_2<WeatherSource> weatherSourceProvider, a_2<LruStringCache> preferencesProvider) {
      return new HubWeatherRepositoryFactory(module, weatherSourceProvider, preferencesProvider);
   }

   public static HubWeatherRepository provideHubWeatherRepository(NauticalModule module, WeatherSource weatherSource, LruStringCache cache) {
      return b_2.b(module.provideHubWeatherRepository(weatherSource, cache));
   }

   @Override
   public HubWeatherRepository get() {
      // The weather source is resolved before the cache on every call.
      return provideHubWeatherRepository(this.module, this.weatherSourceProvider.get(), this.preferencesProvider.get());
   }
}
