/*
 * Builds a PlotterRepository from a RouteSource, a RemoteConfigSource and RouteSettings. get()
 * resolves the three providers left to right and passes them, in that order, to the module's
 * provideRouteData.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import config.RemoteConfigSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.plotter.data.PlotterRepository;
import app.plotter.data.RouteSource;
import app.firebase.RouteSettings;

public final class ProvideRouteDataFactory implements Factory {
    private final NauticalModule module;
    /**
     * RouteSource is the type ProvideRouteSourceFactory in this package produces.
     */
    private final Provider<RouteSource> routeDataSource;
    /**
     * Provider of RemoteConfigSource under the name routeApi; the same type also feeds
     * ProvideRouteSourceFactory and RouteRepositoryFactory2.
     */
    private final Provider<RemoteConfigSource> routeApi;
    private final Provider<RouteSettings> routeSettings;

    public ProvideRouteDataFactory(NauticalModule module,
                                   Provider<RouteSource> routeDataSource, Provider<RemoteConfigSource> routeApi, Provider<RouteSettings> routeSettings) {
        this.module = module;
        this.routeDataSource = routeDataSource;
        this.routeApi = routeApi;
        // Stored without null checks; a null provider fails only in get().
        this.routeSettings = routeSettings;
    }

    public static ProvideRouteDataFactory create(NauticalModule module,
                                                 Provider<RouteSource> routeDataSource, Provider<RemoteConfigSource> routeApi, Provider<RouteSettings> routeSettings) {
        return new ProvideRouteDataFactory(module,
                                           routeDataSource, routeApi, routeSettings);
    }

    /**
     * Static form for callers that already hold resolved dependencies. It follows the same path as
     * get(), and the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static PlotterRepository provideRouteData(NauticalModule instance,
                                                     RouteSource routeDataSource, RemoteConfigSource routeApi, RouteSettings routeSettings) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouteData(routeDataSource, routeApi, routeSettings));
    }

    @Override
    public PlotterRepository get() {
        // PlotterRepository is in turn an input of ProvideRouteStoreFactory; this call resolves
        // all three providers anew each time.
        return provideRouteData(module,
                                routeDataSource.get(), routeApi.get(), routeSettings.get());
    }
}
