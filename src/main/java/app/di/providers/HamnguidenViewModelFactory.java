/*
 * Builds a HamnguidenViewModel from a RevCatUseCase through
 * NauticalModule.provideHamnguidenViewModel. get() resolves the use case from its provider on
 * every call and rejects a null view model.
 */
package app.di.providers;

import com.core.nautical.entitlement.viewmodel.HamnguidenViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HamnguidenViewModelFactory implements Factory {
   private final NauticalModule module;
   private final Provider<RevCatUseCase> revCatUseCaseProvider;

   public HamnguidenViewModelFactory(NauticalModule module, Provider<RevCatUseCase> revCatUseCaseProvider) {
      this.module = module;
      this.revCatUseCaseProvider = revCatUseCaseProvider;
   }

   public static HamnguidenViewModelFactory create(NauticalModule module, Provider<RevCatUseCase> revCatUseCaseProvider) {
      return new HamnguidenViewModelFactory(module, revCatUseCaseProvider);
   }

   /**
    * The use case is passed through unchecked; only the result must be non-null.
    */
   public static HamnguidenViewModel provideHamnguidenViewModel(NauticalModule module, RevCatUseCase revCatUseCase) {
      return Preconditions.checkNotNullFromProvides(module.provideHamnguidenViewModel(revCatUseCase));
   }

   @Override
   public HamnguidenViewModel get() {
      // The RevCatUseCase provider is consulted again each time, and the same type also feeds
      // SavePlotterViewModelFactory.
      return provideHamnguidenViewModel(this.module, this.revCatUseCaseProvider.get());
   }
}
