/*
 * Creates GeoSearchBarViewModel instances from six providers: search resources, three search use
 * cases, a flow of map center points and a location provider. get resolves every provider once per
 * call and passes the values to newInstance in constructor order, so each call yields a new view
 * model. create is the static form of the constructor. newInstance builds the view model from
 * values the caller already holds, without any providers.
 */
package com.core.nautical.search.view;

import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.search.usecase.CoordinatesSearchUseCase;
import com.core.nautical.search.usecase.GeoRecentItemsUseCase;
import com.core.nautical.search.usecase.GeoSearchUseCase;
import com.mapbox.geojson.Point;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the view model through the Factory interface, so it can be supplied wherever a Provider
 * of GeoSearchBarViewModel is expected.
 */
public final class GeoSearchBarViewModel_Factory implements Factory<GeoSearchBarViewModel> {
  private final Provider<GeoSearchResources> resProvider;

  private final Provider<GeoSearchUseCase> geoSearchUseCaseProvider;

  private final Provider<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider;

  private final Provider<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider;

  /**
   * The map center is supplied as a Flow of Point rather than a fixed value.
   */
  private final Provider<Flow<Point>> mapCenterProvider;

  /**
   * The same location provider type is also injected into the fragment, but here it goes to the
   * view model's constructor.
   */
  private final Provider<NauticalLocationProvider> locationProvider;

  public GeoSearchBarViewModel_Factory(Provider<GeoSearchResources> resProvider,
      Provider<GeoSearchUseCase> geoSearchUseCaseProvider,
      Provider<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider,
      Provider<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider,
      Provider<Flow<Point>> mapCenterProvider,
      Provider<NauticalLocationProvider> locationProvider) {
    this.resProvider = resProvider;
    this.geoSearchUseCaseProvider = geoSearchUseCaseProvider;
    this.geoRecentItemsUseCaseProvider = geoRecentItemsUseCaseProvider;
    this.coordinatesSearchUseCaseProvider = coordinatesSearchUseCaseProvider;
    this.mapCenterProvider = mapCenterProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public GeoSearchBarViewModel get() {
    // The providers are read in argument order, resources first and location last. The order must
    // match the newInstance parameter list, since every parameter has a different type.
    return newInstance(resProvider.get(), geoSearchUseCaseProvider.get(), geoRecentItemsUseCaseProvider.get(), coordinatesSearchUseCaseProvider.get(), mapCenterProvider.get(), locationProvider.get());
  }

  public static GeoSearchBarViewModel_Factory create(Provider<GeoSearchResources> resProvider,
      Provider<GeoSearchUseCase> geoSearchUseCaseProvider,
      Provider<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider,
      Provider<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider,
      Provider<Flow<Point>> mapCenterProvider,
      Provider<NauticalLocationProvider> locationProvider) {
    // Holds the providers without calling them, so no dependency is created until get runs.
    return new GeoSearchBarViewModel_Factory(resProvider, geoSearchUseCaseProvider, geoRecentItemsUseCaseProvider, coordinatesSearchUseCaseProvider, mapCenterProvider, locationProvider);
  }

  public static GeoSearchBarViewModel newInstance(GeoSearchResources res,
      GeoSearchUseCase geoSearchUseCase, GeoRecentItemsUseCase geoRecentItemsUseCase,
      CoordinatesSearchUseCase coordinatesSearchUseCase, Flow<Point> mapCenter,
      NauticalLocationProvider locationProvider) {
    // The constructor argument order mirrors the factory's fields, so adding a dependency means
    // changing the fields, both constructors and this call together.
    return new GeoSearchBarViewModel(res, geoSearchUseCase, geoRecentItemsUseCase, coordinatesSearchUseCase, mapCenter, locationProvider);
  }
}
