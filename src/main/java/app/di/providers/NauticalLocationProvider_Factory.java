/*
 * Supplies a NauticalLocationProvider from NauticalModule.provideNauticalLocationProvider, which
 * takes no arguments. get() defers to the static proxy, which throws if the module returns null.
 */
package app.di.providers;

import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NauticalLocationProvider_Factory implements Factory<NauticalLocationProvider> {
    private final NauticalModule nauticalModule;

    public NauticalLocationProvider_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public NauticalLocationProvider get() {
        // The factory holds no value of its own, so what repeated calls return is decided by the
        // module method.
        return proxyProvideNauticalLocationProvider(nauticalModule);
    }

    /**
     * Static entry point; building the factory does not call the module.
     */
    public static NauticalLocationProvider_Factory create(NauticalModule nauticalModule) {
        return new NauticalLocationProvider_Factory(nauticalModule);
    }

    /**
     * Calls provideNauticalLocationProvider on every invocation, and the result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static NauticalLocationProvider proxyProvideNauticalLocationProvider(NauticalModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNauticalLocationProvider());
    }
}
