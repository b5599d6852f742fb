package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.usecase.GeoSearchUseCase;

/**
 * Supplies the GeoSearchUseCase that the module builds from a GeoSearchRepository.
 */
public final class GeoSearchUseCaseFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<GeoSearchRepository> repositoryProvider;

  public GeoSearchUseCaseFactory(
      NauticalModule module, om.a_2<GeoSearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GeoSearchUseCaseFactory create(
      NauticalModule module, om.a_2<GeoSearchRepository> repositoryProvider) {
    return new GeoSearchUseCaseFactory(module, repositoryProvider);
  }

  public static GeoSearchUseCase provideGeoSearchUseCase(
      NauticalModule module, GeoSearchRepository repository) {
    return fl.b_2.b(module.provideGeoSearchUseCase(repository));
  }

  @Override
  public GeoSearchUseCase get() {
    // The repository is fetched anew on each call and no result is stored, so any reuse is decided
    // by the module.
    return provideGeoSearchUseCase(module, repositoryProvider.get());
  }
}
