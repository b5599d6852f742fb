/*
 * Supplies RevCatUseCase instances, which the analytics-listener and both entitlement factories in
 * this package take as input, by calling NauticalModule.provideRevCatUseCase with a
 * RevCatRepository. get() asks the Provider for the repository on each call and forwards it
 * through the static proxy.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatRepository;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RevCatUseCase from a RevCatRepository taken from its Provider source.
 */
public final class RevCatUseCase_Factory implements Factory<RevCatUseCase> {
    private final NauticalModule nauticalModule;
    private final Provider<RevCatRepository> revCatRepositoryProvider;

    public RevCatUseCase_Factory(NauticalModule nauticalModule, Provider<RevCatRepository> revCatRepositoryProvider) {
        this.nauticalModule = nauticalModule;
        this.revCatRepositoryProvider = revCatRepositoryProvider;
    }

    @Override
    public RevCatUseCase get() {
        // Nothing is cached, so each call costs one repository lookup and one module call.
        return proxyProvideRevCatUseCase(nauticalModule, revCatRepositoryProvider.get());
    }

    public static RevCatUseCase_Factory create(NauticalModule nauticalModule, Provider<RevCatRepository> revCatRepositoryProvider) {
        return new RevCatUseCase_Factory(nauticalModule, revCatRepositoryProvider);
    }

    /**
     * Static form for callers that already hold the repository. checkNotNullFromProvides throws if
     * the module returns null.
     */
    public static RevCatUseCase proxyProvideRevCatUseCase(NauticalModule instance, RevCatRepository revCatRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideRevCatUseCase(revCatRepository));
    }
}
