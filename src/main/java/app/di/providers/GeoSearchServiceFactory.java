/*
 * Supplies the GeoSearchService returned by NauticalModule.provideGeoSearchService, with a null
 * check. GeoSearchRepositoryFactory consumes this type.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.rest.GeoSearchService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GeoSearchServiceFactory implements Factory {
   private final NauticalModule module;

   public GeoSearchServiceFactory(NauticalModule module) {
      this.module = module;
   }

   public static GeoSearchServiceFactory create(NauticalModule module) {
      return new GeoSearchServiceFactory(module);
   }

   /**
    * Asks the module each time it is called; any reuse of the service is up to the module.
    */
   public static GeoSearchService provideGeoSearchService(NauticalModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideGeoSearchService());
   }

   @Override
   public GeoSearchService get() {
      return provideGeoSearchService(this.module);
   }
}
