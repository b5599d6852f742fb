package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import config.RemoteConfigSource;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.plotter.data.RouteSource;

/**
 * Supplies the RouteSource that ProvideRouteDataFactory takes as an input. It is built from the
 * RemoteConfigSource holder named routeApi.
 */
public final class ProvideRouteSourceFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<RemoteConfigSource> routeApi;

    public ProvideRouteSourceFactory(NauticalModule module,
                                     a_2<RemoteConfigSource> routeApi) {
        this.module = module;
        this.routeApi = routeApi;
    }

    public static ProvideRouteSourceFactory create(NauticalModule module,
                                                   a_2<RemoteConfigSource> routeApi) {
        return new ProvideRouteSourceFactory(module,
                                             routeApi);
    }

    public static RouteSource provideRouteSource(NauticalModule instance,
                                                 RemoteConfigSource routeApi) {
        return b_2.b(instance.provideRouteSource(routeApi));
    }

    /**
     * Calls the module on every get(); repeated calls are not memoised here.
     */
    @Override
    public RouteSource get() {
        return provideRouteSource(module,
                                  routeApi.get());
    }
}
