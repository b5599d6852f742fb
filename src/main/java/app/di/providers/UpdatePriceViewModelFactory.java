/*
 * Builds an UpdatePriceViewModel from a GetGasStationsUseCase, an UpdateGasStationPriceUseCase and
 * a ProfileService. Providers for the three are stored and resolved only when get() runs. The
 * values then go through the static method to NauticalModule's provideUpdatePriceViewModel, whose
 * result is checked for null.
 */
package app.di.providers;

import app.profile.ProfileService;
import com.core.nautical.gasstation.GetGasStationsUseCase;
import com.core.nautical.gasstation.update.UpdateGasStationPriceUseCase;
import com.core.nautical.gasstation.update.UpdatePriceViewModel;
import com.core.nautical.mvp.di.NauticalModule;

public final class UpdatePriceViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<GetGasStationsUseCase> getGasStationsUseCase;

  private final javax.inject.Provider<UpdateGasStationPriceUseCase> updateGasStationPriceUseCase;

  /**
   * profileSource supplies the ProfileService, the same type that ProfileViewModelFactory takes.
   */
  private final javax.inject.Provider<ProfileService> profileSource;

  public UpdatePriceViewModelFactory(NauticalModule module,
      javax.inject.Provider<GetGasStationsUseCase> getGasStationsUseCase,
      javax.inject.Provider<UpdateGasStationPriceUseCase> updateGasStationPriceUseCase,
      javax.inject.Provider<ProfileService> profileSource) {
    this.module = module;
    this.getGasStationsUseCase = getGasStationsUseCase;
    this.updateGasStationPriceUseCase = updateGasStationPriceUseCase;
    this.profileSource = profileSource;
  }

  public static UpdatePriceViewModelFactory create(NauticalModule module,
      javax.inject.Provider<GetGasStationsUseCase> getGasStationsUseCase,
      javax.inject.Provider<UpdateGasStationPriceUseCase> updateGasStationPriceUseCase,
      javax.inject.Provider<ProfileService> profileSource) {
    return new UpdatePriceViewModelFactory(module, getGasStationsUseCase, updateGasStationPriceUseCase, profileSource);
  }

  public static UpdatePriceViewModel provideUpdatePriceViewModel(NauticalModule instance,
      GetGasStationsUseCase getGasStationsUseCase,
      UpdateGasStationPriceUseCase updateGasStationPriceUseCase, ProfileService profileSource) {
    // Arguments follow the module's order: the station lookup, then the price update, then the
    // profile service.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUpdatePriceViewModel(getGasStationsUseCase, updateGasStationPriceUseCase, profileSource));
  }

  @Override
  public UpdatePriceViewModel get() {
    // Providers resolve left to right on every call; if one throws, the remaining ones and the
    // module call are skipped.
    return provideUpdatePriceViewModel(module, getGasStationsUseCase.get(),
        updateGasStationPriceUseCase.get(), profileSource.get());
  }
}
