/*
 * Turns a GeoSearchRepository into a GeoSearchUseCase through
 * NauticalModule.provideGeoSearchUseCase. The factory keeps the repository provider and queries it
 * inside get(), so a repository is obtained only when a use case is requested.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.usecase.GeoSearchUseCase;

public final class GeoSearchUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<GeoSearchRepository> repositoryProvider;

  public GeoSearchUseCaseFactory(
      NauticalModule module, javax.inject.Provider<GeoSearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GeoSearchUseCaseFactory create(
      NauticalModule module, javax.inject.Provider<GeoSearchRepository> repositoryProvider) {
    return new GeoSearchUseCaseFactory(module, repositoryProvider);
  }

  public static GeoSearchUseCase provideGeoSearchUseCase(
      NauticalModule module, GeoSearchRepository repository) {
    // Fails with NullPointerException if the module returns null, which keeps null out of the
    // graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGeoSearchUseCase(repository));
  }

  @Override
  public GeoSearchUseCase get() {
    return provideGeoSearchUseCase(module, repositoryProvider.get());
  }
}
