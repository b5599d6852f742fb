/*
 * On every get(), both providers are resolved, ServiceGenerator first and then the cache, and
 * passed to module.provideHubWeatherRepository. A null repository is turned into a
 * NullPointerException before it reaches the caller.
 */
package app.di.providers;

import app.cache.LruStringCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.weather.repository.HubWeatherRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import network.ServiceGenerator;

/**
 * Builds a HubWeatherRepository from a ServiceGenerator and an LruStringCache.
 */
public final class HubWeatherRepositoryFactory implements Factory {
   private final NauticalModule module;
   /**
    * Supplies the ServiceGenerator used as the weather source.
    */
   private final Provider<ServiceGenerator> weatherSourceProvider;
   /**
    * Supplies an LruStringCache, despite the field name; it becomes the cache argument.
    */
   private final Provider<LruStringCache> preferencesProvider;

   public HubWeatherRepositoryFactory(NauticalModule module, Provider<ServiceGenerator> weatherSourceProvider, Provider<LruStringCache> preferencesProvider) {
      this.module = module;
      this.weatherSourceProvider = weatherSourceProvider;
      this.preferencesProvider = preferencesProvider;
   }

   public static HubWeatherRepositoryFactory create(NauticalModule module, Provider<ServiceGenerator> weatherSourceProvider, Provider<LruStringCache> preferencesProvider) {
      return new HubWeatherRepositoryFactory(module, weatherSourceProvider, preferencesProvider);
   }

   /**
    * Only the returned repository is null-checked; the generator and the cache are forwarded as
    * given.
    */
   public static HubWeatherRepository provideHubWeatherRepository(NauticalModule module, ServiceGenerator weatherSource, LruStringCache cache) {
      return Preconditions.checkNotNullFromProvides(module.provideHubWeatherRepository(weatherSource, cache));
   }

   @Override
   public HubWeatherRepository get() {
      // If the ServiceGenerator lookup throws, the cache provider is never consulted and the
      // module is not called.
      return provideHubWeatherRepository(this.module, this.weatherSourceProvider.get(), this.preferencesProvider.get());
   }
}
