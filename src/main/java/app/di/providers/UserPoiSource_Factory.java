package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.gpx.RouteSettings;
import remoteconfig.RemoteConfigSource;

/**
 * Supplies the RouteSettings built by provideRouteSettings from a RemoteConfigSource.
 */
public final class UserPoiSource_Factory implements c_2<RouteSettings> {
    private final NauticalModule nauticalModule;
    /**
     * Source of the RemoteConfigSource, asked for a value on every get().
     */
    private final a_2<RemoteConfigSource> userPoiSourceProvider;

    public UserPoiSource_Factory(NauticalModule nauticalModule, a_2<RemoteConfigSource> userPoiSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.userPoiSourceProvider = userPoiSourceProvider;
    }

    @Override
    public RouteSettings get() {
        return proxyProvideUserPoiSource(nauticalModule, userPoiSourceProvider.get());
    }

    public static UserPoiSource_Factory create(NauticalModule nauticalModule, a_2<RemoteConfigSource> userPoiSourceProvider) {
        return new UserPoiSource_Factory(nauticalModule, userPoiSourceProvider);
    }

    /**
     * The module's result is passed through b_2.b before it is returned.
     */
    public static RouteSettings proxyProvideUserPoiSource(NauticalModule instance, RemoteConfigSource userPoiSource) {
        return b_2.b(instance.provideRouteSettings(userPoiSource));
    }
}
