package app.di.providers;

import app.profile.ProfileService;
import com.core.nautical.gasstation.GetGasStationsUseCase;
import com.core.nautical.gasstation.update.UpdateGasStationPriceUseCase;
import com.core.nautical.gasstation.update.UpdatePriceViewModel;
import com.core.nautical.mvp.di.NauticalModule;

/**
 * Supplies UpdatePriceViewModel from the gas station lookup use case, the price update use case
 * and ProfileService.
 */
public final class UpdatePriceViewModelFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<GetGasStationsUseCase> getGasStationsUseCase;

  private final om.a_2<UpdateGasStationPriceUseCase> updateGasStationPriceUseCase;

  private final om.a_2<ProfileService> profileSource;

  public UpdatePriceViewModelFactory(NauticalModule module,
      om.a_2<GetGasStationsUseCase> getGasStationsUseCase,
      om.a_2<UpdateGasStationPriceUseCase> updateGasStationPriceUseCase,
      om.a_2<ProfileService> profileSource) {
    this.module = module;
    this.getGasStationsUseCase = getGasStationsUseCase;
    this.updateGasStationPriceUseCase = updateGasStationPriceUseCase;
    this.profileSource = profileSource;
  }

  public static UpdatePriceViewModelFactory create(NauticalModule module,
      om.a_2<GetGasStationsUseCase> getGasStationsUseCase,
      om.a_2<UpdateGasStationPriceUseCase> updateGasStationPriceUseCase,
      om.a_2<ProfileService> profileSource) {
    return new UpdatePriceViewModelFactory(module, getGasStationsUseCase, updateGasStationPriceUseCase, profileSource);
  }

  /**
   * Static form for callers that already hold all three dependencies. The argument order must
   * match provideUpdatePriceViewModel.
   */
  public static UpdatePriceViewModel provideUpdatePriceViewModel(NauticalModule instance,
      GetGasStationsUseCase getGasStationsUseCase,
      UpdateGasStationPriceUseCase updateGasStationPriceUseCase, ProfileService profileSource) {
    return fl.b_2.b(instance.provideUpdatePriceViewModel(getGasStationsUseCase, updateGasStationPriceUseCase, profileSource));
  }

  @Override
  public UpdatePriceViewModel get() {
    return provideUpdatePriceViewModel(module, getGasStationsUseCase.get(),
        updateGasStationPriceUseCase.get(), profileSource.get());
  }
}
