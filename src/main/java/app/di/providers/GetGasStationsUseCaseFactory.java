package app.di.providers;

import com.core.nautical.gasstation.GetGasStationsUseCase;
import com.core.nautical.gasstation.repo.GasStationRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies GetGasStationsUseCase, built by NauticalModule on top of GasStationRepository.
 */
public final class GetGasStationsUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<GasStationRepository> gasStationRepositoryProvider;

  public GetGasStationsUseCaseFactory(NauticalModule module,
      a_2<GasStationRepository> gasStationRepositoryProvider) {
    this.module = module;
    this.gasStationRepositoryProvider = gasStationRepositoryProvider;
  }

  /**
   * The repository provider is read on every call. Whether calls share one repository depends on
   * that provider, not on this class.
   */
  @Override
  public GetGasStationsUseCase get() {
    return provideGetGasStationsUseCase(module, gasStationRepositoryProvider.get());
  }

  public static GetGasStationsUseCaseFactory create(NauticalModule module,
      a_2<GasStationRepository> gasStationRepositoryProvider) {
    return new GetGasStationsUseCaseFactory(module, gasStationRepositoryProvider);
  }

  public static GetGasStationsUseCase provideGetGasStationsUseCase(NauticalModule instance,
      GasStationRepository gasStationRepository) {
    return b_2.b(instance.provideGetGasStationsUseCase(gasStationRepository));
  }
}
