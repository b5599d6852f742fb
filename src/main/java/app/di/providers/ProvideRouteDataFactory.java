package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import config.RemoteConfigSource;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.plotter.data.PlotterRepository;
import app.plotter.data.RouteSource;
import app.firebase.RouteSettings;

/**
 * Supplies a PlotterRepository from the module. Its three inputs are stored unresolved and are
 * only resolved when get() runs.
 */
public final class ProvideRouteDataFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<RouteSource> routeDataSource;
    private final a_2<RemoteConfigSource> routeApi;
    private final a_2<RouteSettings> routeSettings;

    public ProvideRouteDataFactory(NauticalModule module,
                                   a_2<RouteSource> routeDataSource, a_2<RemoteConfigSource> routeApi, a_2<RouteSettings> routeSettings) {
        this.module = module;
        this.routeDataSource = routeDataSource;
        this.routeApi = routeApi;
        this.routeSettings = routeSettings;
    }

    public static ProvideRouteDataFactory create(NauticalModule module,
                                                 a_2<RouteSource> routeDataSource, a_2<RemoteConfigSource> routeApi, a_2<RouteSettings> routeSettings) {
        return new ProvideRouteDataFactory(module,
                                           routeDataSource, routeApi, routeSettings);
    }

    /**
     * Static form for callers that already hold resolved dependencies. It follows the same path as
     * get(), and the result passes through b_2.b.
     */
    public static PlotterRepository provideRouteData(NauticalModule instance,
                                                     RouteSource routeDataSource, RemoteConfigSource routeApi, RouteSettings routeSettings) {
        return b_2.b(instance.provideRouteData(routeDataSource, routeApi, routeSettings));
    }

    /**
     * Each call resolves all three holders and asks the module again, so this class caches
     * nothing.
     */
    @Override
    public PlotterRepository get() {
        return provideRouteData(module,
                                routeDataSource.get(), routeApi.get(), routeSettings.get());
    }
}
