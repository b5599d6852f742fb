package app.di.providers;

import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;

/**
 * Supplies a NauticalLocationProvider and needs no dependency besides the module itself.
 */
public final class NauticalLocationProvider_Factory implements c_2<NauticalLocationProvider> {
    private final NauticalModule nauticalModule;

    public NauticalLocationProvider_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public NauticalLocationProvider get() {
        return proxyProvideNauticalLocationProvider(nauticalModule);
    }

    public static NauticalLocationProvider_Factory create(NauticalModule nauticalModule) {
        return new NauticalLocationProvider_Factory(nauticalModule);
    }

    /**
     * Calls provideNauticalLocationProvider on every invocation, and the result goes through b_2.b
     * before it is returned.
     */
    public static NauticalLocationProvider proxyProvideNauticalLocationProvider(NauticalModule instance) {
        return b_2.b(instance.provideNauticalLocationProvider());
    }
}
