package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.gasstation.model.FuelStationEntity;
import com.core.nautical.gasstation.repo.GasStationRepository;
import com.core.nautical.gasstation.repo.GasStationService;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

import java.util.List;

/**
 * Builds a GasStationRepository from a cache of fuel station lists and a GasStationService.
 */
public final class GasStationRepository_Factory implements c_2<GasStationRepository> {
    private final NauticalModule nauticalModule;
    /**
     * Source of a SingleValueCache holding a List of FuelStationEntity. Repositories share one
     * cache only if this source returns the same object each time.
     */
    private final a_2<SingleValueCache<List<FuelStationEntity>>> fuelStationsProvider;
    private final a_2<GasStationService> gasStationServiceProvider;

    public GasStationRepository_Factory(NauticalModule nauticalModule, a_2<SingleValueCache<List<FuelStationEntity>>> fuelStationsProvider, a_2<GasStationService> gasStationServiceProvider) {
        this.nauticalModule = nauticalModule;
        this.fuelStationsProvider = fuelStationsProvider;
        this.gasStationServiceProvider = gasStationServiceProvider;
    }

    @Override
    public GasStationRepository get() {
        return proxyProvideGasStationRepository(nauticalModule, fuelStationsProvider.get(), gasStationServiceProvider.get());
    }

    public static GasStationRepository_Factory create(NauticalModule nauticalModule, a_2<SingleValueCache<List<FuelStationEntity>>> fuelStationsProvider, a_2<GasStationService> gasStationServiceProvider) {
        return new GasStationRepository_Factory(nauticalModule, fuelStationsProvider, gasStationServiceProvider);
    }

    /**
     * Argument order is cache first, then service, matching provideGasStationRepository. The
     * result passes through b_2.b.
     */
    public static GasStationRepository proxyProvideGasStationRepository(NauticalModule instance, SingleValueCache<List<FuelStationEntity>> fuelStations, GasStationService gasStationService) {
        return b_2.b(instance.provideGasStationRepository(fuelStations, gasStationService));
    }
}
