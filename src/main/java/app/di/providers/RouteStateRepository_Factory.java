package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.RouteStateRepository;
import fl.b_2;
import fl.c_2;

/**
 * Supplies a RouteStateRepository from the module alone, so no a_2 sources are needed.
 */
public final class RouteStateRepository_Factory implements c_2<RouteStateRepository> {
    private final NauticalModule nauticalModule;

    public RouteStateRepository_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public RouteStateRepository get() {
        return proxyProvideRouteStateRepository(nauticalModule);
    }

    public static RouteStateRepository_Factory create(NauticalModule nauticalModule) {
        return new RouteStateRepository_Factory(nauticalModule);
    }

    /**
     * Each call runs provideRouteStateRepository again and passes its result through b_2.b.
     */
    public static RouteStateRepository proxyProvideRouteStateRepository(NauticalModule instance) {
        return b_2.b(instance.provideRouteStateRepository());
    }
}
