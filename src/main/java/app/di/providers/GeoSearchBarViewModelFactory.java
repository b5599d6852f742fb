package app.di.providers;

import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.usecase.CoordinatesSearchUseCase;
import com.core.nautical.search.usecase.GeoRecentItemsUseCase;
import com.core.nautical.search.usecase.GeoSearchUseCase;
import com.core.nautical.search.view.GeoSearchBarViewModel;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.map.viewport.PointRepository;

/**
 * Wires five collaborators into a GeoSearchBarViewModel. Field names do not always match the types
 * they carry, so follow the generic types when rewiring.
 */
public final class GeoSearchBarViewModelFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<GeoSearchUseCase> geoSearchUseCaseProvider;
   private final a_2<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider;
   private final a_2<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider;
   /**
    * Despite the name, this provider yields the PointRepository passed as the fourth module
    * argument.
    */
   private final a_2<PointRepository> searchHelperProvider;
   private final a_2<NauticalLocationProvider> locationProviderProvider;

   public GeoSearchBarViewModelFactory(NauticalModule module, a_2<GeoSearchUseCase> geoSearchUseCaseProvider, a_2<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider, a_2<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider, a_2<PointRepository> searchHelperProvider, a_2<NauticalLocationProvider> locationProviderProvider) {
      this.module = module;
      this.geoSearchUseCaseProvider = geoSearchUseCaseProvider;
      this.geoRecentItemsUseCaseProvider = geoRecentItemsUseCaseProvider;
      this.coordinatesSearchUseCaseProvider = coordinatesSearchUseCaseProvider;
      this.searchHelperProvider = searchHelperProvider;
      this.locationProviderProvider = locationProviderProvider;
   }

   public static GeoSearchBarViewModelFactory create(NauticalModule module, a_2<GeoSearchUseCase> geoSearchUseCaseProvider, a_2<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider, a_2<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider, a_2<PointRepository> searchHelperProvider, a_2<NauticalLocationProvider> locationProviderProvider) {
      return new GeoSearchBarViewModelFactory(module, geoSearchUseCaseProvider, geoRecentItemsUseCaseProvider, coordinatesSearchUseCaseProvider, searchHelperProvider, locationProviderProvider);
   }

   /**
    * Parameter order matches the module method: search, recent items, coordinates search, point
    * repository, location provider.
    */
   public static GeoSearchBarViewModel provideGeoSearchBarViewModel(NauticalModule module, GeoSearchUseCase geoSearchUseCase, GeoRecentItemsUseCase geoRecentItemsUseCase, CoordinatesSearchUseCase coordinatesSearchUseCase, PointRepository pointRepository, NauticalLocationProvider locationProvider) {
      return b_2.b(module.provideGeoSearchBarViewModel(geoSearchUseCase, geoRecentItemsUseCase, coordinatesSearchUseCase, pointRepository, locationProvider));
   }

   @Override
   public GeoSearchBarViewModel get() {
      // All five providers are resolved left to right on each call before the view model is built;
      // nothing is kept here.
      return provideGeoSearchBarViewModel(this.module, this.geoSearchUseCaseProvider.get(), this.geoRecentItemsUseCaseProvider.get(), this.coordinatesSearchUseCaseProvider.get(), this.searchHelperProvider.get(), this.locationProviderProvider.get());
   }
}
