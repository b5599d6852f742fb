package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.navigate.RouteStateHolder;
import fl.b_2;
import fl.c_2;

/**
 * Supplies a RouteStateHolder, although the module method it calls is
 * provideNavigateRouteRepository.
 */
public final class RouteNavigator_Factory implements c_2<RouteStateHolder> {
    private final NauticalModule nauticalModule;

    public RouteNavigator_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public RouteStateHolder get() {
        return proxyProvideRouteNavigator(nauticalModule);
    }

    public static RouteNavigator_Factory create(NauticalModule nauticalModule) {
        return new RouteNavigator_Factory(nauticalModule);
    }

    /**
     * Each call runs the module method anew, and nothing is kept between calls.
     */
    public static RouteStateHolder proxyProvideRouteNavigator(NauticalModule instance) {
        return b_2.b(instance.provideNavigateRouteRepository());
    }
}
