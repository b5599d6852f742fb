/*
 * Supplies an EntitlementListViewModel that NauticalModule.provideEntitlementListViewModel builds
 * from a single RevCatUseCase. get() fetches that use case from its Provider on each call and
 * forwards it through the static proxy, which throws if the module returns null.
 */
package app.di.providers;

import com.core.nautical.entitlement.viewmodel.EntitlementListViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntitlementListViewModel_Factory implements Factory<EntitlementListViewModel> {
    private final NauticalModule nauticalModule;
    private final Provider<RevCatUseCase> revCatUseCaseProvider;

    /**
     * Stores both inputs without checking them for null.
     */
    public EntitlementListViewModel_Factory(NauticalModule nauticalModule, Provider<RevCatUseCase> revCatUseCaseProvider) {
        this.nauticalModule = nauticalModule;
        this.revCatUseCaseProvider = revCatUseCaseProvider;
    }

    @Override
    public EntitlementListViewModel get() {
        // A RevCatUseCase is requested on every call; whether it is the same object each time
        // depends on the provider.
        return proxyProvideEntitlementListViewModel(nauticalModule, revCatUseCaseProvider.get());
    }

    public static EntitlementListViewModel_Factory create(NauticalModule nauticalModule, Provider<RevCatUseCase> revCatUseCaseProvider) {
        return new EntitlementListViewModel_Factory(nauticalModule, revCatUseCaseProvider);
    }

    /**
     * Static form that takes the use case directly. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static EntitlementListViewModel proxyProvideEntitlementListViewModel(NauticalModule instance, RevCatUseCase revCatUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideEntitlementListViewModel(revCatUseCase));
    }
}
