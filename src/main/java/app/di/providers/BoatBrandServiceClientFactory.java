/*
 * Supplies a BoatBrandServiceClient by calling NauticalModule.provideBoatBrandService, which takes
 * no arguments, so the module is this factory's only dependency.
 */
package app.di.providers;

import app.network.boatbrand.BoatBrandServiceClient;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoatBrandServiceClientFactory implements Factory {
    private final NauticalModule module;

    public BoatBrandServiceClientFactory(NauticalModule module) {
        this.module = module;
    }

    public static BoatBrandServiceClientFactory create(NauticalModule module) {
        return new BoatBrandServiceClientFactory(module);
    }

    public static BoatBrandServiceClient provideBoatBrandServiceClient(NauticalModule module) {
        // The module method is named provideBoatBrandService, but its result is typed
        // BoatBrandServiceClient. A null return throws here and is never injected.
        return Preconditions.checkNotNullFromProvides(module.provideBoatBrandService());
    }

    @Override
    public BoatBrandServiceClient get() {
        return provideBoatBrandServiceClient(this.module);
    }
}
