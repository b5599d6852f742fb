/*
 * Supplies the Mapbox OfflineRegionManager by calling NauticalModule.provideOfflineRegionManager,
 * which takes no inputs, so the module is the only state this factory holds.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.mapbox.maps.OfflineRegionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineRegionManagerFactory implements Factory {
    private final NauticalModule module;

    public OfflineRegionManagerFactory(NauticalModule module) {
        this.module = module;
    }

    public static OfflineRegionManagerFactory create(NauticalModule module) {
        return new OfflineRegionManagerFactory(module);
    }

    public static OfflineRegionManager provideOfflineRegionManager(NauticalModule module) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
        // and injects nothing.
        return Preconditions.checkNotNullFromProvides(module.provideOfflineRegionManager());
    }

    @Override
    public OfflineRegionManager get() {
        return provideOfflineRegionManager(this.module);
    }
}
