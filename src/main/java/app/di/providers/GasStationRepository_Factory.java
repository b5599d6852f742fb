/*
 * Supplies a GasStationRepository that NauticalModule.provideGasStationRepository builds from a
 * single-value cache of fuel station lists and a GasStationService. get() obtains both from their
 * Providers, cache first, and passes them through the static proxy, which rejects a null result.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.gasstation.model.FuelStationEntity;
import com.core.nautical.gasstation.repo.GasStationRepository;
import com.core.nautical.gasstation.repo.GasStationService;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class GasStationRepository_Factory implements Factory<GasStationRepository> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the SingleValueCache holding a List of FuelStationEntity that becomes the
     * repository's first argument.
     */
    private final Provider<SingleValueCache<List<FuelStationEntity>>> fuelStationsProvider;
    private final Provider<GasStationService> gasStationServiceProvider;

    /**
     * Assigns without null checks, so a null provider fails only when get() runs.
     */
    public GasStationRepository_Factory(NauticalModule nauticalModule, Provider<SingleValueCache<List<FuelStationEntity>>> fuelStationsProvider, Provider<GasStationService> gasStationServiceProvider) {
        this.nauticalModule = nauticalModule;
        this.fuelStationsProvider = fuelStationsProvider;
        this.gasStationServiceProvider = gasStationServiceProvider;
    }

    @Override
    public GasStationRepository get() {
        // Both providers are queried on every call, the cache provider before the service
        // provider. An exception in the first prevents both the second lookup and the module call.
        return proxyProvideGasStationRepository(nauticalModule, fuelStationsProvider.get(), gasStationServiceProvider.get());
    }

    public static GasStationRepository_Factory create(NauticalModule nauticalModule, Provider<SingleValueCache<List<FuelStationEntity>>> fuelStationsProvider, Provider<GasStationService> gasStationServiceProvider) {
        return new GasStationRepository_Factory(nauticalModule, fuelStationsProvider, gasStationServiceProvider);
    }

    /**
     * Argument order is cache first, then service, matching provideGasStationRepository. The
     * result passes through Preconditions.checkNotNullFromProvides.
     */
    public static GasStationRepository proxyProvideGasStationRepository(NauticalModule instance, SingleValueCache<List<FuelStationEntity>> fuelStations, GasStationService gasStationService) {
        return Preconditions.checkNotNullFromProvides(instance.provideGasStationRepository(fuelStations, gasStationService));
    }
}
