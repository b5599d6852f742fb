/*
 * Produces an UpdateGasStationPriceUseCase from a GasStationRepository via NauticalModule. The
 * repository is either resolved through its provider in get() or supplied directly to the static
 * method.
 */
package app.di.providers;

import com.core.nautical.gasstation.repo.GasStationRepository;
import com.core.nautical.gasstation.update.UpdateGasStationPriceUseCase;
import com.core.nautical.mvp.di.NauticalModule;

public final class UpdateGasStationPriceUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<GasStationRepository> gasStationRepository;

  public UpdateGasStationPriceUseCaseFactory(NauticalModule module,
      javax.inject.Provider<GasStationRepository> gasStationRepository) {
    this.module = module;
    this.gasStationRepository = gasStationRepository;
  }

  public static UpdateGasStationPriceUseCaseFactory create(NauticalModule module,
      javax.inject.Provider<GasStationRepository> gasStationRepository) {
    return new UpdateGasStationPriceUseCaseFactory(module, gasStationRepository);
  }

  public static UpdateGasStationPriceUseCase provideUpdateGasStationPriceUseCase(
      NauticalModule instance, GasStationRepository gasStationRepository) {
    // The module result is checked for null, so a null becomes an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUpdateGasStationPriceUseCase(gasStationRepository));
  }

  @Override
  public UpdateGasStationPriceUseCase get() {
    // The result is the UpdateGasStationPriceUseCase type that UpdatePriceViewModelFactory takes
    // as one of its inputs.
    return provideUpdateGasStationPriceUseCase(module, gasStationRepository.get());
  }
}
