/*
 * Builds a BoatBrandRepository on request: get() pulls a BoatBrandServiceClient from its provider
 * and passes it to NauticalModule.provideBoatBrandRepository, which null-checks the result before
 * returning it.
 */
package app.di.providers;

import app.network.boatbrand.BoatBrandServiceClient;
import com.core.nautical.drararo.repository.BoatBrandRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoatBrandRepositoryFactory implements Factory {
    private final NauticalModule module;
    private final Provider<BoatBrandServiceClient> boatBrandServiceClient;

    public BoatBrandRepositoryFactory(NauticalModule module, Provider<BoatBrandServiceClient> boatBrandServiceClient) {
        this.module = module;
        this.boatBrandServiceClient = boatBrandServiceClient;
    }

    public static BoatBrandRepositoryFactory create(NauticalModule module, Provider<BoatBrandServiceClient> boatBrandServiceClient) {
        return new BoatBrandRepositoryFactory(module, boatBrandServiceClient);
    }

    public static BoatBrandRepository provideBoatBrandRepository(NauticalModule module, BoatBrandServiceClient boatBrandServiceClient) {
        return Preconditions.checkNotNullFromProvides(module.provideBoatBrandRepository(boatBrandServiceClient));
    }

    @Override
    public BoatBrandRepository get() {
        // Nothing is cached here. Every get() fetches the client again and calls the module method
        // again, so whether instances are reused depends on the module and the client provider.
        return provideBoatBrandRepository(this.module, this.boatBrandServiceClient.get());
    }
}
