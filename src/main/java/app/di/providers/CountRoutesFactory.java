/*
 * Builds a CountRoutesUseCase for dependency injection. The constructor or create captures the
 * NauticalModule and a Provider of GetRoutesUseCase. Every get() resolves that provider, passes
 * the GetRoutesUseCase to the module's provideCountRoutesUseCase, and returns the result once it
 * has passed the null check.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.usecase.CountRoutesUseCase;
import com.core.nautical.route.usecase.GetRoutesUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountRoutesFactory implements Factory {
    private final NauticalModule module;
    private final Provider<GetRoutesUseCase> getRoutesUseCase;

    public CountRoutesFactory(NauticalModule module,
                              Provider<GetRoutesUseCase> getRoutesUseCase) {
        this.module = module;
        this.getRoutesUseCase = getRoutesUseCase;
    }

    public static CountRoutesFactory create(NauticalModule module,
                                            Provider<GetRoutesUseCase> getRoutesUseCase) {
        return new CountRoutesFactory(module,
                                      getRoutesUseCase);
    }

    public static CountRoutesUseCase provideCountRoutes(NauticalModule instance,
                                                        GetRoutesUseCase routesUseCase) {
        // Preconditions.checkNotNullFromProvides hands back its argument as is, or throws
        // NullPointerException when the module returned null.
        return Preconditions.checkNotNullFromProvides(instance.provideCountRoutesUseCase(routesUseCase));
    }

    @Override
    public CountRoutesUseCase get() {
        // getRoutesUseCase.get() runs on each call, and nothing is cached in this class.
        return provideCountRoutes(module,
                                  getRoutesUseCase.get());
    }
}
