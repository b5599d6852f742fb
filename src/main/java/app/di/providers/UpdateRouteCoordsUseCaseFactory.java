/*
 * Provides an UpdateRouteCoordsUseCase made by NauticalModule.provideUpdateRouteCoordsUseCase from
 * a RouteRepository, resolving that repository through its provider each time get() is called.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.map.usecase.UpdateRouteCoordsUseCase;

import app.route.core.RouteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateRouteCoordsUseCaseFactory implements Factory<UpdateRouteCoordsUseCase> {
  private final NauticalModule module;

  private final Provider<RouteRepository> routeRepository;

  public UpdateRouteCoordsUseCaseFactory(NauticalModule module,
      Provider<RouteRepository> routeRepository) {
    this.module = module;
    this.routeRepository = routeRepository;
  }

  public static UpdateRouteCoordsUseCaseFactory create(NauticalModule module,
      Provider<RouteRepository> routeRepository) {
    return new UpdateRouteCoordsUseCaseFactory(module, routeRepository);
  }

  public static UpdateRouteCoordsUseCase provideUpdateRouteCoordsUseCase(NauticalModule instance,
      RouteRepository routeRepository) {
    // Static, so the module call can run with a repository already in hand; a null return becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRouteCoordsUseCase(routeRepository));
  }

  @Override
  public UpdateRouteCoordsUseCase get() {
    // Nothing is held between calls; each call reaches the provider and the module again.
    return provideUpdateRouteCoordsUseCase(module, routeRepository.get());
  }
}
