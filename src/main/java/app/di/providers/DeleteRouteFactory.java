package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.usecase.DeleteRouteUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.route.core.RouteRepository;

/**
 * Supplies DeleteRouteUseCase built on the app.route.core RouteRepository.
 */
public final class DeleteRouteFactory implements c_2 {
    private final NauticalModule module;

    private final a_2<RouteRepository> routeRepository;

    public DeleteRouteFactory(NauticalModule module,
                              a_2<RouteRepository> routeRepository) {
        this.module = module;

        this.routeRepository = routeRepository;
    }

    public static DeleteRouteFactory create(NauticalModule module,
                                            a_2<RouteRepository> routeRepository) {
        return new DeleteRouteFactory(module,
                                      routeRepository);
    }

    /**
     * Static form for callers that already hold a resolved repository; it is the same call get()
     * makes.
     */
    public static DeleteRouteUseCase provideDeleteRoute(NauticalModule instance,
                                                        RouteRepository routeRepository) {
        return b_2.b(instance.provideDeleteRouteUseCase(routeRepository));
    }

    /**
     * No caching here: every call resolves the repository and asks the module again.
     */
    @Override
    public DeleteRouteUseCase get() {
        return provideDeleteRoute(module,
                                  routeRepository.get());
    }
}
