/*
 * Supplies a GetRouteDetailsUseCase that NauticalModule builds from a RouteRepository. get()
 * resolves the repository Provider on every call and hands the result to the static provide
 * method. That method throws NullPointerException if the module returns null.
 */
package app.di.providers;

import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.detail.usecase.GetRouteDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetRouteDetailsUseCaseFactory implements Factory<GetRouteDetailsUseCase> {
  private final NauticalModule module;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public GetRouteDetailsUseCaseFactory(NauticalModule module,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.module = module;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public GetRouteDetailsUseCase get() {
    // No instance is kept, so two get() calls ask the module twice and may return different
    // objects.
    return provideGetRouteDetailsUseCase(module, routeRepositoryProvider.get());
  }

  public static GetRouteDetailsUseCaseFactory create(NauticalModule module,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new GetRouteDetailsUseCaseFactory(module, routeRepositoryProvider);
  }

  /**
   * Usable without a factory instance when a RouteRepository is already resolved.
   */
  public static GetRouteDetailsUseCase provideGetRouteDetailsUseCase(NauticalModule instance,
      RouteRepository routeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetRouteDetailsUseCase(routeRepository));
  }
}
