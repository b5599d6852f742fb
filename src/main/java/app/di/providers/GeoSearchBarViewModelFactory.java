/*
 * Builds a GeoSearchBarViewModel from five collaborators: a GeoSearchUseCase, a
 * GeoRecentItemsUseCase, a CoordinatesSearchUseCase, a PointRepository and a
 * NauticalLocationProvider. get() resolves each provider in declaration order, passes the results
 * to module.provideGeoSearchBarViewModel and rejects a null result. The static method lets a
 * caller holding the five instances build the view model directly. Because the providers are
 * consulted on each get(), two view models share collaborators only if those providers are scoped
 * to do so.
 */
package app.di.providers;

import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.usecase.CoordinatesSearchUseCase;
import com.core.nautical.search.usecase.GeoRecentItemsUseCase;
import com.core.nautical.search.usecase.GeoSearchUseCase;
import com.core.nautical.search.view.GeoSearchBarViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.map.viewport.PointRepository;

public final class GeoSearchBarViewModelFactory implements Factory {
   private final NauticalModule module;
   private final Provider<GeoSearchUseCase> geoSearchUseCaseProvider;
   private final Provider<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider;
   private final Provider<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider;
   /**
    * Supplies the PointRepository argument; the same type also feeds
    * AnchorGuardCircleRepositoryFactory.
    */
   private final Provider<PointRepository> searchHelperProvider;
   /**
    * Supplies the NauticalLocationProvider argument.
    */
   private final Provider<NauticalLocationProvider> locationProviderProvider;

   public GeoSearchBarViewModelFactory(NauticalModule module, Provider<GeoSearchUseCase> geoSearchUseCaseProvider, Provider<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider, Provider<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider, Provider<PointRepository> searchHelperProvider, Provider<NauticalLocationProvider> locationProviderProvider) {
      this.module = module;
      this.geoSearchUseCaseProvider = geoSearchUseCaseProvider;
      this.geoRecentItemsUseCaseProvider = geoRecentItemsUseCaseProvider;
      this.coordinatesSearchUseCaseProvider = coordinatesSearchUseCaseProvider;
      this.searchHelperProvider = searchHelperProvider;
      this.locationProviderProvider = locationProviderProvider;
   }

   public static GeoSearchBarViewModelFactory create(NauticalModule module, Provider<GeoSearchUseCase> geoSearchUseCaseProvider, Provider<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider, Provider<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider, Provider<PointRepository> searchHelperProvider, Provider<NauticalLocationProvider> locationProviderProvider) {
      return new GeoSearchBarViewModelFactory(module, geoSearchUseCaseProvider, geoRecentItemsUseCaseProvider, coordinatesSearchUseCaseProvider, searchHelperProvider, locationProviderProvider);
   }

   /**
    * The parameter types are all distinct, so the module call cannot be fed a swapped argument
    * without a compile error. Only the returned view model is null-checked; the inputs are
    * forwarded as given.
    */
   public static GeoSearchBarViewModel provideGeoSearchBarViewModel(NauticalModule module, GeoSearchUseCase geoSearchUseCase, GeoRecentItemsUseCase geoRecentItemsUseCase, CoordinatesSearchUseCase coordinatesSearchUseCase, PointRepository pointRepository, NauticalLocationProvider locationProvider) {
      return Preconditions.checkNotNullFromProvides(module.provideGeoSearchBarViewModel(geoSearchUseCase, geoRecentItemsUseCase, coordinatesSearchUseCase, pointRepository, locationProvider));
   }

   @Override
   public GeoSearchBarViewModel get() {
      // Java evaluates the five lookups left to right before the module is called. For example, if
      // the third, coordinatesSearchUseCaseProvider, throws, the last two are never resolved and
      // no view model is built.
      return provideGeoSearchBarViewModel(this.module, this.geoSearchUseCaseProvider.get(), this.geoRecentItemsUseCaseProvider.get(), this.coordinatesSearchUseCaseProvider.get(), this.searchHelperProvider.get(), this.locationProviderProvider.get());
   }
}
