/*
 * Builds a ShareLocationRepository from an AutoRoutingService, a ForegroundTracker and a
 * NauticalLocationProvider. The module and one Provider per input are stored at construction.
 * get() resolves them in that order and passes them through the static provideShareLocation to the
 * module, which must not return null.
 */
package app.di.providers;

import com.core.nautical.autorouting.rest.AutoRoutingService;
import com.core.nautical.location.repository.ShareLocationRepository;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.util.ForegroundTracker;

public final class ShareLocationFactory implements Factory {
    private final NauticalModule module;
    private final Provider<AutoRoutingService> autoRoutingService;
    /**
     * Provider of ForegroundTracker kept under the name locationApi; provideShareLocation calls
     * the same input foregroundTracker.
     */
    private final Provider<ForegroundTracker> locationApi;
    /**
     * NauticalLocationProvider is also an input of EditRouteFactory.
     */
    private final Provider<NauticalLocationProvider> locationProvider;

    public ShareLocationFactory(NauticalModule module,
                                Provider<AutoRoutingService> autoRoutingService,
                                Provider<ForegroundTracker> locationApi,
                                Provider<NauticalLocationProvider> locationProvider) {
        this.module = module;
        this.autoRoutingService = autoRoutingService;
        this.locationApi = locationApi;
        // No null checks on the providers; a null one fails only inside get().
        this.locationProvider = locationProvider;
    }

    public static ShareLocationFactory create(NauticalModule module,
                                              Provider<AutoRoutingService> autoRoutingService,
                                              Provider<ForegroundTracker> locationApi,
                                              Provider<NauticalLocationProvider> locationProvider) {
        return new ShareLocationFactory(module,
                                        autoRoutingService,
                                        locationApi,
                                        locationProvider);
    }

    public static ShareLocationRepository provideShareLocation(NauticalModule instance,
                                                               AutoRoutingService autoRoutingService,
                                                               ForegroundTracker foregroundTracker,
                                                               NauticalLocationProvider locationProvider) {
        // The module receives the service, the tracker and the location provider in that order; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideShareLocation(autoRoutingService,
                                                   foregroundTracker,
                                                   locationProvider));
    }

    @Override
    public ShareLocationRepository get() {
        // Java evaluates these arguments left to right, so the three providers are resolved in
        // order on each call, and a throw from one skips the rest and the module.
        return provideShareLocation(module,
                                    autoRoutingService.get(),
                                    locationApi.get(),
                                    locationProvider.get());
    }
}
