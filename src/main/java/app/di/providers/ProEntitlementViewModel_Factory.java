/*
 * Supplies a ProEntitlementViewModel that NauticalModule.provideProEntitlementViewModel builds
 * from one RevCatUseCase. get() fetches the use case from its Provider and passes it, with the
 * module, to the static proxy, which rejects a null result from the module.
 */
package app.di.providers;

import com.core.nautical.entitlement.viewmodel.ProEntitlementViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProEntitlementViewModel_Factory implements Factory<ProEntitlementViewModel> {
    private final NauticalModule nauticalModule;
    private final Provider<RevCatUseCase> revCatUseCaseProvider;

    /**
     * Assigns both inputs as given, so a null provider fails only once get() uses it.
     */
    public ProEntitlementViewModel_Factory(NauticalModule nauticalModule, Provider<RevCatUseCase> revCatUseCaseProvider) {
        this.nauticalModule = nauticalModule;
        this.revCatUseCaseProvider = revCatUseCaseProvider;
    }

    @Override
    public ProEntitlementViewModel get() {
        // The provider is looked up afresh on every call; the factory stores no view model.
        return proxyProvideProEntitlementViewModel(nauticalModule, revCatUseCaseProvider.get());
    }

    public static ProEntitlementViewModel_Factory create(NauticalModule nauticalModule, Provider<RevCatUseCase> revCatUseCaseProvider) {
        return new ProEntitlementViewModel_Factory(nauticalModule, revCatUseCaseProvider);
    }

    /**
     * Static entry point that takes the dependency directly. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ProEntitlementViewModel proxyProvideProEntitlementViewModel(NauticalModule instance, RevCatUseCase revCatUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideProEntitlementViewModel(revCatUseCase));
    }
}
