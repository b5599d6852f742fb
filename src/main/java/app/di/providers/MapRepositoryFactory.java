/*
 * Provides a PointRepository from NauticalModule.provideTiltRepository;
 * MapboxDistanceMeasureRepositoryFactory and MapboxMapViewModelFactory take this type through
 * their providers. A null result throws NullPointerException.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import app.map.viewport.PointRepository;

public final class MapRepositoryFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public MapRepositoryFactory(NauticalModule module) {
    this.module = module;
  }

  public static MapRepositoryFactory create(NauticalModule module) {
    return new MapRepositoryFactory(module);
  }

  public static PointRepository provideMapRepository(NauticalModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTiltRepository());
  }

  @Override
  public PointRepository get() {
    return provideMapRepository(module);
  }
}
