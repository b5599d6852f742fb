package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.detail.usecase.UpdateRouteNameUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.route.core.RouteRepository;

/**
 * Supplies UpdateRouteNameUseCase from NauticalModule, backed by RouteRepository.
 */
public final class UpdateRouteNameUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<RouteRepository> routeRepositoryProvider;

  public UpdateRouteNameUseCaseFactory(NauticalModule module,
      a_2<RouteRepository> routeRepositoryProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  /**
   * Resolves the repository provider on every call. This factory caches nothing, so the module is
   * asked each time.
   */
  @Override
  public UpdateRouteNameUseCase get() {
    return provideUpdateRouteNameUseCase(module, routeRepositoryProvider.get());
  }

  public static UpdateRouteNameUseCaseFactory create(NauticalModule module,
      a_2<RouteRepository> routeRepositoryProvider) {
    return new UpdateRouteNameUseCaseFactory(module, routeRepositoryProvider);
  }

  public static UpdateRouteNameUseCase provideUpdateRouteNameUseCase(NauticalModule instance,
      RouteRepository routeRepository) {
    return b_2.b(instance.provideUpdateRouteNameUseCase(routeRepository));
  }
}
