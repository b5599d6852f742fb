/*
 * Supplies an UpdateRouteNameUseCase from the NauticalModule and a RouteRepository. The repository
 * Provider is stored at construction and resolved on every get(). The static helper passes the
 * repository to provideUpdateRouteNameUseCase and throws NullPointerException on a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.detail.usecase.UpdateRouteNameUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.route.core.RouteRepository;

public final class UpdateRouteNameUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public UpdateRouteNameUseCaseFactory(NauticalModule module,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public UpdateRouteNameUseCase get() {
    // Each call asks the module again; this factory keeps no use case instance.
    return provideUpdateRouteNameUseCase(module, routeRepositoryProvider.get());
  }

  public static UpdateRouteNameUseCaseFactory create(NauticalModule module,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UpdateRouteNameUseCaseFactory(module, routeRepositoryProvider);
  }

  public static UpdateRouteNameUseCase provideUpdateRouteNameUseCase(NauticalModule instance,
      RouteRepository routeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRouteNameUseCase(routeRepository));
  }
}
