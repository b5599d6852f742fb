/*
 * Yields a HydrographicaEntitlementViewModel whose single dependency, a RevCatUseCase, is resolved
 * by its provider inside get() and handed to NauticalModule.
 */
package app.di.providers;

import com.core.nautical.entitlement.viewmodel.HydrographicaEntitlementViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;

public final class HydrographicaEntitlementViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<RevCatUseCase> revCatUseCase;

  public HydrographicaEntitlementViewModelFactory(NauticalModule module,
      javax.inject.Provider<RevCatUseCase> revCatUseCase) {
    this.module = module;
    this.revCatUseCase = revCatUseCase;
  }

  public static HydrographicaEntitlementViewModelFactory create(NauticalModule module,
      javax.inject.Provider<RevCatUseCase> revCatUseCase) {
    return new HydrographicaEntitlementViewModelFactory(module, revCatUseCase);
  }

  public static HydrographicaEntitlementViewModel provideHydrographicaEntitlementViewModel(
      NauticalModule instance, RevCatUseCase revCatUseCase) {
    // The module builds the view model, and a null result becomes an exception here instead of a
    // null injection.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHydrographicaEntitlementViewModel(revCatUseCase));
  }

  @Override
  public HydrographicaEntitlementViewModel get() {
    // Resolving revCatUseCase here rather than in the constructor defers that dependency until a
    // view model is actually requested.
    return provideHydrographicaEntitlementViewModel(module, revCatUseCase.get());
  }
}
