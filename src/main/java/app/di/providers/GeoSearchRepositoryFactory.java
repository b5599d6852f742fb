/*
 * Builds a GeoSearchRepository on a GeoSearchService, which is the type GeoSearchServiceFactory
 * returns. get() resolves the service from its provider, passes it to the module and null-checks
 * the result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.data.rest.GeoSearchService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoSearchRepositoryFactory implements Factory {
   private final NauticalModule module;
   private final Provider<GeoSearchService> serviceProvider;

   public GeoSearchRepositoryFactory(NauticalModule module, Provider<GeoSearchService> serviceProvider) {
      this.module = module;
      this.serviceProvider = serviceProvider;
   }

   public static GeoSearchRepositoryFactory create(NauticalModule module, Provider<GeoSearchService> serviceProvider) {
      return new GeoSearchRepositoryFactory(module, serviceProvider);
   }

   /**
    * The service argument is not checked here; a null repository from the module throws
    * NullPointerException.
    */
   public static GeoSearchRepository provideGeoSearchRepository(NauticalModule module, GeoSearchService service) {
      return Preconditions.checkNotNullFromProvides(module.provideGeoSearchRepository(service));
   }

   @Override
   public GeoSearchRepository get() {
      // The service is fetched on every call, so instance sharing depends on how serviceProvider
      // is scoped.
      return provideGeoSearchRepository(this.module, this.serviceProvider.get());
   }
}
