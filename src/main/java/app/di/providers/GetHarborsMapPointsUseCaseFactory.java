package app.di.providers;

import com.core.nautical.harbours.repository.HarborsRepository;
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies GetHarborsMapPointsUseCase from NauticalModule over HarborsRepository.
 */
public final class GetHarborsMapPointsUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<HarborsRepository> harborsRepositoryProvider;

  public GetHarborsMapPointsUseCaseFactory(NauticalModule module,
      a_2<HarborsRepository> harborsRepositoryProvider) {
    this.module = module;
    this.harborsRepositoryProvider = harborsRepositoryProvider;
  }

  /**
   * The repository provider is resolved on every call. This factory holds only the provider, never
   * the repository.
   */
  @Override
  public GetHarborsMapPointsUseCase get() {
    return provideGetHarborsMapPointsUseCase(module, harborsRepositoryProvider.get());
  }

  public static GetHarborsMapPointsUseCaseFactory create(NauticalModule module,
      a_2<HarborsRepository> harborsRepositoryProvider) {
    return new GetHarborsMapPointsUseCaseFactory(module, harborsRepositoryProvider);
  }

  public static GetHarborsMapPointsUseCase provideGetHarborsMapPointsUseCase(
      NauticalModule instance, HarborsRepository harborsRepository) {
    return b_2.b(instance.provideGetHarborsMapPointsUseCase(harborsRepository));
  }
}
