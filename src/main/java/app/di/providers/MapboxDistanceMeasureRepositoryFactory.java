package app.di.providers;

import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository;
import com.core.nautical.mvp.di.NauticalModule;
import app.map.viewport.PointRepository;

/**
 * Supplies the distance measure repository, which the module builds on top of a PointRepository.
 */
public final class MapboxDistanceMeasureRepositoryFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<PointRepository> repositoryProvider;

  public MapboxDistanceMeasureRepositoryFactory(
      NauticalModule module, om.a_2<PointRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MapboxDistanceMeasureRepositoryFactory create(
      NauticalModule module, om.a_2<PointRepository> repositoryProvider) {
    return new MapboxDistanceMeasureRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers holding a resolved PointRepository, the same type MapRepositoryFactory
   * returns.
   */
  public static MapboxMapDistanceMeasureRepository provideMapboxDistanceMeasureRepository(
      NauticalModule module, PointRepository pointRepository) {
    return fl.b_2.b(module.provideMapboxDistanceMeasureRepository(pointRepository));
  }

  @Override
  public MapboxMapDistanceMeasureRepository get() {
    // The PointRepository is fetched on each call. A new measure repository may result each time
    // unless the module reuses one.
    return provideMapboxDistanceMeasureRepository(module, repositoryProvider.get());
  }
}
