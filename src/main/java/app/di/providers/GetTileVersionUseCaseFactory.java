/*
 * Supplies a GetTileVersionUseCase that NauticalModule builds from a TileVersionRepository. The
 * factory stores the module and a repository Provider. Each get() resolves the Provider and passes
 * the repository through the static provide method, which rejects a null result.
 */
package app.di.providers;

import com.core.nautical.map.tileversion.repository.TileVersionRepository;
import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetTileVersionUseCaseFactory implements Factory<GetTileVersionUseCase> {
  private final NauticalModule module;

  /**
   * Holding a Provider defers obtaining the TileVersionRepository until get() runs, rather than
   * when the factory is created.
   */
  private final Provider<TileVersionRepository> tileVersionRepositoryProvider;

  public GetTileVersionUseCaseFactory(NauticalModule module,
      Provider<TileVersionRepository> tileVersionRepositoryProvider) {
    this.module = module;
    this.tileVersionRepositoryProvider = tileVersionRepositoryProvider;
  }

  @Override
  public GetTileVersionUseCase get() {
    // Resolves the repository and builds a use case anew on each call, because no result is cached
    // here.
    return provideGetTileVersionUseCase(module, tileVersionRepositoryProvider.get());
  }

  public static GetTileVersionUseCaseFactory create(NauticalModule module,
      Provider<TileVersionRepository> tileVersionRepositoryProvider) {
    return new GetTileVersionUseCaseFactory(module, tileVersionRepositoryProvider);
  }

  public static GetTileVersionUseCase provideGetTileVersionUseCase(NauticalModule instance,
      TileVersionRepository tileVersionRepository) {
    // Throws NullPointerException if the module returns null for the use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTileVersionUseCase(tileVersionRepository));
  }
}
