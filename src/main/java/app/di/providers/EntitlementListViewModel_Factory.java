package app.di.providers;

import com.core.nautical.entitlement.viewmodel.EntitlementListViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds an EntitlementListViewModel whose only dependency besides the module is a RevCatUseCase.
 */
public final class EntitlementListViewModel_Factory implements c_2<EntitlementListViewModel> {
    private final NauticalModule nauticalModule;
    private final a_2<RevCatUseCase> revCatUseCaseProvider;

    public EntitlementListViewModel_Factory(NauticalModule nauticalModule, a_2<RevCatUseCase> revCatUseCaseProvider) {
        this.nauticalModule = nauticalModule;
        this.revCatUseCaseProvider = revCatUseCaseProvider;
    }

    /**
     * The RevCatUseCase source is asked on each call, and this factory keeps nothing between
     * calls.
     */
    @Override
    public EntitlementListViewModel get() {
        return proxyProvideEntitlementListViewModel(nauticalModule, revCatUseCaseProvider.get());
    }

    public static EntitlementListViewModel_Factory create(NauticalModule nauticalModule, a_2<RevCatUseCase> revCatUseCaseProvider) {
        return new EntitlementListViewModel_Factory(nauticalModule, revCatUseCaseProvider);
    }

    /**
     * Static form that takes the use case directly. The module's result goes through b_2.b.
     */
    public static EntitlementListViewModel proxyProvideEntitlementListViewModel(NauticalModule instance, RevCatUseCase revCatUseCase) {
        return b_2.b(instance.provideEntitlementListViewModel(revCatUseCase));
    }
}
