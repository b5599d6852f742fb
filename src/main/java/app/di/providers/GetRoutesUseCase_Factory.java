package app.di.providers;

import app.route.core.RouteRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.usecase.GetRoutesUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds a GetRoutesUseCase from a RouteRepository.
 */
public final class GetRoutesUseCase_Factory implements c_2<GetRoutesUseCase> {
    private final NauticalModule nauticalModule;
    /**
     * Source of the RouteRepository, asked on every get().
     */
    private final a_2<RouteRepository> routeSourceProvider;

    public GetRoutesUseCase_Factory(NauticalModule nauticalModule, a_2<RouteRepository> routeSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.routeSourceProvider = routeSourceProvider;
    }

    @Override
    public GetRoutesUseCase get() {
        return proxyProvideGetRoutesUseCase(nauticalModule, routeSourceProvider.get());
    }

    public static GetRoutesUseCase_Factory create(NauticalModule nauticalModule, a_2<RouteRepository> routeSourceProvider) {
        return new GetRoutesUseCase_Factory(nauticalModule, routeSourceProvider);
    }

    /**
     * Static form that takes the repository directly. The module's result goes through b_2.b
     * before it is returned.
     */
    public static GetRoutesUseCase proxyProvideGetRoutesUseCase(NauticalModule instance, RouteRepository routeSource) {
        return b_2.b(instance.provideGetRoutesUseCase(routeSource));
    }
}
