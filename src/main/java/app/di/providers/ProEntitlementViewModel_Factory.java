package app.di.providers;

import com.core.nautical.entitlement.viewmodel.ProEntitlementViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds a ProEntitlementViewModel whose only dependency besides the module is a RevCatUseCase.
 */
public final class ProEntitlementViewModel_Factory implements c_2<ProEntitlementViewModel> {
    private final NauticalModule nauticalModule;
    private final a_2<RevCatUseCase> revCatUseCaseProvider;

    public ProEntitlementViewModel_Factory(NauticalModule nauticalModule, a_2<RevCatUseCase> revCatUseCaseProvider) {
        this.nauticalModule = nauticalModule;
        this.revCatUseCaseProvider = revCatUseCaseProvider;
    }

    /**
     * Each call asks the RevCatUseCase source again, so whether view models share one use case
     * depends on that source.
     */
    @Override
    public ProEntitlementViewModel get() {
        return proxyProvideProEntitlementViewModel(nauticalModule, revCatUseCaseProvider.get());
    }

    public static ProEntitlementViewModel_Factory create(NauticalModule nauticalModule, a_2<RevCatUseCase> revCatUseCaseProvider) {
        return new ProEntitlementViewModel_Factory(nauticalModule, revCatUseCaseProvider);
    }

    /**
     * Static entry point that takes the dependency directly. The result passes through b_2.b.
     */
    public static ProEntitlementViewModel proxyProvideProEntitlementViewModel(NauticalModule instance, RevCatUseCase revCatUseCase) {
        return b_2.b(instance.provideProEntitlementViewModel(revCatUseCase));
    }
}
