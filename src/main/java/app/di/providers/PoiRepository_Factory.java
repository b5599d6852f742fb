package app.di.providers;

import app.map.viewport.MapProjectionHelper;
import app.map.viewport.MapViewRef;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies a MapProjectionHelper via provideMapProjectionHelper, which takes a MapViewRef.
 */
public final class PoiRepository_Factory implements c_2<MapProjectionHelper> {
    private final NauticalModule nauticalModule;
    /**
     * Source of the MapViewRef, asked again on every get().
     */
    private final a_2<MapViewRef> poiSourceProvider;

    public PoiRepository_Factory(NauticalModule nauticalModule, a_2<MapViewRef> poiSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.poiSourceProvider = poiSourceProvider;
    }

    @Override
    public MapProjectionHelper get() {
        return proxyProvidePoiRepository(nauticalModule, poiSourceProvider.get());
    }

    public static PoiRepository_Factory create(NauticalModule nauticalModule, a_2<MapViewRef> poiSourceProvider) {
        return new PoiRepository_Factory(nauticalModule, poiSourceProvider);
    }

    /**
     * The module's result goes through b_2.b before it is returned.
     */
    public static MapProjectionHelper proxyProvidePoiRepository(NauticalModule instance, MapViewRef poiSource) {
        return b_2.b(instance.provideMapProjectionHelper(poiSource));
    }
}
