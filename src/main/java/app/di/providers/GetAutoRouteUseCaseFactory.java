package app.di.providers;

import com.core.nautical.autorouting.repository.AutoRouteRepository;
import com.core.nautical.autorouting.usecase.GetAutoRouteUseCase;
import com.core.nautical.mvp.di.NauticalModule;

/**
 * Supplies GetAutoRouteUseCase on top of AutoRouteRepository, the type that
 * AutoRouteRepositoryFactory produces.
 */
public final class GetAutoRouteUseCaseFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<AutoRouteRepository> autoRouteRepository;

  public GetAutoRouteUseCaseFactory(NauticalModule module,
      om.a_2<AutoRouteRepository> autoRouteRepository) {
    this.module = module;
    this.autoRouteRepository = autoRouteRepository;
  }

  public static GetAutoRouteUseCaseFactory create(NauticalModule module,
      om.a_2<AutoRouteRepository> autoRouteRepository) {
    return new GetAutoRouteUseCaseFactory(module, autoRouteRepository);
  }

  public static GetAutoRouteUseCase provideGetAutoRouteUseCase(NauticalModule instance,
      AutoRouteRepository autoRouteRepository) {
    return fl.b_2.b(instance.provideGetAutoRouteUseCase(autoRouteRepository));
  }

  @Override
  public GetAutoRouteUseCase get() {
    return provideGetAutoRouteUseCase(module, autoRouteRepository.get());
  }
}
