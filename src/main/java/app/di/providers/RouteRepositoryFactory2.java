/*
 * Supplies a RouteRepositoryRxAdapter built from a RemoteConfigSource. get() resolves the stored
 * provider and passes it to the module's provideRouteRepositoryRxAdapter through the static
 * provideRouteRepository.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import config.RemoteConfigSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteRepositoryFactory2 implements Factory {
    private final NauticalModule module;
    /**
     * Provider of RemoteConfigSource, resolved only in get().
     */
    private final Provider<RemoteConfigSource> routeApi;

    public RouteRepositoryFactory2(NauticalModule module,
                                   Provider<RemoteConfigSource> routeApi) {
        this.module = module;
        this.routeApi = routeApi;
    }

    public static RouteRepositoryFactory2 create(NauticalModule module,
                                                 Provider<RemoteConfigSource> routeApi) {
        return new RouteRepositoryFactory2(module,
                                           routeApi);
    }

    public static RouteRepositoryRxAdapter provideRouteRepository(NauticalModule instance,
                                                                  RemoteConfigSource routeApi) {
        // The static method's name differs from the module method it calls,
        // provideRouteRepositoryRxAdapter; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRouteRepositoryRxAdapter(routeApi));
    }

    @Override
    public RouteRepositoryRxAdapter get() {
        // Each call repeats the lookup and the module call.
        return provideRouteRepository(module,
                                      routeApi.get());
    }
}
