package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import config.RemoteConfigSource;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies the RouteRepositoryRxAdapter from the module. It is fed by the RemoteConfigSource
 * holder, which is named routeApi here.
 */
public final class RouteRepositoryFactory2 implements c_2 {
    private final NauticalModule module;
    private final a_2<RemoteConfigSource> routeApi;

    public RouteRepositoryFactory2(NauticalModule module,
                                   a_2<RemoteConfigSource> routeApi) {
        this.module = module;
        this.routeApi = routeApi;
    }

    public static RouteRepositoryFactory2 create(NauticalModule module,
                                                 a_2<RemoteConfigSource> routeApi) {
        return new RouteRepositoryFactory2(module,
                                           routeApi);
    }

    public static RouteRepositoryRxAdapter provideRouteRepository(NauticalModule instance,
                                                                  RemoteConfigSource routeApi) {
        return b_2.b(instance.provideRouteRepositoryRxAdapter(routeApi));
    }

    /**
     * Every call resolves routeApi and builds through the module again. Whether the adapter is
     * shared is decided by the module, not here.
     */
    @Override
    public RouteRepositoryRxAdapter get() {
        return provideRouteRepository(module,
                                      routeApi.get());
    }
}
