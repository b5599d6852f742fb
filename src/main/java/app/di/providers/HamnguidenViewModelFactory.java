package app.di.providers;

import com.core.nautical.entitlement.viewmodel.HamnguidenViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds a HamnguidenViewModel from the module on each get(); the RevCatUseCase comes from the
 * injected provider, not from this class.
 */
public final class HamnguidenViewModelFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<RevCatUseCase> revCatUseCaseProvider;

   public HamnguidenViewModelFactory(NauticalModule module, a_2<RevCatUseCase> revCatUseCaseProvider) {
      this.module = module;
      this.revCatUseCaseProvider = revCatUseCaseProvider;
   }

   public static HamnguidenViewModelFactory create(NauticalModule module, a_2<RevCatUseCase> revCatUseCaseProvider) {
      return new HamnguidenViewModelFactory(module, revCatUseCaseProvider);
   }

   public static HamnguidenViewModel provideHamnguidenViewModel(NauticalModule module, RevCatUseCase revCatUseCase) {
      return b_2.b(module.provideHamnguidenViewModel(revCatUseCase));
   }

   @Override
   public HamnguidenViewModel get() {
      // The use case is requested from its provider on every call, before the module method runs.
      return provideHamnguidenViewModel(this.module, this.revCatUseCaseProvider.get());
   }
}
