package app.di.providers;

import com.core.nautical.entitlement.viewmodel.HydrographicaEntitlementViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;

/**
 * Supplies HydrographicaEntitlementViewModel, whose only input besides the module is
 * RevCatUseCase.
 */
public final class HydrographicaEntitlementViewModelFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<RevCatUseCase> revCatUseCase;

  public HydrographicaEntitlementViewModelFactory(NauticalModule module,
      om.a_2<RevCatUseCase> revCatUseCase) {
    this.module = module;
    this.revCatUseCase = revCatUseCase;
  }

  public static HydrographicaEntitlementViewModelFactory create(NauticalModule module,
      om.a_2<RevCatUseCase> revCatUseCase) {
    return new HydrographicaEntitlementViewModelFactory(module, revCatUseCase);
  }

  public static HydrographicaEntitlementViewModel provideHydrographicaEntitlementViewModel(
      NauticalModule instance, RevCatUseCase revCatUseCase) {
    return fl.b_2.b(instance.provideHydrographicaEntitlementViewModel(revCatUseCase));
  }

  @Override
  public HydrographicaEntitlementViewModel get() {
    return provideHydrographicaEntitlementViewModel(module, revCatUseCase.get());
  }
}
