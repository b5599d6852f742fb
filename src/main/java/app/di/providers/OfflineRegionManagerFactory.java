package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.mapbox.maps.OfflineRegionManager;
import fl.c_2;
import fl.b_2;

/**
 * Supplies the Mapbox OfflineRegionManager. The module builds it without arguments, so this
 * factory needs nothing but the module.
 */
public final class OfflineRegionManagerFactory implements c_2 {
    private final NauticalModule module;

    public OfflineRegionManagerFactory(NauticalModule module) {
        this.module = module;
    }

    public static OfflineRegionManagerFactory create(NauticalModule module) {
        return new OfflineRegionManagerFactory(module);
    }

    public static OfflineRegionManager provideOfflineRegionManager(NauticalModule module) {
        return b_2.b(module.provideOfflineRegionManager());
    }

    @Override
    public OfflineRegionManager get() {
        // Calls into the module on every get(). Nothing is kept here.
        return provideOfflineRegionManager(this.module);
    }
}
