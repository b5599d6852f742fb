/*
 * Builds a ForcedUpdateUseCase from a ForcedUpdateRepository: get() resolves the repository
 * provider and passes the result to NauticalModule.provideForcedUpdateUseCase. The repository is
 * looked up at each get() call rather than at construction, so creating the factory builds no
 * repository.
 */
package app.di.providers;

import com.core.nautical.forcedupdate.ForcedUpdateRepository;
import com.core.nautical.forcedupdate.ForcedUpdateUseCase;
import com.core.nautical.mvp.di.NauticalModule;

public final class ForcedUpdateUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<ForcedUpdateRepository> repositoryProvider;

  public ForcedUpdateUseCaseFactory(
      NauticalModule module, javax.inject.Provider<ForcedUpdateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ForcedUpdateUseCaseFactory create(
      NauticalModule module, javax.inject.Provider<ForcedUpdateRepository> repositoryProvider) {
    return new ForcedUpdateUseCaseFactory(module, repositoryProvider);
  }

  public static ForcedUpdateUseCase provideForcedUpdateUseCase(
      NauticalModule module, ForcedUpdateRepository repository) {
    // A null use case from the module is turned into a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideForcedUpdateUseCase(repository));
  }

  @Override
  public ForcedUpdateUseCase get() {
    return provideForcedUpdateUseCase(module, repositoryProvider.get());
  }
}
