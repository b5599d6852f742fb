/*
 * Supplies a CoordinatesSearchUseCase by passing a GeoSearchRepository, a result mapper, a
 * ThreadExecutor and a ConsentLocalStore to NauticalModule.provideCoordinatesSearchUseCase. The
 * providers are stored at construction and read only inside get(). Each call resolves all four and
 * forwards them through the static provide method, which turns a null module result into an
 * exception.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.usecase.CoordinatesSearchUseCase;
import com.core.nautical.search.usecase.GeoSearchLocationToGeoSearchResultMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

public final class CoordinatesSearchUseCaseFactory implements Factory<CoordinatesSearchUseCase> {
  private final NauticalModule module;

  private final Provider<GeoSearchRepository> geoSearchRepositoryProvider;

  private final Provider<GeoSearchLocationToGeoSearchResultMapper> locationMapperProvider;

  /**
   * Supplies the ThreadExecutor that the module receives as postExecutionThread.
   */
  private final Provider<ThreadExecutor> searchResultProvider;

  /**
   * Supplies the ConsentLocalStore that the module receives as searchHistory.
   */
  private final Provider<ConsentLocalStore> searchHistoryProvider;

  public CoordinatesSearchUseCaseFactory(NauticalModule module,
      Provider<GeoSearchRepository> geoSearchRepositoryProvider,
      Provider<GeoSearchLocationToGeoSearchResultMapper> locationMapperProvider,
      Provider<ThreadExecutor> searchResultProvider,
      Provider<ConsentLocalStore> searchHistoryProvider) {
    this.module = module;
    this.geoSearchRepositoryProvider = geoSearchRepositoryProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.searchResultProvider = searchResultProvider;
    this.searchHistoryProvider = searchHistoryProvider;
  }

  @Override
  public CoordinatesSearchUseCase get() {
    // All four providers are resolved again on every call, and nothing is cached here. Two get()
    // calls therefore ask the module twice.
    return provideCoordinatesSearchUseCase(module, geoSearchRepositoryProvider.get(), locationMapperProvider.get(), searchResultProvider.get(), searchHistoryProvider.get());
  }

  public static CoordinatesSearchUseCaseFactory create(NauticalModule module,
      Provider<GeoSearchRepository> geoSearchRepositoryProvider,
      Provider<GeoSearchLocationToGeoSearchResultMapper> locationMapperProvider,
      Provider<ThreadExecutor> searchResultProvider,
      Provider<ConsentLocalStore> searchHistoryProvider) {
    return new CoordinatesSearchUseCaseFactory(module, geoSearchRepositoryProvider, locationMapperProvider, searchResultProvider, searchHistoryProvider);
  }

  public static CoordinatesSearchUseCase provideCoordinatesSearchUseCase(NauticalModule instance,
      GeoSearchRepository geoSearchRepository, GeoSearchLocationToGeoSearchResultMapper mapper,
      ThreadExecutor postExecutionThread, ConsentLocalStore searchHistory) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideCoordinatesSearchUseCase(geoSearchRepository, mapper, postExecutionThread, searchHistory));
  }
}
