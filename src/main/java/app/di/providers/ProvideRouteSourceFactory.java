/*
 * Produces a RouteSource from a RemoteConfigSource. get() resolves the stored provider and passes
 * the value to the module's provideRouteSource through the static method, which rejects null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import config.RemoteConfigSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.plotter.data.RouteSource;

public final class ProvideRouteSourceFactory implements Factory {
    private final NauticalModule module;
    /**
     * Provider of RemoteConfigSource, resolved only inside get().
     */
    private final Provider<RemoteConfigSource> routeApi;

    public ProvideRouteSourceFactory(NauticalModule module,
                                     Provider<RemoteConfigSource> routeApi) {
        this.module = module;
        this.routeApi = routeApi;
    }

    public static ProvideRouteSourceFactory create(NauticalModule module,
                                                   Provider<RemoteConfigSource> routeApi) {
        return new ProvideRouteSourceFactory(module,
                                             routeApi);
    }

    public static RouteSource provideRouteSource(NauticalModule instance,
                                                 RemoteConfigSource routeApi) {
        // A non-null RouteSource from the module is returned unchanged; null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRouteSource(routeApi));
    }

    @Override
    public RouteSource get() {
        // Reaches the module on each call.
        return provideRouteSource(module,
                                  routeApi.get());
    }
}
