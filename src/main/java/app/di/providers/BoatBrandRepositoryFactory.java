package app.di.providers;

import app.network.boatbrand.BoatBrandServiceClient;
import com.core.nautical.drararo.repository.BoatBrandRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Supplies BoatBrandRepository on top of a BoatBrandServiceClient. That is the same type
 * BoatBrandServiceClientFactory.get() returns.
 */
public final class BoatBrandRepositoryFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<BoatBrandServiceClient> boatBrandServiceClient;

    public BoatBrandRepositoryFactory(NauticalModule module, a_2<BoatBrandServiceClient> boatBrandServiceClient) {
        this.module = module;
        this.boatBrandServiceClient = boatBrandServiceClient;
    }

    public static BoatBrandRepositoryFactory create(NauticalModule module, a_2<BoatBrandServiceClient> boatBrandServiceClient) {
        return new BoatBrandRepositoryFactory(module, boatBrandServiceClient);
    }

    public static BoatBrandRepository provideBoatBrandRepository(NauticalModule module, BoatBrandServiceClient boatBrandServiceClient) {
        return b_2.b(module.provideBoatBrandRepository(boatBrandServiceClient));
    }

    @Override
    public BoatBrandRepository get() {
        // The client handle is read on every call. This factory holds no repository between calls.
        return provideBoatBrandRepository(this.module, this.boatBrandServiceClient.get());
    }
}
