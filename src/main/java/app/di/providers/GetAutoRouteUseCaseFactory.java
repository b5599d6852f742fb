/*
 * Creates a GetAutoRouteUseCase from an AutoRouteRepository via NauticalModule. The repository
 * comes from a stored provider when get() runs, or the caller passes it straight to the static
 * method.
 */
package app.di.providers;

import com.core.nautical.autorouting.repository.AutoRouteRepository;
import com.core.nautical.autorouting.usecase.GetAutoRouteUseCase;
import com.core.nautical.mvp.di.NauticalModule;

public final class GetAutoRouteUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<AutoRouteRepository> autoRouteRepository;

  public GetAutoRouteUseCaseFactory(NauticalModule module,
      javax.inject.Provider<AutoRouteRepository> autoRouteRepository) {
    this.module = module;
    this.autoRouteRepository = autoRouteRepository;
  }

  public static GetAutoRouteUseCaseFactory create(NauticalModule module,
      javax.inject.Provider<AutoRouteRepository> autoRouteRepository) {
    return new GetAutoRouteUseCaseFactory(module, autoRouteRepository);
  }

  public static GetAutoRouteUseCase provideGetAutoRouteUseCase(NauticalModule instance,
      AutoRouteRepository autoRouteRepository) {
    // checkNotNullFromProvides throws when the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetAutoRouteUseCase(autoRouteRepository));
  }

  @Override
  public GetAutoRouteUseCase get() {
    // The repository is resolved on every get() call, and this class keeps no instance between
    // calls.
    return provideGetAutoRouteUseCase(module, autoRouteRepository.get());
  }
}
