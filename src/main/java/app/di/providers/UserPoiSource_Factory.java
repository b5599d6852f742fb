/*
 * Supplies RouteSettings that NauticalModule.provideRouteSettings builds from a
 * RemoteConfigSource. get() takes the config source from userPoiSourceProvider on every call and
 * passes it to the static proxy, which calls the module and null-checks its result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.gpx.RouteSettings;
import config.RemoteConfigSource;

public final class UserPoiSource_Factory implements Factory<RouteSettings> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the RemoteConfigSource that the module receives.
     */
    private final Provider<RemoteConfigSource> userPoiSourceProvider;

    public UserPoiSource_Factory(NauticalModule nauticalModule, Provider<RemoteConfigSource> userPoiSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.userPoiSourceProvider = userPoiSourceProvider;
    }

    @Override
    public RouteSettings get() {
        // No RouteSettings is cached here, so each call reaches both the provider and the module
        // again.
        return proxyProvideUserPoiSource(nauticalModule, userPoiSourceProvider.get());
    }

    public static UserPoiSource_Factory create(NauticalModule nauticalModule, Provider<RemoteConfigSource> userPoiSourceProvider) {
        return new UserPoiSource_Factory(nauticalModule, userPoiSourceProvider);
    }

    /**
     * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RouteSettings proxyProvideUserPoiSource(NauticalModule instance, RemoteConfigSource userPoiSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouteSettings(userPoiSource));
    }
}
