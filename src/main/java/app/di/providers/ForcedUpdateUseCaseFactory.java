package app.di.providers;

import com.core.nautical.forcedupdate.ForcedUpdateRepository;
import com.core.nautical.forcedupdate.ForcedUpdateUseCase;
import com.core.nautical.mvp.di.NauticalModule;

/**
 * Supplies the ForcedUpdateUseCase that the module builds from a ForcedUpdateRepository.
 */
public final class ForcedUpdateUseCaseFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<ForcedUpdateRepository> repositoryProvider;

  public ForcedUpdateUseCaseFactory(
      NauticalModule module, om.a_2<ForcedUpdateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ForcedUpdateUseCaseFactory create(
      NauticalModule module, om.a_2<ForcedUpdateRepository> repositoryProvider) {
    return new ForcedUpdateUseCaseFactory(module, repositoryProvider);
  }

  public static ForcedUpdateUseCase provideForcedUpdateUseCase(
      NauticalModule module, ForcedUpdateRepository repository) {
    return fl.b_2.b(module.provideForcedUpdateUseCase(repository));
  }

  @Override
  public ForcedUpdateUseCase get() {
    // The repository is fetched on every call and no use case is kept, so each get() returns
    // whatever the module returns that time.
    return provideForcedUpdateUseCase(module, repositoryProvider.get());
  }
}
