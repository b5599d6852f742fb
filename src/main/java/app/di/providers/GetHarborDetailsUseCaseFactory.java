package app.di.providers;

import com.core.nautical.harbours.repository.HarborsRepository;
import com.core.nautical.harbours.usecase.GetHarborDetailsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies GetHarborDetailsUseCase from NauticalModule over HarborsRepository, the same repository
 * type GetHarborsMapPointsUseCaseFactory takes.
 */
public final class GetHarborDetailsUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<HarborsRepository> harborsRepositoryProvider;

  public GetHarborDetailsUseCaseFactory(NauticalModule module,
      a_2<HarborsRepository> harborsRepositoryProvider) {
    this.module = module;
    this.harborsRepositoryProvider = harborsRepositoryProvider;
  }

  /**
   * The repository provider is read on each call. Sharing one repository across use cases depends
   * on that provider.
   */
  @Override
  public GetHarborDetailsUseCase get() {
    return provideGetHarborDetailsUseCase(module, harborsRepositoryProvider.get());
  }

  public static GetHarborDetailsUseCaseFactory create(NauticalModule module,
      a_2<HarborsRepository> harborsRepositoryProvider) {
    return new GetHarborDetailsUseCaseFactory(module, harborsRepositoryProvider);
  }

  public static GetHarborDetailsUseCase provideGetHarborDetailsUseCase(NauticalModule instance,
      HarborsRepository harborsRepository) {
    return b_2.b(instance.provideGetHarborDetailsUseCase(harborsRepository));
  }
}
