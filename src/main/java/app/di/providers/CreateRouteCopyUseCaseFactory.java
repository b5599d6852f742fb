package app.di.providers;

import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.map.usecase.CreateRouteCopyUseCase;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Takes app.route.core.RouteRepository, a different type from the usecases.RouteRepository that
 * RouteRepositoryFactory builds.
 */
public final class CreateRouteCopyUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<RouteRepository> routeStoreProvider;

  public CreateRouteCopyUseCaseFactory(NauticalModule module,
      a_2<RouteRepository> routeStoreProvider) {
    this.module = module;
    this.routeStoreProvider = routeStoreProvider;
  }

  /**
   * The route store is read from its provider on every call. No use case is kept here.
   */
  @Override
  public CreateRouteCopyUseCase get() {
    return provideCreateRouteCopyUseCase(module, routeStoreProvider.get());
  }

  public static CreateRouteCopyUseCaseFactory create(NauticalModule module,
      a_2<RouteRepository> routeStoreProvider) {
    return new CreateRouteCopyUseCaseFactory(module, routeStoreProvider);
  }

  public static CreateRouteCopyUseCase provideCreateRouteCopyUseCase(NauticalModule module,
      RouteRepository routeStore) {
    return b_2.b(module.provideCreateRouteCopyUseCase(routeStore));
  }
}
