package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import app.gpx3.GpxExporter;

/**
 * Supplies a GpxExporter from provideGpxFileRepository, with no other dependency.
 */
public final class ConfigRepository_Factory implements c_2<GpxExporter> {
    private final NauticalModule nauticalModule;

    public ConfigRepository_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public GpxExporter get() {
        return proxyProvideConfigRepository(nauticalModule);
    }

    public static ConfigRepository_Factory create(NauticalModule nauticalModule) {
        return new ConfigRepository_Factory(nauticalModule);
    }

    /**
     * Calls the module on every invocation and passes its result through b_2.b.
     */
    public static GpxExporter proxyProvideConfigRepository(NauticalModule instance) {
        return b_2.b(instance.provideGpxFileRepository());
    }
}
