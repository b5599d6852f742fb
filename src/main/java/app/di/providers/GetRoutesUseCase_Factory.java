/*
 * Supplies a GetRoutesUseCase that NauticalModule.provideGetRoutesUseCase builds from a
 * RouteRepository. get() draws the repository from routeSourceProvider and passes it through the
 * static proxy, which rejects a null result.
 */
package app.di.providers;

import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.usecase.GetRoutesUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRoutesUseCase_Factory implements Factory<GetRoutesUseCase> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the RouteRepository that the module receives as routeSource.
     */
    private final Provider<RouteRepository> routeSourceProvider;

    public GetRoutesUseCase_Factory(NauticalModule nauticalModule, Provider<RouteRepository> routeSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.routeSourceProvider = routeSourceProvider;
    }

    @Override
    public GetRoutesUseCase get() {
        // Each call fetches the repository again and reaches the module again; nothing is cached
        // here.
        return proxyProvideGetRoutesUseCase(nauticalModule, routeSourceProvider.get());
    }

    public static GetRoutesUseCase_Factory create(NauticalModule nauticalModule, Provider<RouteRepository> routeSourceProvider) {
        return new GetRoutesUseCase_Factory(nauticalModule, routeSourceProvider);
    }

    /**
     * Static form that takes the repository directly. The module's result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static GetRoutesUseCase proxyProvideGetRoutesUseCase(NauticalModule instance, RouteRepository routeSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoutesUseCase(routeSource));
    }
}
