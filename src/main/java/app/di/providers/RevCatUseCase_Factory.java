package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatRepository;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds a RevCatUseCase from a RevCatRepository taken from its a_2 source.
 */
public final class RevCatUseCase_Factory implements c_2<RevCatUseCase> {
    private final NauticalModule nauticalModule;
    private final a_2<RevCatRepository> revCatRepositoryProvider;

    public RevCatUseCase_Factory(NauticalModule nauticalModule, a_2<RevCatRepository> revCatRepositoryProvider) {
        this.nauticalModule = nauticalModule;
        this.revCatRepositoryProvider = revCatRepositoryProvider;
    }

    /**
     * The repository source is queried on every get(), so this factory keeps no instance of its
     * own.
     */
    @Override
    public RevCatUseCase get() {
        return proxyProvideRevCatUseCase(nauticalModule, revCatRepositoryProvider.get());
    }

    public static RevCatUseCase_Factory create(NauticalModule nauticalModule, a_2<RevCatRepository> revCatRepositoryProvider) {
        return new RevCatUseCase_Factory(nauticalModule, revCatRepositoryProvider);
    }

    /**
     * Static, so callers that already hold the repository can build the use case without a factory
     * instance.
     */
    public static RevCatUseCase proxyProvideRevCatUseCase(NauticalModule instance, RevCatRepository revCatRepository) {
        return b_2.b(instance.provideRevCatUseCase(revCatRepository));
    }
}
