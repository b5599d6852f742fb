/*
 * Supplies a MapProjectionHelper that NauticalModule.provideMapProjectionHelper builds from a
 * MapViewRef. get() takes the MapViewRef from poiSourceProvider and hands it to the static proxy,
 * which returns the module's result after a null check.
 */
package app.di.providers;

import app.map.viewport.MapProjectionHelper;
import app.map.viewport.MapViewRef;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PoiRepository_Factory implements Factory<MapProjectionHelper> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the MapViewRef, which is passed on as poiSource.
     */
    private final Provider<MapViewRef> poiSourceProvider;

    public PoiRepository_Factory(NauticalModule nauticalModule, Provider<MapViewRef> poiSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.poiSourceProvider = poiSourceProvider;
    }

    @Override
    public MapProjectionHelper get() {
        // The MapViewRef is fetched anew on every call, before the module runs; no helper is
        // cached here.
        return proxyProvidePoiRepository(nauticalModule, poiSourceProvider.get());
    }

    public static PoiRepository_Factory create(NauticalModule nauticalModule, Provider<MapViewRef> poiSourceProvider) {
        return new PoiRepository_Factory(nauticalModule, poiSourceProvider);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MapProjectionHelper proxyProvidePoiRepository(NauticalModule instance, MapViewRef poiSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideMapProjectionHelper(poiSource));
    }
}
