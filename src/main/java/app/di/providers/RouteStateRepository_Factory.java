/*
 * Supplies a RouteStateRepository from NauticalModule.provideRouteStateRepository, which takes no
 * arguments. get() delegates to the static proxy.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.RouteStateRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RouteStateRepository_Factory implements Factory<RouteStateRepository> {
    private final NauticalModule nauticalModule;

    public RouteStateRepository_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public RouteStateRepository get() {
        // The factory holds only the module, so whether repeated calls share one repository is
        // decided by the module method.
        return proxyProvideRouteStateRepository(nauticalModule);
    }

    /**
     * Static entry point; building the factory does not call the module.
     */
    public static RouteStateRepository_Factory create(NauticalModule nauticalModule) {
        return new RouteStateRepository_Factory(nauticalModule);
    }

    /**
     * Each call runs provideRouteStateRepository again and passes its result through Preconditions.checkNotNullFromProvides.
     */
    public static RouteStateRepository proxyProvideRouteStateRepository(NauticalModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouteStateRepository());
    }
}
