/*
 * Supplies a DeleteRouteUseCase. The module and a Provider of the app.route.core RouteRepository
 * are stored at construction. Each get() resolves the repository and hands it to the module's
 * provideDeleteRouteUseCase, rejecting a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.usecase.DeleteRouteUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.route.core.RouteRepository;

public final class DeleteRouteFactory implements Factory {
    private final NauticalModule module;

    private final Provider<RouteRepository> routeRepository;

    public DeleteRouteFactory(NauticalModule module,
                              Provider<RouteRepository> routeRepository) {
        this.module = module;

        this.routeRepository = routeRepository;
    }

    public static DeleteRouteFactory create(NauticalModule module,
                                            Provider<RouteRepository> routeRepository) {
        return new DeleteRouteFactory(module,
                                      routeRepository);
    }

    public static DeleteRouteUseCase provideDeleteRoute(NauticalModule instance,
                                                        RouteRepository routeRepository) {
        // Throws NullPointerException if provideDeleteRouteUseCase returns null; otherwise returns
        // the module's object unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideDeleteRouteUseCase(routeRepository));
    }

    @Override
    public DeleteRouteUseCase get() {
        // The repository provider is asked again on every call, so what it returns per call
        // decides whether use cases share one repository.
        return provideDeleteRoute(module,
                                  routeRepository.get());
    }
}
