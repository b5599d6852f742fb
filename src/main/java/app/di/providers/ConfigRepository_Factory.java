/*
 * Supplies a GpxExporter to the dependency graph from NauticalModule.provideGpxFileRepository,
 * which takes no other inputs. get() defers to the static proxy, which calls the module and throws
 * if it returns null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.gpx3.GpxExporter;

/**
 * Is the factory type; get() and create() are its only entry points.
 */
public final class ConfigRepository_Factory implements Factory<GpxExporter> {
    private final NauticalModule nauticalModule;

    public ConfigRepository_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public GpxExporter get() {
        // Holds no state besides the module, so every call reaches the module again.
        return proxyProvideConfigRepository(nauticalModule);
    }

    public static ConfigRepository_Factory create(NauticalModule nauticalModule) {
        return new ConfigRepository_Factory(nauticalModule);
    }

    /**
     * Calls the module on every invocation and passes its result through Preconditions.checkNotNullFromProvides.
     */
    public static GpxExporter proxyProvideConfigRepository(NauticalModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGpxFileRepository());
    }
}
