package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.rest.GeoSearchService;
import fl.b_2;
import fl.c_2;

/**
 * Provides the GeoSearchService that GeoSearchRepositoryFactory wraps; nothing beyond the module
 * is needed.
 */
public final class GeoSearchServiceFactory implements c_2 {
   private final NauticalModule module;

   public GeoSearchServiceFactory(NauticalModule module) {
      this.module = module;
   }

   public static GeoSearchServiceFactory create(NauticalModule module) {
      return new GeoSearchServiceFactory(module);
   }

   public static GeoSearchService provideGeoSearchService(NauticalModule module) {
      return b_2.b(module.provideGeoSearchService());
   }

   @Override
   public GeoSearchService get() {
      return provideGeoSearchService(this.module);
   }
}
