/*
 * Supplies a GetGasStationsUseCase from the NauticalModule and a GasStationRepository. create()
 * and the constructor only store the Provider. get() resolves it on each call and passes it to
 * provideGetGasStationsUseCase, which rejects null.
 */
package app.di.providers;

import com.core.nautical.gasstation.GetGasStationsUseCase;
import com.core.nautical.gasstation.repo.GasStationRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetGasStationsUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<GasStationRepository> gasStationRepositoryProvider;

  public GetGasStationsUseCaseFactory(NauticalModule module,
      Provider<GasStationRepository> gasStationRepositoryProvider) {
    this.module = module;
    this.gasStationRepositoryProvider = gasStationRepositoryProvider;
  }

  @Override
  public GetGasStationsUseCase get() {
    // Each call yields whatever the module returns for a freshly resolved repository; any sharing
    // of instances is decided by the module or the repository's Provider, not here.
    return provideGetGasStationsUseCase(module, gasStationRepositoryProvider.get());
  }

  public static GetGasStationsUseCaseFactory create(NauticalModule module,
      Provider<GasStationRepository> gasStationRepositoryProvider) {
    return new GetGasStationsUseCaseFactory(module, gasStationRepositoryProvider);
  }

  public static GetGasStationsUseCase provideGetGasStationsUseCase(NauticalModule instance,
      GasStationRepository gasStationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetGasStationsUseCase(gasStationRepository));
  }
}
