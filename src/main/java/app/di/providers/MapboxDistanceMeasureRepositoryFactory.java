/*
 * Builds a MapboxMapDistanceMeasureRepository on top of a PointRepository, the type
 * MapRepositoryFactory supplies. get() resolves the point repository provider and passes it to
 * NauticalModule.provideMapboxDistanceMeasureRepository. MapboxMapViewModelFactory consumes the
 * resulting type through distanceMeasureRepositoryProvider.
 */
package app.di.providers;

import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository;
import com.core.nautical.mvp.di.NauticalModule;
import app.map.viewport.PointRepository;

public final class MapboxDistanceMeasureRepositoryFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<PointRepository> repositoryProvider;

  public MapboxDistanceMeasureRepositoryFactory(
      NauticalModule module, javax.inject.Provider<PointRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MapboxDistanceMeasureRepositoryFactory create(
      NauticalModule module, javax.inject.Provider<PointRepository> repositoryProvider) {
    return new MapboxDistanceMeasureRepositoryFactory(module, repositoryProvider);
  }

  public static MapboxMapDistanceMeasureRepository provideMapboxDistanceMeasureRepository(
      NauticalModule module, PointRepository pointRepository) {
    // NullPointerException is thrown here if the module hands back null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMapboxDistanceMeasureRepository(pointRepository));
  }

  @Override
  public MapboxMapDistanceMeasureRepository get() {
    // Reads the provider again on every call.
    return provideMapboxDistanceMeasureRepository(module, repositoryProvider.get());
  }
}
