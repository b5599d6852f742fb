/*
 * Supplies a CreateRouteCopyUseCase by passing the RouteRepository taken from routeStoreProvider
 * into NauticalModule.provideCreateRouteCopyUseCase. get() resolves the repository on every call;
 * create() is a static form of the constructor.
 */
package app.di.providers;

import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.map.usecase.CreateRouteCopyUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateRouteCopyUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<RouteRepository> routeStoreProvider;

  public CreateRouteCopyUseCaseFactory(NauticalModule module,
      Provider<RouteRepository> routeStoreProvider) {
    this.module = module;
    this.routeStoreProvider = routeStoreProvider;
  }

  @Override
  public CreateRouteCopyUseCase get() {
    // The provider is asked on each call, so this method keeps no instance of its own.
    return provideCreateRouteCopyUseCase(module, routeStoreProvider.get());
  }

  public static CreateRouteCopyUseCaseFactory create(NauticalModule module,
      Provider<RouteRepository> routeStoreProvider) {
    return new CreateRouteCopyUseCaseFactory(module, routeStoreProvider);
  }

  public static CreateRouteCopyUseCase provideCreateRouteCopyUseCase(NauticalModule module,
      RouteRepository routeStore) {
    // Turns a null module result into a NullPointerException, so callers of get() or of this
    // method always receive a non-null use case.
    return Preconditions.checkNotNullFromProvides(module.provideCreateRouteCopyUseCase(routeStore));
  }
}
