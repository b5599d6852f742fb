package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.data.rest.GeoSearchService;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Wraps a GeoSearchService, the type GeoSearchServiceFactory returns, into a GeoSearchRepository.
 */
public final class GeoSearchRepositoryFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<GeoSearchService> serviceProvider;

   public GeoSearchRepositoryFactory(NauticalModule module, a_2<GeoSearchService> serviceProvider) {
      this.module = module;
      this.serviceProvider = serviceProvider;
   }

   public static GeoSearchRepositoryFactory create(NauticalModule module, a_2<GeoSearchService> serviceProvider) {
      return new GeoSearchRepositoryFactory(module, serviceProvider);
   }

   public static GeoSearchRepository provideGeoSearchRepository(NauticalModule module, GeoSearchService service) {
      return b_2.b(module.provideGeoSearchRepository(service));
   }

   @Override
   public GeoSearchRepository get() {
      // The service is requested on each call before the repository is made.
      return provideGeoSearchRepository(this.module, this.serviceProvider.get());
   }
}
